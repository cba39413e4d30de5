// Stand-in for kotlin.jvm.internal.Ref.LongRef under its renamed name zp.z_2. The real class is final and names its field element; the callers read and write the field as a.
package zp;

public final class z_2 {
    public long a;
}
