// Stand-in for kotlin-reflect's SourceElement under its renamed name descriptors.SourceElement (read by convert.TypeHolder's annotation and type cases, which nothing here runs).
package descriptors;

public interface SourceElement {
}
