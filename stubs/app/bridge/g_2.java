// Stand-in for JsonPath's evaluation context under its renamed name app.bridge.g_2: a the configuration it runs with.
package app.bridge;

import com.jayway.jsonpath.Configuration;

public class g_2 {
    public final Configuration a;

    public g_2(Configuration configuration) {
        this.a = configuration;
    }
}
