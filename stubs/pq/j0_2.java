// Stand-in for kotlin-reflect's SourceElement under its renamed name pq.j0_2.
package pq;

public interface j0_2 {
}
