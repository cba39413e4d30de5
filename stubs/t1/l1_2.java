// Stand-in for Compose runtime's State under its renamed name t1.l1_2.
package t1;

public interface l1_2 {
    Object getValue();
}
