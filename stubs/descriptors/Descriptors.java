// Stand-in for kotlin-reflect's FindClassInModuleKt (findNonGenericClassAcrossDependencies) under its renamed name descriptors.Descriptors (read by convert.TypeHolder's annotation and type cases, which nothing here runs).
package descriptors;

import descs.ClassNode;
import ids.ClassKey;

public final class Descriptors {
    private Descriptors() {
    }

    /** The class that module holds under key; a class it lacks is made by notFoundClasses. */
    public static ClassNode findOrCreateClass(ModuleInfo module, ClassKey key, app.core.RssSourceDao notFoundClasses) {
        throw new UnsupportedOperationException("no Kotlin class metadata is read here: " + key);
    }
}
