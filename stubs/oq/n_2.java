// Stand-in for kotlin-reflect's class lookup under its renamed name oq.n_2: f the class to use for a class descriptor, or null.
package oq;

public interface n_2 {
    sq.y_2 f(sq.y_2 descriptor);
}
