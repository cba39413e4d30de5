// Stand-in for kotlin-reflect's ClassId under the renamed name names.ClassKey: the package and the relative class
// name.
package names;

import java.util.Objects;

public final class ClassKey {
    private final String packageName;
    private final String className;

    public ClassKey(String packageName, String className) {
        this.packageName = packageName;
        this.className = className;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getClassName() {
        return className;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ClassKey && ((ClassKey) o).packageName.equals(packageName)
                && ((ClassKey) o).className.equals(className);
    }

    @Override
    public int hashCode() {
        return Objects.hash(packageName, className);
    }
}
