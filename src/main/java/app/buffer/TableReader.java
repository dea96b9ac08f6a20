package app.buffer;

import java.nio.ByteBuffer;

import androidx.emoji2.text.flatbuffer.Utf8;

public abstract class TableReader {
    public Object buffer;
    public int position;
    public int vtableOffset;
    public int vtableSize;

    public TableReader() {
        // The shared codec is created on first construction; later readers reuse it.
        Utf8.getDefault();
    }

    // Reads a vtable entry; slots past the end of the vtable read as 0.
    public final int getSlot(int i) {
        // The vtable's size field bounds the slots; anything past it reads as 0.
        if (i < this.vtableSize) {
            return ((ByteBuffer) this.buffer).getShort(this.vtableOffset + i);
        }
        return 0;
    }

    // Points the reader at the table at position i and resolves its vtable.
    public final void init(int i, ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
        if (byteBuffer != null) {
            this.position = i;
            // The table's first int is an offset back to its vtable. Position 100 holding 12 puts
            // the vtable at 88.
            int i2 = i - byteBuffer.getInt(i);
            this.vtableOffset = i2;
            this.vtableSize = ((ByteBuffer) this.buffer).getShort(i2);
            return;
        }
        // With no buffer, all offsets reset, so every slot reads 0.
        this.position = 0;
        this.vtableOffset = 0;
        this.vtableSize = 0;
    }
}
