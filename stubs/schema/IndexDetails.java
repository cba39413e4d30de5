// Stand-in for Room's TableInfo.Index under the renamed name schema.IndexDetails.
package schema;

import java.util.List;

/**
 * Compares by identity here, unlike Room's TableInfo.Index, which overrides equals and hashCode.
 */
public final class IndexDetails {
    public final String name;
    public final boolean unique;
    public final List<String> columns;
    public final List<String> orders;

    public IndexDetails(String name, boolean unique, List<String> columns, List<String> orders) {
        this.name = name;
        this.unique = unique;
        this.columns = columns;
        this.orders = orders;
    }
}
