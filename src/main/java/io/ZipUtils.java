/*
 * Unpacks zip streams into a directory and packs files and directory trees into a zip, using
 * java.util.zip. unzipFile wraps a file stream and hands it to unzipEntries, which refuses entries
 * resolving outside the destination. zipFiles adds each input through addToZip, which recurses
 * into directories and builds entry names from the parent's path.
 */
package io;

import app.delegate.ClampUtils;

import util.ViewFinder;

import cover.CoverErrors;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import text.StringMatcher;

public final class ZipUtils {
    /**
     * Closing the zip stream also closes the given file stream, on success and on failure alike.
     */
    public static ArrayList unzipFile(String destPath, FileInputStream file) throws IOException {
        ZipInputStream zipInputStream = new ZipInputStream(file);
        ArrayList extracted;
        try {
            extracted = unzipEntries(zipInputStream, new File(destPath));
        } catch (Throwable th) {
            ViewFinder.closeWithSuppressed(zipInputStream, th);
            throw th;
        }
        zipInputStream.close();
        return extracted;
    }

    /**
     * Returns written files in stream order; directory entries only create directories and are not
     * listed.
     */
    public static ArrayList unzipEntries(ZipInputStream zipInputStream, File file) throws IOException {
        ArrayList arrayList = new ArrayList();
        while (true) {
            ZipEntry nextEntry = zipInputStream.getNextEntry();
            if (nextEntry == null) {
                return arrayList;
            }
            String name = nextEntry.getName();
            File target = new File(file, name);
            String canonicalPath = target.getCanonicalPath();
            canonicalPath.getClass();
            String rootCanonicalPath = file.getCanonicalPath();
            rootCanonicalPath.getClass();
            // The separator is added only if missing, so a root of / is tested as / rather than
            // //; with root /sdcard/book, entry ../a resolves to /sdcard/a and fails.
            if (canonicalPath.equals(rootCanonicalPath) || StringMatcher.startsWith(canonicalPath,
                    rootCanonicalPath.endsWith(File.separator) ? rootCanonicalPath : rootCanonicalPath + File.separator, false)) {
                if (nextEntry.isDirectory()) {
                    if (!target.exists()) {
                        target.mkdirs();
                    }
                } else {
                    File parentFile = target.getParentFile();
                    if (parentFile == null || !parentFile.exists()) {
                        File parent = target.getParentFile();
                        if (parent != null) {
                            parent.mkdirs();
                        }
                    }
                    // An existing file is overwritten from the start, as FileOutputStream opens
                    // without append.
                    if (!target.exists()) {
                        target.createNewFile();
                        target.setReadable(true);
                        target.setExecutable(true);
                    }
                    FileOutputStream out = new FileOutputStream(target);
                    try {
                        // The copy stops at the end of the current entry, where getNextEntry left
                        // the stream positioned.
                        ClampUtils.copy(zipInputStream, out);
                        arrayList.add(target);
                    } catch (Throwable th) {
                        ViewFinder.closeWithSuppressed(out, th);
                        throw th;
                    }
                    out.close();
                }
            } else {
                // An entry escaping the root goes to CoverErrors.fail; files written before it
                // stay on disk.
                CoverErrors.fail("压缩文件只能解压到指定路径");
                return null;
            }
        }
    }

    /**
     * Adds file under the prefix str; a file that does not exist is skipped and still counts as
     * success.
     */
    public static boolean addToZip(File file, String str, ZipOutputStream zipOutputStream) throws IOException {
        String separator;
        if (!file.exists()) {
            return true;
        }
        // Only checks whether str has a non-whitespace character: a blank prefix gives notes.txt
        // for notes.txt, while prefix docs gives docs/notes.txt using File.separator.
        int i = 0;
        while (true) {
            if (i >= str.length()) {
                separator = "";
                break;
            }
            if (!Character.isWhitespace(str.charAt(i))) {
                separator = File.separator;
                break;
            }
            i++;
        }
        String name = file.getName();
        String entryName = str + separator + name;
        if (!file.isDirectory()) {
            BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(file));
            try {
                ZipEntry zipEntry = new ZipEntry(entryName);
                zipEntry.setComment(null);
                zipOutputStream.putNextEntry(zipEntry);
                ClampUtils.copy(bufferedInputStream, zipOutputStream);
                zipOutputStream.closeEntry();
            } catch (Throwable th) {
                ViewFinder.closeWithSuppressed(bufferedInputStream, th);
                throw th;
            }
            bufferedInputStream.close();
            return true;
        }
        // listFiles gives null for an unreadable directory; that case and an empty directory both
        // fall through to a bare directory entry.
        File[] children = file.listFiles();
        if (children != null && children.length != 0) {
            for (File child : children) {
                child.getClass();
                if (!addToZip(child, entryName, zipOutputStream)) {
                    return false;
                }
            }
            return true;
        }
        // empty directories are stored as a bare "name/" entry
        ZipEntry dirEntry = new ZipEntry(entryName + "/");
        dirEntry.setComment(null);
        zipOutputStream.putNextEntry(dirEntry);
        zipOutputStream.closeEntry();
        return true;
    }

    /**
     * Creates or truncates the zip at file, adds inputs in list order with an empty prefix, and
     * stops at the first false from addToZip; closing the stream writes the central directory.
     */
    public static boolean zipFiles(ArrayList arrayList, File file) throws IOException {
        ZipOutputStream zipOutputStream = new ZipOutputStream(new FileOutputStream(file));
        boolean added = true;
        try {
            Iterator iterator = arrayList.iterator();
            while (added && iterator.hasNext()) {
                added = addToZip((File) iterator.next(), "", zipOutputStream);
            }
        } catch (Throwable th) {
            ViewFinder.closeWithSuppressed(zipOutputStream, th);
            throw th;
        }
        zipOutputStream.close();
        return added;
    }
}
