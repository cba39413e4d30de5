/*
 * Supplies a no-argument callback for an OpenLinkDialog that calls the dialog's Y(false, false)
 * and returns Kotlin's Unit; case 0 and the default branch do exactly the same.
 */
package app.ui.factory;

public final class DismissSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final OpenLinkDialog dialog;

    public DismissSupplier(OpenLinkDialog openLinkDialog, int i) {
        this.kind = i;
        this.dialog = openLinkDialog;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = jp.y_2.a;
        OpenLinkDialog openLinkDialog = this.dialog;
        switch (this.kind) {
            case 0:
                kotlin.reflect.KProperty[] propertyArrayArr = OpenLinkDialog.delegatedProperties;
                openLinkDialog.Y(false, false);
                return unit;
            default:
                kotlin.reflect.KProperty[] propertyArrayArr2 = OpenLinkDialog.delegatedProperties;
                openLinkDialog.Y(false, false);
                return unit;
        }
    }
}
