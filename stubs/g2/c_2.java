// Stand-in for a renamed library interface g2.c_2 that a merged holder implements; none of its members are called.
package g2;

public interface c_2 {
}
