// Stand-in for Compose runtime's composition-local key under its renamed name c3.f_2.
package c3;

public class f_2 {
}
