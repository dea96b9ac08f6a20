/*
 * Pairs an aya marker with the line spans it covers, the value that PageView.onAyaDetected
 * receives.
 */
package slm.pellemex.presentation.page;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LinesDraw {
    public final AyaDraw aya;
    public final List<LineDraw> lines;

    public LinesDraw(AyaDraw aya, ArrayList<LineDraw> lines) {
        Intrinsics.checkNotNullParameter(aya, "aya");

        this.aya = aya;
        // The list is kept as passed, not copied, so later changes to it also change the results
        // of equals and hashCode.
        this.lines = lines;
    }

    public AyaDraw getAyaDraw() {
        return aya;
    }

    public List<LineDraw> getLinesRect() {
        return lines;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LinesDraw)) return false;

        LinesDraw that = (LinesDraw) other;

        if (!Intrinsics.areEqual(aya, that.aya)) return false;
        return Intrinsics.areEqual(lines, that.lines);
    }

    @Override
    public int hashCode() {
        int result = aya.hashCode();

        result = 31 * result + lines.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "LinesDraw(aya=" + aya +
                ", lines=" + lines + ")";
    }
}
