// Stand-in for kotlin-reflect's Modality under its renamed name pq.w_2.
package pq;

public enum w_2 {
    FINAL,
    SEALED,
    OPEN,
    ABSTRACT
}
