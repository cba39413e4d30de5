// Stand-in for kotlin-reflect's JvmBuiltIns under its renamed name oq.i_2: f is its one-time initializer, cleared once it has run.
package oq;

public final class i_2 {
    public mq.l_2 f;

    public i_2(mq.l_2 initializer) {
        this.f = initializer;
    }
}
