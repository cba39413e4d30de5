// Stand-in for kotlin.jvm.internal.Ref.FloatRef under its renamed name zp.x_2. The real class is final and names its field element; the callers read and write the field as a.
package zp;

public final class x_2 implements java.io.Serializable {
    public float a;
}
