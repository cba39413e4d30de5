// Stand-in for Media3's library constants under the renamed name util.Constants: TAG, the library's log tag.
package util;

public final class Constants {
    private Constants() {
    }

    public static final String TAG = "AndroidXMedia3";
}
