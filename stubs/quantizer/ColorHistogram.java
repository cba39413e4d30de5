// Stand-in for material-color-utilities' QuantizerWu under the renamed name quantizer.ColorHistogram: the
// cumulative colour moments over a 33x33x33 grid (filled by the caller) and the box statistics the
// caller splits by: index, sumOverBox (volume), splitBox (maximize) and variance.
package quantizer;

import colorspace.ColorBox;
import colorspace.SplitResult;

public final class ColorHistogram {
    public int[] count;
    public int[] rSum;
    public int[] gSum;
    public int[] bSum;
    public double[] moment;
    public ColorBox[] boxes;

    /**
     * kind is ignored and every table starts null, so the caller must assign count, rSum, gSum,
     * bSum and moment (35937 entries each for the 33x33x33 grid) before variance or splitBox reads
     * them.
     */
    public ColorHistogram(int kind) {
    }

    public static int index(int r, int g, int b) {
        return (r << 10) + (r << 6) + r + (g << 5) + g + b;
    }

    /** The sum of the moment table over the box. */
    public static int sumOverBox(ColorBox box, int[] moment) {
        return moment[index(box.rMax, box.gMax, box.bMax)]
                - moment[index(box.rMax, box.gMax, box.bMin)]
                - moment[index(box.rMax, box.gMin, box.bMax)]
                + moment[index(box.rMax, box.gMin, box.bMin)]
                - moment[index(box.rMin, box.gMax, box.bMax)]
                + moment[index(box.rMin, box.gMax, box.bMin)]
                + moment[index(box.rMin, box.gMin, box.bMax)]
                - moment[index(box.rMin, box.gMin, box.bMin)];
    }

    /** The variance of the colours in the box. */
    public double variance(ColorBox box) {
        int dr = sumOverBox(box, rSum);
        int dg = sumOverBox(box, gSum);
        int db = sumOverBox(box, bSum);
        double xx = moment[index(box.rMax, box.gMax, box.bMax)]
                - moment[index(box.rMax, box.gMax, box.bMin)]
                - moment[index(box.rMax, box.gMin, box.bMax)]
                + moment[index(box.rMax, box.gMin, box.bMin)]
                - moment[index(box.rMin, box.gMax, box.bMax)]
                + moment[index(box.rMin, box.gMax, box.bMin)]
                + moment[index(box.rMin, box.gMin, box.bMax)]
                - moment[index(box.rMin, box.gMin, box.bMin)];
        int hypotenuse = dr * dr + dg * dg + db * db;
        int volume = sumOverBox(box, count);
        return xx - hypotenuse / ((double) volume);
    }

    /**
     * The best cut of the box along direction (1 red, 2 green, 3 blue) between first and last: the
     * one that most separates the two halves' colour sums.
     */
    public SplitResult splitBox(ColorBox box, int direction, int first, int last, int wholeR, int wholeG, int wholeB, int wholeCount) {
        int bottomR = bottom(box, direction, rSum);
        int bottomG = bottom(box, direction, gSum);
        int bottomB = bottom(box, direction, bSum);
        int bottomW = bottom(box, direction, count);
        double max = 0.0;
        int cut = -1;
        for (int i = first; i < last; i++) {
            int halfR = bottomR + top(box, direction, i, rSum);
            int halfG = bottomG + top(box, direction, i, gSum);
            int halfB = bottomB + top(box, direction, i, bSum);
            int halfW = bottomW + top(box, direction, i, count);
            if (halfW == 0) {
                continue;
            }
            double temp = (double) (halfR * halfR + halfG * halfG + halfB * halfB) / halfW;
            halfR = wholeR - halfR;
            halfG = wholeG - halfG;
            halfB = wholeB - halfB;
            halfW = wholeCount - halfW;
            if (halfW == 0) {
                continue;
            }
            temp += (double) (halfR * halfR + halfG * halfG + halfB * halfB) / halfW;
            if (temp > max) {
                max = temp;
                cut = i;
            }
        }
        return new SplitResult(cut, max);
    }

    private static int bottom(ColorBox box, int direction, int[] moment) {
        switch (direction) {
            case 1:
                return -moment[index(box.rMin, box.gMax, box.bMax)] + moment[index(box.rMin, box.gMax, box.bMin)]
                        + moment[index(box.rMin, box.gMin, box.bMax)] - moment[index(box.rMin, box.gMin, box.bMin)];
            case 2:
                return -moment[index(box.rMax, box.gMin, box.bMax)] + moment[index(box.rMax, box.gMin, box.bMin)]
                        + moment[index(box.rMin, box.gMin, box.bMax)] - moment[index(box.rMin, box.gMin, box.bMin)];
            default:
                return -moment[index(box.rMax, box.gMax, box.bMin)] + moment[index(box.rMax, box.gMin, box.bMin)]
                        + moment[index(box.rMin, box.gMax, box.bMin)] - moment[index(box.rMin, box.gMin, box.bMin)];
        }
    }

    private static int top(ColorBox box, int direction, int position, int[] moment) {
        switch (direction) {
            case 1:
                return moment[index(position, box.gMax, box.bMax)] - moment[index(position, box.gMax, box.bMin)]
                        - moment[index(position, box.gMin, box.bMax)] + moment[index(position, box.gMin, box.bMin)];
            case 2:
                return moment[index(box.rMax, position, box.bMax)] - moment[index(box.rMax, position, box.bMin)]
                        - moment[index(box.rMin, position, box.bMax)] + moment[index(box.rMin, position, box.bMin)];
            default:
                return moment[index(box.rMax, box.gMax, position)] - moment[index(box.rMax, box.gMin, position)]
                        - moment[index(box.rMin, box.gMax, position)] + moment[index(box.rMin, box.gMin, position)];
        }
    }
}
