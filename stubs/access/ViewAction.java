// Stand-in for androidx.core's AccessibilityViewCommand under its renamed name access.ViewAction: an accessibility action run on a view.
package access;

public interface ViewAction {
    boolean perform(android.view.View view);
}
