// Stand-in for the delegated-property array of the folder-picking page under the renamed name pages.DirectoryPage,
// which the merged picker lambdas read only to initialise the class.
package pages;

public final class DirectoryPage {
    public static final kotlin.reflect.KProperty[] delegatedProperties = new kotlin.reflect.KProperty[0];

    private DirectoryPage() {
    }
}
