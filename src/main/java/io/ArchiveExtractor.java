/*
 * Reads archives through libarchive's native handle API, either from an in-memory stream or from a
 * file descriptor. readEntryBytes returns the contents of one named file entry, while listEntries
 * and extractEntries walk every header of a handle opened by openArchive and filter by a
 * predicate. All three decode entry names through decodePathname, which falls back to charset
 * detection when no UTF-8 name exists. Each handle is released with Archive.free on success and
 * failure, and extraction refuses any entry whose canonical path leaves the target directory.
 */
package io;

import app.dispatch.ActionDispatcher;

import android.os.ParcelFileDescriptor;
import android.system.OsConstants;

import streams.StreamReadCallback;

import util.ViewFinder;

import charset.CharsetDetector;
import charset.CharsetInfo;

import checks.Preconditions;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import collections.ArrayUtils;

import me.zhanghai.android.libarchive.Archive;
import me.zhanghai.android.libarchive.ArchiveEntry;

import okio.Buffer;

import text.CharsetConstants;
import text.StringMatcher;

import kotlin.jvm.functions.Function1;

public final class ArchiveExtractor {
    public static final ArchiveExtractor INSTANCE = new ArchiveExtractor();

    /**
     * Returns null when the archive ends without a match; the name comparison is exact, and
     * directories never match.
     */
    public static byte[] readEntryBytes(ByteArrayInputStream data, String entryPath) throws IOException {
        long archive = Archive.readNew();
        try {
            String charsetName = StandardCharsets.UTF_8.name();
            charsetName.getClass();
            byte[] bytes = charsetName.getBytes(CharsetConstants.UTF8);
            bytes.getClass();
            // The charset name has to be passed as bytes, hence encoding the name itself as UTF-8.
            Archive.setCharset(archive, bytes);
            // Enabling every filter and format lets one code path open both compressed and plain
            // archives of any supported kind.
            Archive.readSupportFilterAll(archive);
            Archive.readSupportFormatAll(archive);
            // No callback data is needed because the read and skip callbacks capture the stream
            // and buffer themselves.
            Archive.readSetCallbackData(archive, null);
            ByteBuffer readBuffer = ByteBuffer.allocate(8192);
            Archive.readSetReadCallback(archive, new StreamReadCallback(5, readBuffer, data));
            Archive.readSetSkipCallback(archive, new ActionDispatcher(data, 28));
            Archive.readOpen1(archive);
        } catch (Throwable th) {
            Archive.free(archive);
            throw th;
        }
        try {
            while (true) {
                long entry = Archive.readNextHeader(archive);
                // A zero header handle marks the end of the archive.
                if (entry == 0L) {
                    return null;
                }
                String pathname = decodePathname(ArchiveEntry.pathnameUtf8(entry), ArchiveEntry.pathname(entry));
                if (pathname == null) {
                    continue;
                }
                ArchiveEntry.StructStat stat = ArchiveEntry.stat(entry);
                stat.getClass();
                if (!OsConstants.S_ISDIR(stat.stMode) && pathname.equals(entryPath)) {
                    break;
                }
            }
            // readData fills this direct buffer, and flip turns the bytes it wrote into the
            // readable range.
            ByteBuffer buffer = ByteBuffer.allocateDirect(8192);
            Buffer out = new Buffer();
            while (true) {
                Archive.readData(archive, buffer);
                ((java.nio.Buffer) buffer).flip();
                // An empty read marks the end of the entry; a 20000-byte entry arrives as reads of
                // at most 8192 bytes until one returns nothing. clear then resets the buffer for
                // the next read.
                if (buffer.hasRemaining()) {
                    out.write(buffer);
                    ((java.nio.Buffer) buffer).clear();
                } else {
                    return out.readByteArray();
                }
            }
        } finally {
            Archive.free(archive);
        }
    }

    /**
     * Prefers the name libarchive already has as UTF-8; otherwise decodes the raw bytes with the
     * detector's first match. Returns null only when both forms are absent.
     */
    public static String decodePathname(String pathnameUtf8, byte[] pathname) {
        if (pathnameUtf8 != null) {
            return pathnameUtf8;
        }
        if (pathname == null) {
            return null;
        }
        CharsetDetector charsetDetector = new CharsetDetector();
        charsetDetector.bytes = pathname;
        charsetDetector.length = pathname.length;
        CharsetInfo[] matches = charsetDetector.detect();
        matches.getClass();
        Charset charset = Charset.forName(ArrayUtils.first(matches).name);
        charset.getClass();
        return new String(pathname, charset);
    }

