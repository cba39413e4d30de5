// Stand-in for kotlin.jvm.internal.Ref.ObjectRef under its renamed name zp.a0_2. The real class is final and names its field element; the callers read and write the field as a.
package zp;

public final class a0_2 {
    public Object a;
}
