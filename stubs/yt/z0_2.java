// Stand-in for kotlinx.serialization's ParametrizedSerializerCache under its renamed name yt.z0_2: the serializer for a class with type arguments, as a boxed Result (jp.l_2's field a).
package yt;

import java.util.ArrayList;

import kotlin.reflect.KClass;

public interface z0_2 {
    /** get(key, types) */
    Object b(KClass type, ArrayList types);
}
