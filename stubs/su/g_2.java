// Stand-in for json-smart's JsonReaderI (a mapper the parser builds values with) under its renamed name su.g_2, handing on to json-smart's own.
package su;

import net.minidev.json.writer.JsonReaderI;

public abstract class g_2 {
    public final JsonReaderI<?> real;

    protected g_2(JsonReaderI<?> real) {
        this.real = real;
    }
}
