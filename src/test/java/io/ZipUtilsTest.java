/*
 * Round-trips a file and a folder tree through ZipUtils.zipFiles and unzipFile, then checks that
 * unzipFile throws SecurityException for entries that resolve outside the destination.
 */
package io;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class ZipUtilsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static String read(File f) throws Exception {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void zippedTreeUnzipsBackAndEscapingEntryIsRefused() throws Exception {
        File src = tmp.newFolder("src");
        File note = new File(src, "note.txt");
        Files.write(note.toPath(), "hello".getBytes(StandardCharsets.UTF_8));
        File skin = new File(src, "skin");
        // The tree holds a nested file and an empty folder.
        new File(skin, "img").mkdirs();
        Files.write(new File(skin, "img/bg.txt").toPath(), "blue".getBytes(StandardCharsets.UTF_8));
        new File(skin, "empty").mkdirs();

        File zip = new File(tmp.getRoot(), "out.zip");
        assertTrue(ZipUtils.zipFiles(new ArrayList<>(Arrays.asList(note, skin)), zip));

        File dest = new File(tmp.getRoot(), "dest");
        ArrayList written = ZipUtils.unzipFile(dest.getPath(), new FileInputStream(zip));
        // Only the two files count as written, though the empty folder is recreated too.
        assertEquals(2, written.size());
        assertEquals("hello", read(new File(dest, "note.txt")));
        assertEquals("blue", read(new File(dest, "skin/img/bg.txt")));
        assertTrue(new File(dest, "skin/empty").isDirectory());

        // Also a sibling folder whose name starts with the destination's ("destX") is outside it.
        File evil = new File(tmp.getRoot(), "evil.zip");
        // The second entry resolves to destX, whose path begins with dest's path, so a plain
        // string-prefix check would let it through.
        for (String entry : new String[]{"../escaped.txt", "../destX/f.txt"}) {
            // evil.zip is rewritten with the one entry on each pass.
            try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(evil))) {
                out.putNextEntry(new ZipEntry(entry));
                out.write("x".getBytes(StandardCharsets.UTF_8));
                out.closeEntry();
            }
            try {
                ZipUtils.unzipFile(dest.getPath(), new FileInputStream(evil));
                fail("an entry outside the folder must be refused: " + entry);
            } catch (SecurityException expected) {
                // Nothing may exist where the entry would have resolved.
                assertFalse(new File(dest, entry).exists());
            }
        }
    }
}
