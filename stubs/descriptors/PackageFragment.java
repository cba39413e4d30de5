// Stand-in for kotlin-reflect's PackageFragmentDescriptor under the renamed name descriptors.PackageFragment.
package descriptors;

public interface PackageFragment {
    String getPackageName();
}
