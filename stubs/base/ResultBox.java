// Stand-in for kotlin.Result under its renamed name base.ResultBox: exceptionOrNull is Result.exceptionOrNull, as jp.Result gives it.
package base;

public final class ResultBox {
    private ResultBox() {
    }

    public static Throwable exceptionOrNull(Object result) {
        return jp.Result.a(result);
    }
}
