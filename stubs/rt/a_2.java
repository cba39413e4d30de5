// Stand-in for the owner of a progress-reporting body under its renamed name rt.a_2 (no member is called).
package rt;

public class a_2 {
}
