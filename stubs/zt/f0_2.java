// Stand-in for kotlinx.serialization.json's JsonPrimitive under its renamed name zt.f0_2: a JSON string, number or boolean kept as its text; toString gives its JSON form.
package zt;

public class f0_2 {
    public final String content;
    public final boolean isString;

    public f0_2(String content, boolean isString) {
        this.content = content;
        this.isString = isString;
    }

    @Override
    public String toString() {
        return isString ? new com.google.gson.JsonPrimitive(content).toString() : content;
    }
}
