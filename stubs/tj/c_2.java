// Stand-in for a progress-reporting response body under its renamed name tj.c_2: a the source key, b its owner, c the body read.
package tj;

import okhttp3.ResponseBody;

public class c_2 {
    public final String a;
    public final rt.a_2 b;
    public final ResponseBody c;

    public c_2(String key, rt.a_2 owner, ResponseBody body) {
        this.a = key;
        this.b = owner;
        this.c = body;
    }
}
