// Stand-in for kotlin-reflect's ReflectKotlinClassFinder under its renamed name uq.b_2: finds a Kotlin class by name through a class loader.
package uq;

public final class b_2 {
    private final ClassLoader classLoader;

    public b_2(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }

    /** findKotlinClassOrContent(name): the class found, or null when there is none or it is not a Kotlin class. */
    public kg.m a(String className) {
        Class<?> klass;
        try {
            klass = Class.forName(className, false, classLoader);
        } catch (ClassNotFoundException e) {
            return null;
        }
        c_2 kotlinClass = c_2.create(klass);
        return kotlinClass != null ? new kg.m(kotlinClass) : null;
    }
}
