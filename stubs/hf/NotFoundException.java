// Stand-in for ZXing's NotFoundException as called under its renamed member: a is getNotFoundInstance, handed on to the real com.google.zxing.NotFoundException (whose shared instance is what is thrown).
package hf;

public final class NotFoundException extends Exception {
    private NotFoundException() {
    }

    public static com.google.zxing.NotFoundException a() {
        return com.google.zxing.NotFoundException.getNotFoundInstance();
    }
}
