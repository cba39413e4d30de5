// Stand-in for a renamed state holder bv.m: f the current state, c the handler its updates are posted on.
package bv;

public class m {
    public Object f;
    public Object c;
}
