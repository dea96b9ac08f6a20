/*
 * Holds one shared LongKeyedTable, built from zero and two empty arrays.
 */
package app.core;

public abstract class EmptyDataHolder {
    public static final LongKeyedTable empty = new LongKeyedTable(0, new long[0], new Object[0]);
}
