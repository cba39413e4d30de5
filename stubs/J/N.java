// Stand-in for Cronet's JNI entry points under their minified name J.N (a device part: Cronet's native library does not load here): the proxy change calls reach no native side.
package J;

public final class N {
    private N() {
    }

    /** The proxy changed to host:port with a PAC URL and exclusions. */
    public static void MyoFZt$2(long nativePtr, Object listener, String host, int port, String pacUrl, String[] exclusionList) {
    }

    /** The proxy was cleared. */
    public static void MCIk73GZ(long nativePtr, Object listener) {
    }
}
