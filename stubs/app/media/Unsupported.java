// Stand-in for kotlin-reflect's KotlinReflectionInternalError throw under the renamed name app.media.Unsupported.
package app.media;

public final class Unsupported {
    private Unsupported() {
    }

    public static void reject(Object descriptor, String message) {
        throw new IllegalStateException(message + descriptor);
    }
}
