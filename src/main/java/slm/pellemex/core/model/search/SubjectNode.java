/*
 * A subject entry of a search tree, read and written by kotlinx.serialization through
 * SubjectNodeSerializer: a required title, optional child and related nodes, and soura and aya
 * numbers stored as comma-separated strings. getSouraList and getAyaList split those strings on
 * first use and cache the lists, and getGlobalAyaIndexes pairs them by position into the indexes
 * that collectAyaIndexes hands to SubjectNodeAyaIndexes. Equality, hashing and toString look only
 * at title and subNodes.
 */
package slm.pellemex.core.model.search;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;

import quran.MushafPages;

public final class SubjectNode extends SubjectNodeAyaIndexes {
    public static final SubjectNodeCompanion Companion = new SubjectNodeCompanion();
    /**
     * Indexed like the descriptor's elements; only the two string-list entries are filled, and the
     * serializer builds its own serializers for the rest.
     */
    public static final KSerializer[] serializers;
    public final String title;
    public final List subNodes;
    public List relatedNodes;
    public final String souraNumbers;
    public final String ayaNumbers;
    /**
     * Cache for getSouraList, replaced by the split of souraNumbers while it is empty.
     */
    public List<String> souraList;
    public List<String> ayaList;

    // Converts each soura/aya pair into a global aya number, -1 where the pair is invalid
    public final ArrayList getGlobalAyaIndexes() {
        ArrayList indexes = new ArrayList<>();
        if (!Intrinsics.areEqual(souraNumbers, "")) {
            if (!Intrinsics.areEqual(ayaNumbers, "")) {
                // Pairs are matched by position, so when one list is longer its extra entries are
                // ignored. Integer.parseInt throws NumberFormatException on any entry that is not
                // a plain integer.
                for (int k = 0; k < getAyaList().size(); ++k) {
                    if (k >= getSouraList().size()) {
                        break;
                    }

                    int souraNumber = Integer.parseInt((String) getSouraList().get(k));
                    int ayaNumber = Integer.parseInt((String) getAyaList().get(k));
                    int globalAyaIndex = -1;
                    // Example: for the pair "2","5", souraIndex is 1 and, if 5 is within
                    // AYA_COUNTS[1], ayaSum is AYA_COUNTS[0] and the index is AYA_COUNTS[0] + 5; a
                    // soura outside 1..114 or an aya beyond its soura's count gives -1.
                    if (souraNumber >= 1 && souraNumber <= 114) {
                        int[] ayaCounts = MushafPages.AYA_COUNTS;
                        int souraIndex = souraNumber - 1;
                        if (ayaNumber <= ayaCounts[souraIndex]) {
                            int ayaSum = 0;

                            for (int s = 0; s < souraIndex; ++s) {
                                ayaSum += ayaCounts[s];
                            }

                            globalAyaIndex = ayaSum + ayaNumber;
                        }
                    }

                    indexes.add(globalAyaIndex);
                }
            }
        }

        return indexes;
    }

    @Override
    protected List<Integer> collectAyaIndexes() {
        return getGlobalAyaIndexes();
    }

    public final List getAyaList() {
        if (this.ayaList.isEmpty()) {
            String[] separators = new String[]{","};
            // For an empty string split returns a one-element list holding "", so once called the
            // list is never empty again and is not split a second time.
            this.ayaList = StringsKt.split(this.ayaNumbers, separators, false, 0);
        }

        return this.ayaList;
    }

    public final List getSouraList() {
        if (this.souraList.isEmpty()) {
            String[] separators = new String[]{","};
            this.souraList = StringsKt.split(this.souraNumbers, separators, false, 0);
        }

        return this.souraList;
    }

    /**
     * Builds a node in code: relatedNodes stays null and, with empty number strings,
     * getGlobalAyaIndexes returns an empty list.
     */
    public SubjectNode(String title, List subNodes) {
        this.title = title;
        this.subNodes = subNodes;
        this.souraNumbers = "";
        this.ayaNumbers = "";
        this.ayaList = this.souraList = EmptyList.INSTANCE;
    }

    @Override
    public String toString() {
        return "SubjectNode(title=" + this.title + ", subNodes=" + this.subNodes + ")";
    }

    @Override
    public int hashCode() {
        // Agrees with equals: title hash times 31 plus the subNodes hash, or plus 0 when subNodes
        // is null.
        int result = this.title.hashCode() * 31;
        List nodes = this.subNodes;
        return result + (nodes == null ? 0 : nodes.hashCode());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof SubjectNode)) {
            return false;
        } else {
            SubjectNode other = (SubjectNode) o;
            if (!Intrinsics.areEqual(this.title, other.title)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.subNodes, other.subNodes);
            }
        }
    }

    /**
     * Used by SubjectNodeSerializer: bit 1 << i of mask is set when element i was read, in
     * descriptor order (1 title, 2 subNodes, 4 relatedNodes, 8 souraNumbers, 16 ayaNumbers, 32
     * souraList, 64 ayaList), and an unset bit gives the default. For input with only "t" and "s",
     * mask is 9.
     */
    public SubjectNode(int mask, String title, List subNodes, List relatedNodes, String souraNumbers, String ayaNumbers, List souraList, List ayaList) {
        // Title has no default, so a missing bit 1 raises MissingFieldException.
        if (1 != (mask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 1, SubjectNodeSerializer.descriptor);
            throw null;
        }
        this.title = title;
        if ((mask & 2) == 0) {
            this.subNodes = null;
        } else {
            this.subNodes = subNodes;
        }

        if ((mask & 4) == 0) {
            this.relatedNodes = null;
        } else {
            this.relatedNodes = relatedNodes;
        }

        if ((mask & 8) == 0) {
            this.souraNumbers = "";
        } else {
            this.souraNumbers = souraNumbers;
        }

        if ((mask & 16) == 0) {
            this.ayaNumbers = "";
        } else {
            this.ayaNumbers = ayaNumbers;
        }

        if ((mask & 32) == 0) {
            this.souraList = EmptyList.INSTANCE;
        } else {
            this.souraList = souraList;
        }

        if ((mask & 64) == 0) {
            this.ayaList = EmptyList.INSTANCE;
        } else {
            this.ayaList = ayaList;
        }
    }

    /** Lets Kotlin callers write SubjectNode.serializer(). */
    @SuppressWarnings("unchecked")
    public static KSerializer<SubjectNode> serializer() {
        return (KSerializer<SubjectNode>) Companion.serializer();
    }

    static {
        serializers = new KSerializer[]{null, null, null, null, null, new ArrayListSerializer(StringSerializer.INSTANCE), new ArrayListSerializer(StringSerializer.INSTANCE)};
    }
}
