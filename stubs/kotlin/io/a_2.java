// Stand-in for kotlin.io.FilesKt under its renamed name kotlin.io.a_2: members hand on to kotlin-stdlib.
package kotlin.io;

import java.io.File;

import kotlin.text.Charsets;

public final class a_2 {
    private a_2() {
    }

    /** readText with the default charset (UTF-8) */
    public static String M(File file) {
        return FilesKt.readText(file, Charsets.UTF_8);
    }

    /** writeText with the default charset (UTF-8) */
    public static void Q(File file, String text) {
        FilesKt.writeText(file, text, Charsets.UTF_8);
    }
}
