// Stand-in for Glide's DefaultImageHeaderParser.Reader.EndOfFileException (Glide is not served here), under the flat name its callers use: the data ended inside a header.
package com.bumptech.glide.load.resource.bitmap;

import java.io.IOException;

public class DefaultImageHeaderParser$Reader$EndOfFileException extends IOException {
    public DefaultImageHeaderParser$Reader$EndOfFileException() {
        super("Unexpectedly reached end of a file");
    }
}
