// Stand-in for androidx.core's TypefaceCompat under the renamed name typefaces.TypefaceFactory: impl the builder in use.
package typefaces;

import typefaceimpl.TypefaceBuilder;

public final class TypefaceFactory {
    public static final TypefaceBuilder impl = new TypefaceBuilder();

    private TypefaceFactory() {
    }
}
