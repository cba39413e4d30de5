// Stand-in for a kotlin-reflect lambda under the renamed name mq.l_2: a Function0.
package mq;

import kotlin.jvm.functions.Function0;

public interface l_2 extends Function0<Object> {
}
