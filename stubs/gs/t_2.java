// Stand-in for kotlin-reflect's DeserializedPackageMemberScope under its renamed name gs.t_2: a member scope.
package gs;

public interface t_2 extends cs.p_2 {
}
