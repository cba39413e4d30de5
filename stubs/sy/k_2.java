// Stand-in for Cronet's CronetEngineBuilderImpl under its renamed name sy.k_2 (Cronet is not served here): b the application context, g the user agent, n the experimental options (JSON text).
package sy;

import android.content.Context;

public class k_2 {
    public final Context b;
    public String g;
    public String n;

    public k_2(Context context) {
        this.b = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
