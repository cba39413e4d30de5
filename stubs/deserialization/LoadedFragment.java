// Stand-in for kotlin-reflect's DeserializedPackageFragment under the renamed name deserialization.LoadedFragment:
// a package fragment that can look up the data of its classes.
package deserialization;

import descriptors.PackageFragment;
import finders.ClassDataLookup;

public class LoadedFragment implements PackageFragment {
    private final String packageName;
    public final ClassDataLookup classLookup;

    public LoadedFragment(String packageName, ClassDataLookup classLookup) {
        this.packageName = packageName;
        this.classLookup = classLookup;
    }

    @Override
    public String getPackageName() {
        return packageName;
    }
}
