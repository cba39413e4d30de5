// Stand-in for kotlin.Result under its renamed name jp.l_2: a(result) is Result.exceptionOrNull, as jp.Result gives it; an instance is the value box kept in the serializer cache.
package jp;

public final class l_2 {
    public final Object a;

    public l_2(Object value) {
        this.a = value;
    }

    public static Throwable a(Object result) {
        return Result.a(result);
    }
}
