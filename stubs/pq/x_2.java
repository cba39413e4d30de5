// Stand-in for kotlin-reflect's ModuleDescriptor under its renamed name pq.x_2.
package pq;

public interface x_2 {
}
