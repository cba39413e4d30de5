// Stand-in for Compose UI's Constraints companion under its renamed name z3.b_2: a is createConstraints (min/max width and height packed in one long; Integer.MAX_VALUE is an unbounded max), j throws for a width that cannot be packed.
package z3;

public final class b_2 {
    private b_2() {
    }

    private static final int INFINITY = Integer.MAX_VALUE;

    /** Bits needed to hold a size (13, 15, 16 or 18); larger sizes cannot be packed. */
    private static int bitsNeeded(int size) {
        if (size < 8191) return 13;
        if (size < 32767) return 15;
        if (size < 65535) return 16;
        if (size < 262143) return 18;
        throw new IllegalArgumentException("Can't represent a size of " + size + " in Constraints");
    }

    /**
     * Layout of the long: bits 0-1 say how many bits the width takes (13, 15, 16, 18 as 0-3); then
     * min width, min height, max width + 1, max height + 1 (0 means unbounded), the width fields
     * using the width's bits and the height fields the rest of each 31-bit half.
     */
    public static long a(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        int widthValue = maxWidth == INFINITY ? minWidth : maxWidth;
        int heightValue = maxHeight == INFINITY ? minHeight : maxHeight;
        int widthBits = bitsNeeded(widthValue);
        int heightBits = bitsNeeded(heightValue);
        if (widthBits + heightBits > 31) {
            throw new IllegalArgumentException("Can't represent a width of " + widthValue + " and height of " + heightValue + " in Constraints");
        }
        long focus = widthBits == 13 ? 0 : widthBits == 15 ? 1 : widthBits == 16 ? 2 : 3;
        long maxWidthValue = maxWidth == INFINITY ? 0 : maxWidth + 1;
        long maxHeightValue = maxHeight == INFINITY ? 0 : maxHeight + 1;
        return focus
                | ((long) minWidth << 2)
                | ((long) minHeight << (2 + widthBits))
                | (maxWidthValue << 33)
                | (maxHeightValue << (33 + widthBits));
    }

    /** invalidConstraint for a width that leaves no room for the height. */
    public static void j(int width) {
        throw new IllegalArgumentException("Can't represent a width of " + width + " in Constraints");
    }
}
