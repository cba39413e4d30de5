// Stand-in for ZXing's RSS-expanded FieldParser under its renamed name tf.k_2: a parseFieldsInGeneralPurpose, handed on to the real (package-private) FieldParser; null for empty text.
package tf;

import com.google.zxing.NotFoundException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class k_2 {
    private k_2() {
    }

    private static Method parse;

    public static String a(String rawInformation) throws NotFoundException {
        if (rawInformation.isEmpty()) {
            return null;
        }
        try {
            if (parse == null) {
                Method method = Class.forName("com.google.zxing.oned.rss.expanded.decoders.FieldParser")
                        .getDeclaredMethod("parseFieldsInGeneralPurpose", String.class);
                method.setAccessible(true);
                parse = method;
            }
            return (String) parse.invoke(null, rawInformation);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof NotFoundException) {
                throw (NotFoundException) e.getCause();
            }
            // Any other failure inside the parser arrives wrapped in IllegalStateException here,
            // while calling FieldParser directly would throw that exception itself.
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
