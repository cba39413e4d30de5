// Stand-in for a Kotlin (T) -> Unit callback under the renamed name sheet.SheetState (app.util.AppUtils traverseScrollables).
package sheet;

public interface SheetState {
    Object invoke(Object value);
}
