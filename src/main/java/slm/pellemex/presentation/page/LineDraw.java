/*
 * Holds one line span of an aya, with its left x, line number and width, as a value type.
 */
package slm.pellemex.presentation.page;

public final class LineDraw {
    public final float x;
    public final int line;
    public final float width;

    /**
     * Constructor order is x, width, line, unlike the component order: new LineDraw(10f, 50f, 3)
     * gives component2() 3 and component3() 50f.
     */
    public LineDraw(float x, float width, int line) {
        this.x = x;

        this.line = line;
        this.width = width;
    }

    public float getLeft() {
        return x;
    }

    /**
     * Destructuring order is x, line, width, as in equals and toString.
     */
    public float component1() {
        return x;
    }

    public int component2() {
        return line;
    }

    public float component3() {
        return width;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LineDraw)) return false;

        LineDraw that = (LineDraw) other;

        // Float.compare keeps equals consistent with Float.hashCode for NaN and -0.0.
        if (Float.compare(x, that.x) != 0) return false;
        if (line != that.line) return false;
        return Float.compare(width, that.width) == 0;
    }

    @Override
    public int hashCode() {
        int result = Float.hashCode(x);

        result = 31 * result + Integer.hashCode(line);
        result = 31 * result + Float.hashCode(width);
        return result;
    }

    @Override
    public String toString() {
        return "LineDraw(x=" + x +
                ", line=" + line +
                ", width=" + width + ")";
    }
}
