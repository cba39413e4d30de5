// Stand-in for kotlinx.serialization.json's JsonElementKt under its renamed name zt.p_2: c is JsonPrimitive(String), a JSON string.
package zt;

public final class p_2 {
    private p_2() {
    }

    public static f0_2 c(String value) {
        return new f0_2(value, true);
    }
}
