// Stand-in for kotlin-reflect's MemberScope.Empty under its renamed name cs.o_2: b is the scope with no members.
package cs;

public final class o_2 implements p_2 {
    public static final o_2 b = new o_2();

    private o_2() {
    }

    @Override
    public String toString() {
        return "Empty member scope";
    }
}
