// Stand-in for kotlin-reflect's NameResolverUtil (getClassId) under its renamed name shared.SharedUtils. Also Glide's ImageHeaderParserUtils getOrientation/getType.
package shared;

import names.ClassId;
import naming.NameResolver;

public final class SharedUtils {
    private SharedUtils() {
    }

    public static ClassId classIdOf(NameResolver resolver, int index) {
        return ClassId.fromString(resolver.getQualifiedClassName(index), resolver.isLocalClassName(index));
    }

    /** Glide's ImageHeaderParserUtils.getOrientation: the first orientation a parser finds (-1 none), the stream reset after each. */
    public static int getOrientation(java.util.List<?> parsers, java.io.InputStream stream, layout.ArrayPool pool) throws java.io.IOException {
        if (stream == null) {
            return -1;
        }
        stream.mark(5242880);
        for (Object parser : parsers) {
            int orientation;
            try {
                orientation = ((load.HeaderParser) parser).getOrientation(stream, pool);
            } finally {
                stream.reset();
            }
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    /** Glide's ImageHeaderParserUtils.getType: the first type a parser recognises (UNKNOWN none), the stream reset after each. */
    public static com.bumptech.glide.load.ImageHeaderParser$ImageType getType(java.util.List<?> parsers, java.io.InputStream stream, layout.ArrayPool pool) throws java.io.IOException {
        if (stream == null) {
            return com.bumptech.glide.load.ImageHeaderParser$ImageType.UNKNOWN;
        }
        stream.mark(5242880);
        for (Object parser : parsers) {
            com.bumptech.glide.load.ImageHeaderParser$ImageType type;
            try {
                type = ((load.HeaderParser) parser).getType(stream);
            } finally {
                stream.reset();
            }
            if (type != com.bumptech.glide.load.ImageHeaderParser$ImageType.UNKNOWN) {
                return type;
            }
        }
        return com.bumptech.glide.load.ImageHeaderParser$ImageType.UNKNOWN;
    }
}
