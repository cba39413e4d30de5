// Stand-in for kotlinx.serialization.json's Json under its renamed name zt.d_2: a its configuration, the served
// library's Json instance that it wraps.
package zt;

public class d_2 {
    public final kotlinx.serialization.json.JsonConfiguration a;

    public d_2(kotlinx.serialization.json.Json json) {
        this.a = json.getConfiguration();
    }
}
