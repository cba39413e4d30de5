// Stand-in for the delegated-property array of the import dialog under the renamed name dialogs.ImportDialog,
// which the merged picker lambdas read only to initialise the class.
package dialogs;

public final class ImportDialog {
    public static final kotlin.reflect.KProperty[] delegatedProperties = new kotlin.reflect.KProperty[0];

    private ImportDialog() {
    }
}
