/*
 * Describes one aya marker on a page: its position as percentages of the page, its sura and aya
 * numbers, its index, and a scale and x and y offsets that can change. The on-screen position and
 * the line are derived lazily, each computed on its first get and then kept, so each reflects the
 * fields as they were at that first call. Equality, hashing and the text form use only the five
 * constructor values.
 */
package slm.pellemex.presentation.page;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AyaDraw {
    public final float percentLeftTopX;
    public final float percentLeftTopY;
    public final int suraNumber;
    public final int ayaNumber;
    public final int ayaIndex;
    /**
     * Not part of equals or hashCode, so changing it leaves the marker's identity in sets and maps
     * unchanged.
     */
    public float scale;
    public int xOffset;
    public int yOffset;

    private final Lazy ayaApproxWidth;

    private final Lazy leftTopX;

    private final Lazy leftTopY;

    private final Lazy line;

    public AyaDraw(
            float percentLeftTopX,
            float percentLeftTopY,
            int suraNumber,
            int ayaNumber,
            int ayaIndex) {
        this.percentLeftTopX = percentLeftTopX;
        this.percentLeftTopY = percentLeftTopY;
        this.suraNumber = suraNumber;
        this.ayaNumber = ayaNumber;
        this.ayaIndex = ayaIndex;
        // Each helper receives this instance and runs only on the first getValue, after which its
        // result is returned as is.
        ayaApproxWidth = LazyKt.lazy(new AyaDrawAyaApproxWidth2(this));

        LazyKt.lazy(new AyaDrawAyaApproxHeight2(this));

        leftTopX = LazyKt.lazy(new AyaDrawLeftTopX2(this));

        leftTopY = LazyKt.lazy(new AyaDrawLeftTopY2(this));

        line = LazyKt.lazy(new AyaDrawLine2(this));

        LazyKt.lazy(new AyaDrawCenterAyaX2(this));

        LazyKt.lazy(new AyaDrawCenterLineY2(this));
    }


    public final float getAyaApproxWidth() {
        return ((Number) ayaApproxWidth.getValue()).floatValue();
    }

    public final float getLeftTopX() {
        return ((Number) leftTopX.getValue()).floatValue();
    }

    public final float getLeftTopY() {
        return ((Number) leftTopY.getValue()).floatValue();
    }

    /**
     * The left of the aya marker, as the page view names it.
     */
    public final float getX() {
        return getLeftTopX();
    }

    public final int getAyaId() {
        // Returns ayaIndex, not ayaNumber.
        return ayaIndex;
    }

    public final int getLine() {
        return ((Number) line.getValue()).intValue();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AyaDraw)) return false;

        AyaDraw that = (AyaDraw) other;

        // Float.compare counts NaN as equal to NaN and tells 0.0 from -0.0, which matches
        // Float.hashCode.
        if (Float.compare(percentLeftTopX, that.percentLeftTopX) != 0) return false;
        if (Float.compare(percentLeftTopY, that.percentLeftTopY) != 0) return false;
        if (suraNumber != that.suraNumber) return false;
        if (ayaNumber != that.ayaNumber) return false;
        return ayaIndex == that.ayaIndex;
    }

    @Override
    public int hashCode() {
        int result = Float.hashCode(percentLeftTopX);
        result = 31 * result + Float.hashCode(percentLeftTopY);
        result = 31 * result + Integer.hashCode(suraNumber);
        result = 31 * result + Integer.hashCode(ayaNumber);
        result = 31 * result + Integer.hashCode(ayaIndex);
        return result;
    }

    @Override
    public String toString() {
        return "AyaDraw(percentLeftTopX=" + percentLeftTopX +
                ", percentLeftTopY=" + percentLeftTopY +
                ", soura=" + suraNumber +
                ", number=" + ayaNumber +
                ", index=" + ayaIndex + ")";
    }
}
