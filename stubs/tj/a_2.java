// Stand-in for a download progress registry under its renamed name tj.a_2: a the listeners by source key; a(key) drops one.
package tj;

import java.util.concurrent.ConcurrentHashMap;

public final class a_2 {
    public static final ConcurrentHashMap<String, Object> a = new ConcurrentHashMap<>();

    private a_2() {
    }

    public static void a(String key) {
        a.remove(key);
    }
}
