// Stand-in for kotlin-reflect's ReflectJvmMapping (javaField, javaGetter, javaSetter) and Compose's LayoutCoordinates.boundsInRoot under the renamed name runtime.RuntimeUtils; the Java members are found by the property's name on its owner class.
package runtime;

import e3.CronetConfig;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty;

public final class RuntimeUtils {
    private RuntimeUtils() {
    }

    public static float[] boundsOf(CronetConfig coordinates, boolean clipBounds) {
        return new float[]{coordinates.left, coordinates.top, coordinates.right, coordinates.bottom};
    }

    private static Class<?> ownerOf(Object callable) {
        if (callable instanceof CallableReference && ((CallableReference) callable).getOwner() instanceof ClassBasedDeclarationContainer) {
            return ((ClassBasedDeclarationContainer) ((CallableReference) callable).getOwner()).getJClass();
        }
        return null;
    }

    public static AccessibleObject fieldOf(KProperty property) {
        Class<?> owner = ownerOf(property);
        if (owner == null) return null;
        try {
            Field field = owner.getDeclaredField(property.getName());
            return field;
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    /** The getter or setter of a property reference: its Java method by the accessor's name. */
    public static AccessibleObject methodOf(Object accessor) {
        if (!(accessor instanceof KCallable)) return null;
        String name = ((KCallable<?>) accessor).getName();
        Class<?> owner = ownerOf(accessor);
        if (owner == null) return null;
        for (Method method : owner.getDeclaredMethods()) {
            if (method.getName().equals(name)) return method;
        }
        return null;
    }
}
