// Stand-in for kotlin-reflect's TypeParameterErasureOptions under its renamed name erasure.ErasureOptions (read by convert.TypeHolder's annotation and type cases, which nothing here runs).
package erasure;

public class ErasureOptions {
    public boolean leaveNonTypeParameterTypes;
    public boolean intersectUpperBounds;
}
