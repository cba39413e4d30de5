// Stand-in for Markwon's MarkwonVisitor under its renamed name app.core.i2_2: the visitor an HTML tag handler renders into (no member is called on it here).
package app.core;

public interface i2_2 {
}
