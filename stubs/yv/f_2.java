// Stand-in for commons-lang3's FastDateFormat under its minified name yv.f_2: a thread-safe date
// format, this class being commons-lang3's own (served). c is its instance cache (getInstance):
// c.a(pattern, timeZone) gives the shared format of that pattern in that zone (null: the default
// zone) for the default locale.
package yv;

import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang3.time.FastDateFormat;

public class f_2 extends FastDateFormat {
    public static final Cache c = new Cache();

    protected f_2(String pattern, TimeZone timeZone, Locale locale) {
        super(pattern, timeZone, locale);
    }

    /** The formats made so far, one per pattern, zone and locale. */
    public static final class Cache {
        private final ConcurrentHashMap<String, f_2> formats = new ConcurrentHashMap<>();

        public f_2 a(String pattern, TimeZone timeZone) {
            TimeZone zone = timeZone != null ? timeZone : TimeZone.getDefault();
            Locale locale = Locale.getDefault();
            String key = pattern + '\u0000' + zone.getID() + '\u0000' + locale;
            return formats.computeIfAbsent(key, k -> new f_2(pattern, zone, locale));
        }
    }
}
