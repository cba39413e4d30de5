// Stand-in for kotlin-reflect's TypeMappingMode under the renamed name mapping.MappingMode.
package mapping;

public enum MappingMode {
    DEFAULT
}
