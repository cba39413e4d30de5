// Stand-in for kotlin-reflect's PackageFragmentProvider under the renamed name
// packages.PackageProvider: the fragments of a package by its dotted name.
package packages;

import javascope.JavaPackageFragment;

import kotlin.sequences.Sequence;

public interface PackageProvider {
    Sequence<JavaPackageFragment> getPackages(String fqName);
}
