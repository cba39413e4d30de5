// Stand-in for Compose UI's FontFamilyResolverImpl under its renamed name r3.e_2: resolves a family, weight and
// style to a platform Typeface (a(request); b(family, weight, style, synthesis) is resolve), results cached by
// request.
package r3;

import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class e_2 {
    private final Map<String, t_2> cache = new HashMap<>();

    public t_2 a(s_2 request) {
        String key = (request.a != null ? request.a.name : null) + "|" + request.b.a + "|" + request.c + "|" + request.d;
        synchronized (cache) {
            t_2 cached = cache.get(key);
            if (cached != null) return cached;
        }
        Typeface family = request.a == null || request.a.name == null
                ? Typeface.DEFAULT : Typeface.create(request.a.name, Typeface.NORMAL);
        Typeface typeface = Typeface.create(Objects.requireNonNull(family), request.b.a, request.c == 1);
        t_2 result = new t_2(typeface);
        synchronized (cache) {
            cache.put(key, result);
        }
        return result;
    }

    public t_2 b(r_2 family, k_2 weight, int style, int synthesis) {
        return a(new s_2(family, weight, style, synthesis, null));
    }
}
