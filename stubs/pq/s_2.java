// Stand-in for kotlin-reflect's FunctionDescriptor under its renamed name pq.s_2 (no member is called here).
package pq;

public interface s_2 {
}
