// Stand-in for kotlin-reflect's NameResolver under its renamed name meta.StringTable (read by convert.TypeHolder's annotation and type cases, which nothing here runs).
package meta;

public interface StringTable {
    String getString(int index);
}
