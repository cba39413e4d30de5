// Stand-in for kotlinx.serialization.json's JsonNames annotation under its renamed name zt.x_2: the alternative
// names of a property or enum value.
package zt;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface x_2 {
    String[] names();
}
