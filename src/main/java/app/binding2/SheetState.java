// Identifies one showing of the floating reader view: the view is removed only by the showing that is still the
// current one, so a stale removal never takes away a newer view.
package app.binding2;

public final class SheetState {
}
