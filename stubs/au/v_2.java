// Stand-in for a Compose bounds provider (a Function0 giving a p2.c_2 rect or null) under the renamed name au.v_2.
package au;

import kotlin.jvm.functions.Function0;

public interface v_2 extends Function0 {
}
