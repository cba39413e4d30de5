// Stand-in for OkHttp's exchange of a connection under its renamed name yu.h_2: d the call it belongs to.
package yu;

import okhttp3.Call;

public class h_2 {
    public final Call d;

    public h_2(Call call) {
        this.d = call;
    }
}
