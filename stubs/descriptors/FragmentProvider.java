// Stand-in for kotlin-reflect's PackageFragmentProviderOptimized under the renamed name descriptors.FragmentProvider:
// adds the fragments of a package to the list.
package descriptors;

import java.util.Collection;

public interface FragmentProvider {
    void collectFragments(String packageName, Collection<PackageFragment> into);
}
