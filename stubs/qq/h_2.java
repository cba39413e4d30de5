// Stand-in for kotlin-reflect's Annotations under its renamed name qq.h_2: a descriptor's annotations.
package qq;

public interface h_2 {
}
