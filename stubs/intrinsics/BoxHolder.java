// Stand-in for kotlin.jvm.internal.Ref.ObjectRef under its renamed name intrinsics.BoxHolder. The real class is final and names its field element; the callers read the field as value.
package intrinsics;

public final class BoxHolder {
    public Object value;
}