    /**
     * Returns the handle still open; the caller owns it and must call Archive.free, as listEntries
     * and extractEntries do in their finally blocks.
     */
    public static long openArchive(ArchiveExtractor archiveExtractor, ParcelFileDescriptor file) {
        long archive = Archive.readNew();
        try {
            String charsetName = StandardCharsets.UTF_8.name();
            charsetName.getClass();
            byte[] bytes = charsetName.getBytes(CharsetConstants.UTF8);
            bytes.getClass();
            Archive.setCharset(archive, bytes);
            Archive.readSupportFilterAll(archive);
            Archive.readSupportFormatAll(archive);
            // The descriptor, not the buffer, is given to libarchive as callback data; the read
            // callback captures only the buffer.
            Archive.readSetCallbackData(archive, file.getFileDescriptor());
            ByteBuffer buffer = ByteBuffer.allocateDirect(8192);
            Archive.readSetReadCallback(archive, new ActionDispatcher(buffer, 29));
            Archive.readSetSkipCallback(archive, new Preconditions(2));
            Archive.readSetSeekCallback(archive, new Preconditions(3));
            Archive.readOpen1(archive);
            return archive;
        } catch (Throwable th) {
            Archive.free(archive);
            throw th;
        }
    }

    /**
     * Returns decoded names of non-directory entries that predicate accepts, in archive order;
     * unnamed entries and directories are skipped without calling predicate, whose result must be
     * a Boolean.
     */
    public final ArrayList listEntries(ParcelFileDescriptor file, Function1 predicate) {
        long archive = openArchive(this, file);
        ArrayList arrayList = new ArrayList();
        try {
            while (true) {
                long entry = Archive.readNextHeader(archive);
                if (entry != 0L) {
                    String pathname = decodePathname(ArchiveEntry.pathnameUtf8(entry), ArchiveEntry.pathname(entry));
                    if (pathname != null) {
                        ArchiveEntry.StructStat stat = ArchiveEntry.stat(entry);
                        stat.getClass();
                        if (!OsConstants.S_ISDIR(stat.stMode) ? ((Boolean) predicate.invoke(pathname)).booleanValue() : false) {
                            arrayList.add(pathname);
                        }
                    }
                } else {
                    return arrayList;
                }
            }
        } finally {
            Archive.free(archive);
        }
    }

    /**
     * Writes each accepted file entry under filesDir and returns the written files in archive
     * order. A null predicate accepts every file. Directories and parent directories are created
     * even for files the predicate then rejects. An entry resolving outside filesDir aborts with
     * SecurityException, leaving earlier files in place.
     */
    public final ArrayList extractEntries(ParcelFileDescriptor file, File filesDir, Function1 predicate) throws IOException {
        long archive = openArchive(this, file);
        ArrayList arrayList = new ArrayList();
        try {
            while (true) {
                long entry = Archive.readNextHeader(archive);
                if (entry != 0L) {
                    String pathname = decodePathname(ArchiveEntry.pathnameUtf8(entry), ArchiveEntry.pathname(entry));
                    if (pathname != null) {
                        File target = new File(filesDir, pathname);
                        String canonicalPath = target.getCanonicalPath();
                        canonicalPath.getClass();
                        String rootCanonicalPath = filesDir.getCanonicalPath();
                        rootCanonicalPath.getClass();
                        // Canonical paths resolve .. and symbolic links, so with filesDir
                        // /data/files an entry ../x becomes /data/x and is rejected; the appended
                        // separator stops a sibling such as /data/files2 passing the prefix test.
                        if (canonicalPath.equals(rootCanonicalPath) || StringMatcher.startsWith(canonicalPath, rootCanonicalPath + File.separator, false)) {
                            ArchiveEntry.StructStat stat = ArchiveEntry.stat(entry);
                            stat.getClass();
                            if (OsConstants.S_ISDIR(stat.stMode)) {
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
                                if (predicate != null ? ((Boolean) predicate.invoke(pathname)).booleanValue() : true) {
                                    // New files are created readable and executable; an existing
                                    // file is kept and truncated when opened below.
                                    if (!target.exists()) {
                                        target.createNewFile();
                                        target.setReadable(true);
                                        target.setExecutable(true);
                                    }
                                    // MODE_WRITE_ONLY | MODE_TRUNCATE
                                    ParcelFileDescriptor fd = ParcelFileDescriptor.open(target, ParcelFileDescriptor.MODE_WRITE_ONLY | ParcelFileDescriptor.MODE_TRUNCATE);
                                    try {
                                        // The file joins the result only after its data has been
                                        // copied in full.
                                        Archive.readDataIntoFd(archive, fd.getFd());
                                        arrayList.add(target);
                                    } catch (Throwable th) {
                                        // The descriptor is closed with the failure kept as the
                                        // primary error, which then propagates.
                                        ViewFinder.closeWithSuppressed(fd, th);
                                        throw th;
                                    }
                                    fd.close();
                                }
                            }
                        } else {
                            throw new SecurityException("压缩文件只能解压到指定路径");
                        }
                    }
                } else {
                    return arrayList;
                }
            }
        } finally {
            Archive.free(archive);
        }
    }
}
