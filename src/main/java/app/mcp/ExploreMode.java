/*
 * Kind mode per container: SELECTED by default, ALL or DYNAMIC when allKinds or dynamic is set.
 */
package app.mcp;

public enum ExploreMode {
    SELECTED,
    ALL,
    DYNAMIC
}
