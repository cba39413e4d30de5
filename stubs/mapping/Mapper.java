// Stand-in for a renamed one-argument function (Guava's Function, used by Media3) under mapping.Mapper.
package mapping;

public interface Mapper {
    Object transform(Object value);
}
