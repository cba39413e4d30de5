// Stand-in for androidx.arch.core's Function under its renamed name: maps one value to another.
package functions;

public interface Mapper {
    Object apply(Object input);
}
