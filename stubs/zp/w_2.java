// Stand-in for kotlin.jvm.internal.Ref.DoubleRef under its renamed name zp.w_2. The real class is final and names its field element; the callers read and write the field as a.
package zp;

public final class w_2 {
    public double a;
}
