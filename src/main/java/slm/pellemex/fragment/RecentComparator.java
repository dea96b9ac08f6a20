/*
 * Compares two recent entries, cast from Object, on the one field chosen by the key, and negates
 * the result for descending order.
 */
package slm.pellemex.fragment;

import java.util.Comparator;

import slm.pellemex.core.model.Recent;

// Orders recent entries by date (key 0) or by page (any other key).
public final class RecentComparator implements Comparator {
    public final int sortKey;
    public final boolean descending;

    public RecentComparator(int i, boolean z) {
        this.sortKey = i;
        this.descending = z;
    }

    public final int compareEntries(Recent recent, Recent recent2) {
        switch (this.sortKey) {
            case 0:
                long j = recent.dateMillis;
                long j2 = recent2.dateMillis;
                return Long.compare(j, j2) * (this.descending ? -1 : 1);
            default:
                // The page numbers are subtracted: page 3 against page 7 gives -4, or 4 when
                // descending.
                return ((recent.page - recent2.page) * (this.descending ? -1 : 1));
        }
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        return compareEntries((Recent) obj, (Recent) obj2);
    }
}
