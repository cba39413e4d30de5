// Stand-in for kotlin.Result under its renamed name runtime.ResultBox: exceptionOrNull and box(value) are Result.exceptionOrNull and Result.box, as jp.Result gives them.
package runtime;

public final class ResultBox {
    private ResultBox() {
    }

    public static Throwable exceptionOrNull(Object result) {
        return jp.Result.a(result);
    }

    public static Object box(Object value) {
        return jp.Result.box(value);
    }
}
