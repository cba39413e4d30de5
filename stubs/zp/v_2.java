// Stand-in for kotlin.jvm.internal.Ref.BooleanRef under its renamed name zp.v_2. The real class is final and names its field element; the callers read and write the field as a.
package zp;

public final class v_2 {
    public boolean a;
}
