// Stand-in for kotlin-reflect's JvmMetadataVersion under its renamed name pr.e_2: g is the version of the metadata that the served Kotlin writes.
package pr;

import kotlin.KotlinVersion;

public final class e_2 {
    /** INSTANCE: the current metadata version. */
    public static final e_2 g = new e_2(KotlinVersion.CURRENT.getMajor(), KotlinVersion.CURRENT.getMinor(), 0);

    public final int major;
    public final int minor;
    public final int patch;

    public e_2(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }

    @Override
    public String toString() {
        return major + "." + minor + "." + patch;
    }
}
