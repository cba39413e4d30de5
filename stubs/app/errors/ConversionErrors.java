// Stand-in for json-path's JsonSmartMappingProvider failure under the renamed name app.errors.ConversionErrors:
// fail throws MappingException("can not map a <class> to <target>") (it never returns).
package app.errors;

import com.jayway.jsonpath.spi.mapper.MappingException;

public final class ConversionErrors {
    private ConversionErrors() {
    }

    public static void fail(StringBuilder message, String targetType) {
        throw new MappingException(message.append(" to ").append(targetType).toString());
    }
}
