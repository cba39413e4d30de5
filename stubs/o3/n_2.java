// Stand-in for Compose UI text's LinkAnnotation under its renamed name o3.n_2: the base of a text link.
package o3;

public abstract class n_2 {
}
