/*
 * Three picker states, NONE, HUE and SV, in that ordinal order.
 */
package app.actionmenu;

public enum PickerMode {
    NONE, HUE, SV
}
