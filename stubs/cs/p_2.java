// Stand-in for kotlin-reflect's MemberScope under its renamed name cs.p_2.
package cs;

public interface p_2 {
}
