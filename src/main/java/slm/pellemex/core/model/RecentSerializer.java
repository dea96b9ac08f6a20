/*
 * Converts Recent to and from kotlinx.serialization's element format through one shared instance
 * and a descriptor of page, line and dateMillis at indices 0 to 2. serialize writes page, then
 * line when needed, then the stamp. deserialize gathers elements in any order into a bit mask,
 * which the Recent seenMask constructor checks.
 */
package slm.pellemex.core.model;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class RecentSerializer implements GeneratedSerializer {

  public static final RecentSerializer INSTANCE = new RecentSerializer();
  public static final PluginGeneratedSerialDescriptor descriptor;

  static {
    // Only page is required; line and dateMillis are marked optional, so input may omit them and
    // the Recent constructor fills them in.
    PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("slm.pellemex.core.model.PageEntity.Recent", INSTANCE, 3);
    serialDesc.addElement("page", false);
    serialDesc.addElement("line", true);
    serialDesc.addElement("dateMillis", true);
    descriptor = serialDesc;
  }

  @Override
  public void serialize(Encoder encoder, Object obj) {
    Recent value = (Recent) obj;
    Intrinsics.checkNotNullParameter(encoder, "encoder");
    Intrinsics.checkNotNullParameter(value, "value");
    PluginGeneratedSerialDescriptor serialDesc = descriptor;
    CompositeEncoder output = encoder.beginStructure(serialDesc);
    output.encodeIntElement(serialDesc, 0, value.page);
    // line is skipped when it is 0 unless the encoder asks for defaults; a reader then restores 0.
    boolean shouldEncodeLine = output.shouldEncodeElementDefault(serialDesc, 1) || value.line != 0;
    if (shouldEncodeLine) output.encodeIntElement(serialDesc, 1, value.line);
    // The stamp is always written: a recent saved in the millisecond it was made would otherwise
    // lose it and read back with the time of reading.
    output.encodeLongElement(serialDesc, 2, value.dateMillis);
    output.endStructure(serialDesc);
  }

  @Override
  public KSerializer[] childSerializers() {
    // Element serializers in descriptor order: int, int, long.
    return new KSerializer[]{IntSerializer.INSTANCE, IntSerializer.INSTANCE, LongSerializer.INSTANCE};
  }

  @Override
  public Object deserialize(Decoder decoder) {
    Intrinsics.checkNotNullParameter(decoder, "decoder");
    PluginGeneratedSerialDescriptor serialDesc = descriptor;
    CompositeDecoder input = decoder.beginStructure(serialDesc);
    boolean loopContinue = true;
    int page = 0;
    int line = 0;
    // These locals are placeholders; the constructor uses line or dateMillis only when its mask
    // bit is set.
    long dateMillis = 0;
    // Bits 1, 2 and 4 mark page, line and dateMillis; input with page and dateMillis only ends as
    // 5, while input without page fails in the constructor.
    int bitMask0 = 0;
    // Loops until decodeElementIndex returns -1; elements may arrive in any order.
    while (loopContinue) {
      int index = input.decodeElementIndex(serialDesc);
      switch (index) {
        case -1:
          loopContinue = false;
          break;

        case 0:
          page = input.decodeIntElement(serialDesc, 0);
          bitMask0 |= 1;
          break;

        case 1:
          line = input.decodeIntElement(serialDesc, 1);
          bitMask0 |= 2;
          break;

        case 2:
          dateMillis = input.decodeLongElement(serialDesc, 2);
          bitMask0 |= 4;
          break;

        default:
          // Any index outside 0 to 2 stops decoding with UnknownFieldException.
          throw new UnknownFieldException(index);
      }

    }
    input.endStructure(serialDesc);
    return new Recent(bitMask0, page, line, dateMillis);
  }

  @Override
  public SerialDescriptor getDescriptor() {
    return descriptor;
  }
}
