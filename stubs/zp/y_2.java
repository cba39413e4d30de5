// Stand-in for kotlin.jvm.internal.Ref.IntRef under its renamed name zp.y_2. The real class is final and names its field element; the callers read and write the field as a.
package zp;

public final class y_2 {
    public int a;
}
