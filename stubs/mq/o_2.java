// Stand-in for kotlin-reflect's StandardNames.FqNames under its renamed name mq.o_2: p and q are the annotations that mark extension function types and context function types' parameters.
package mq;

public final class o_2 {
    private o_2() {
    }

    public static final sr.c_2 p = new sr.c_2("kotlin.ExtensionFunctionType");

    public static final sr.c_2 q = new sr.c_2("kotlin.ContextFunctionTypeParams");
}
