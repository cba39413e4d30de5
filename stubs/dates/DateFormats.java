// Stand-in for commons-lang3's DateFormatUtils constants under the renamed name dates.DateFormats: FORMAT_A is
// ISO_DATETIME_TIME_ZONE_FORMAT (yyyy-MM-dd'T'HH:mm:ssZZ), the one JsoupXpath parses dates with.
package dates;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.apache.commons.lang3.time.FastDateFormat;

public final class DateFormats {
    private DateFormats() {
    }

    public static final FastDateFormat FORMAT_A = DateFormatUtils.ISO_DATETIME_TIME_ZONE_FORMAT;
}
