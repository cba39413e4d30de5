/*
 * Declares three status constants, NEW, UPDATE and EXIST, with ordinals 0 to 2.
 */
package app.ui.factory;

public enum ItemStatus {
    NEW,
    UPDATE,
    EXIST
}
