// Stand-in for kotlin-reflect's JavaClassFinder under the renamed name javascope.JavaClassFinder:
// the descriptor of a Java class by name, or null.
package javascope;

import descriptor.ClassDesc;
import javaclass.JavaClassRef;

public interface JavaClassFinder {
    ClassDesc findClass(String name, JavaClassRef classId);
}
