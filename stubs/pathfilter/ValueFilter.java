// Stand-in for JsonPath's Predicate under the renamed name pathfilter.ValueFilter.
package pathfilter;

public interface ValueFilter {
    boolean matches(Object model);
}
