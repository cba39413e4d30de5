// Stand-in for ktor-utils' FileChannels.kt (not rebuilt); a is the minified completion handler of a file channel's job: the file,
// opened lazily, is closed if it was opened.
package io.ktor.util.cio;

import java.io.Closeable;
import java.io.IOException;

public final class FileChannelsKt {
    private FileChannelsKt() {
    }

    public static Object a(kotlin.Lazy file, Throwable cause) {
        if (file.isInitialized()) {
            try {
                ((Closeable) file.getValue()).close();
            } catch (IOException ignored) {
                // The channel's own error, if any, is reported by the job.
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
