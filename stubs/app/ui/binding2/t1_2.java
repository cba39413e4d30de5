// Stand-in for kotlin-reflect's computeAnnotations under the renamed name app.ui.binding2.t1_2: a declaration's annotations, with repeated annotations taken out of their containers.
package app.ui.binding2;

import java.lang.annotation.Annotation;
import java.lang.annotation.Repeatable;
import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class t1_2 {
    private t1_2() {
    }

    public static List<Annotation> a(AnnotatedElement annotated) {
        List<Annotation> result = new ArrayList<>();
        for (Annotation annotation : annotated.getAnnotations()) {
            Annotation[] repeated = containedRepeatables(annotation);
            if (repeated != null) {
                result.addAll(Arrays.asList(repeated));
            } else {
                result.add(annotation);
            }
        }
        return result;
    }

    /** The annotations held by a container of a @Repeatable annotation, or null for any other annotation. */
    private static Annotation[] containedRepeatables(Annotation annotation) {
        Method value;
        try {
            value = annotation.annotationType().getMethod("value");
        } catch (NoSuchMethodException e) {
            return null;
        }
        Class<?> returnType = value.getReturnType();
        if (!returnType.isArray() || !returnType.getComponentType().isAnnotation()) {
            return null;
        }
        Repeatable repeatable = returnType.getComponentType().getAnnotation(Repeatable.class);
        if (repeatable == null || repeatable.value() != annotation.annotationType()) {
            return null;
        }
        try {
            value.setAccessible(true);
            return (Annotation[]) value.invoke(annotation);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
