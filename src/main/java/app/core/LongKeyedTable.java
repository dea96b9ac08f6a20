package app.core;

/**
 * A table of values under long keys, kept as parallel arrays of which the first size entries are
 * in use; EmptyDataHolder keeps the shared empty one.
 */
public final class LongKeyedTable {
    public final int size;
    public final long[] keys;
    public final Object[] values;

    public LongKeyedTable(int size, long[] keys, Object[] values) {
        this.size = size;
        this.keys = keys;
        this.values = values;
    }
}
