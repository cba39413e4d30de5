// Stand-in for kotlin-reflect's Modality under its renamed name dr.n_2.
package dr;

public enum n_2 {
    FINAL, SEALED, OPEN, ABSTRACT
}
