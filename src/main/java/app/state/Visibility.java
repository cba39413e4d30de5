/*
 * Lists four visibility values; their declaration order fixes each ordinal.
 */
package app.state;

public enum Visibility {
    HIDING,
    HIDDEN,
    SHOWING,
    SHOWN
}
