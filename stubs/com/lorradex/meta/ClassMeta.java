// Stand-in for the CSJ/Pangle ad SDK's class annotation under the renamed name com.lorradex.meta.ClassMeta:
// a list of int values the SDK's build tooling recorded on the class.
package com.lorradex.meta;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface ClassMeta {
    int[] values();
}
