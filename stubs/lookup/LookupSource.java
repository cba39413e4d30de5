// Stand-in for kotlin-reflect's NoLookupLocation under the renamed name lookup.LookupSource: why a
// name is looked up.
package lookup;

public enum LookupSource {
    FROM_JAVA_LOADER
}
