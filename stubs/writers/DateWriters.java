// Stand-in for json-smart's BeansMapper.MAPPER_DATE under the renamed name writers.DateWriters: defaultWriter turns
// a Date, a number of milliseconds or date text (the default locale's DateFormat) into a Date.
package writers;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

public final class DateWriters {
    private DateWriters() {
    }

    public static final TypeWriter defaultWriter = value -> {
        if (value == null || value instanceof Date) {
            return value;
        }
        if (value instanceof Number) {
            return new Date(((Number) value).longValue());
        }
        try {
            return DateFormat.getInstance().parse(value.toString());
        } catch (ParseException e) {
            throw new IllegalArgumentException("can not map " + value + " to a Date", e);
        }
    };
}
