// Stand-in for Media3's Util under its renamed name l6.z_2: b the empty byte array; a binarySearchCeil (not kept in bounds).
package l6;

public final class z_2 {
    private z_2() {
    }

    public static final byte[] b = new byte[0];

    /** DEVICE_DEBUG_INFO: device, model, manufacturer and SDK level. */
    public static final String a_4 = android.os.Build.DEVICE + ", " + android.os.Build.MODEL + ", " + android.os.Build.MANUFACTURER + ", " + android.os.Build.VERSION.SDK_INT;

    /**
     * The index of the first element greater than value, or with inclusive, of the last element
     * equal to it when there is one; array.length when no element is greater.
     */
    public static int a(long[] array, long value, boolean inclusive) {
        int low = 0;
        int high = array.length;
        while (low < high) {
            int mid = (low + high) >>> 1;
            if (array[mid] <= value) {
                low = mid + 1;
            } else {
                high = mid;
            }
        }
        if (inclusive && low > 0 && array[low - 1] == value) {
            return low - 1;
        }
        return low;
    }
}
