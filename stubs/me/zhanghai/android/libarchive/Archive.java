// Stand-in for libarchive-android's Archive (the native library is not served). A read handle pulls the whole
// archive through its read callback when opened, then hands on to served readers: commons-compress for zip and 7z,
// junrar for rar. Handles and entry handles are numbers, as the native ones are.
package me.zhanghai.android.libarchive;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZFile;
import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipArchiveInputStream;
import org.apache.commons.compress.utils.SeekableInMemoryByteChannel;

import com.github.junrar.rarfile.FileHeader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class Archive {
    public interface ReadCallback<T> {
        ByteBuffer onRead(long archive, T clientData);
    }

    public interface SkipCallback<T> {
        long onSkip(long archive, T clientData, long request);
    }

    public interface SeekCallback<T> {
        long onSeek(long archive, T clientData, long offset, int whence);
    }

    /** One entry: its name (decoded by the format) or its raw name bytes, its type and its data. */
    static final class Entry {
        String name;
        byte[] rawName;
        boolean directory;
        byte[] data;
    }

    private static final class Handle {
        Object clientData;
        ReadCallback readCallback;
        List<Entry> entries;
        int next;
        Entry current;
        int dataPosition;
        final List<Long> entryIds = new ArrayList<>();
    }

    private static final AtomicLong ids = new AtomicLong();
    private static final Map<Long, Handle> handles = new ConcurrentHashMap<>();
    private static final Map<Long, Entry> entries = new ConcurrentHashMap<>();

    private Archive() {
    }

    static Entry entry(long id) {
        return entries.get(id);
    }

    private static Handle handle(long archive) {
        Handle handle = handles.get(archive);
        if (handle == null) throw new IllegalStateException("archive handle " + archive + " is not open");
        return handle;
    }

    public static long readNew() {
        long id = ids.incrementAndGet();
        handles.put(id, new Handle());
        return id;
    }

    /** Names without a UTF-8 form are handed on as bytes, so the charset is not needed. */
    public static void setCharset(long archive, byte[] charset) {
    }

    /**
     * Empty here, while libarchive's call enables all of its compression filters (gzip, bzip2, xz
     * and more). This stub unwraps no compressed stream and reads only the bare containers that
     * readOpen1 recognizes.
     */
    public static void readSupportFilterAll(long archive) {
    }

    /**
     * Empty here, while libarchive enables every format it knows (tar, cpio, iso9660 and others).
     * This stub reads only zip, 7z and rar.
     */
    public static void readSupportFormatAll(long archive) {
    }

    public static void readSetCallbackData(long archive, Object clientData) {
        handle(archive).clientData = clientData;
    }

    public static <T> void readSetReadCallback(long archive, ReadCallback<T> callback) {
        handle(archive).readCallback = callback;
    }

    /** The whole archive is read through the read callback, so skipping and seeking are never asked for. */
    public static <T> void readSetSkipCallback(long archive, SkipCallback<T> callback) {
    }

    public static <T> void readSetSeekCallback(long archive, SeekCallback<T> callback) {
    }

    /** Reads the archive through the read callback and its entries by its format (zip, 7z or rar). */
    public static void readOpen1(long archive) {
        Handle handle = handle(archive);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        while (true) {
            ByteBuffer buffer = handle.readCallback.onRead(archive, handle.clientData);
            if (buffer == null || !buffer.hasRemaining()) break;
            byte[] chunk = new byte[buffer.remaining()];
            buffer.get(chunk);
            out.write(chunk, 0, chunk.length);
        }
        // Unlike libarchive, which decompresses an entry as its data is read, this stub unpacks
        // every entry's data into memory before the first header is asked for.
        byte[] bytes = out.toByteArray();
        try {
            if (startsWith(bytes, 'P', 'K', 3, 4) || startsWith(bytes, 'P', 'K', 5, 6)) {
                handle.entries = readZip(bytes);
            } else if (startsWith(bytes, '7', 'z', 0xBC, 0xAF, 0x27, 0x1C)) {
                handle.entries = readSevenZ(bytes);
            } else if (startsWith(bytes, 'R', 'a', 'r', '!', 0x1A, 0x07)) {
                // RAR4 and RAR5 files both begin with these six bytes, but junrar reads only RAR4.
                // A RAR5 archive therefore fails here, though libarchive reads it.
                handle.entries = readRar(bytes);
            } else {
                throw new ArchiveException(-30, "Unrecognized archive format");
            }
        } catch (ArchiveException e) {
            throw e;
        } catch (Exception e) {
            throw new ArchiveException(-30, String.valueOf(e.getMessage()), e);
        }
    }

    private static boolean startsWith(byte[] bytes, int... magic) {
        if (bytes.length < magic.length) return false;
        for (int i = 0; i < magic.length; i++) {
            if ((bytes[i] & 0xFF) != magic[i]) return false;
        }
        return true;
    }

    private static List<Entry> readZip(byte[] bytes) throws IOException {
        List<Entry> list = new ArrayList<>();
        try (ZipArchiveInputStream zip = new ZipArchiveInputStream(new ByteArrayInputStream(bytes), "UTF-8", false, true)) {
            ZipArchiveEntry zipEntry;
            while ((zipEntry = zip.getNextEntry()) != null) {
                Entry entry = new Entry();
                if (zipEntry.getGeneralPurposeBit().usesUTF8ForNames()) entry.name = zipEntry.getName();
                else entry.rawName = zipEntry.getRawName();
                entry.directory = zipEntry.isDirectory();
                entry.data = zip.readAllBytes();
                list.add(entry);
            }
        }
        return list;
    }

    private static List<Entry> readSevenZ(byte[] bytes) throws IOException {
        List<Entry> list = new ArrayList<>();
        try (SevenZFile sevenZ = SevenZFile.builder().setSeekableByteChannel(new SeekableInMemoryByteChannel(bytes)).get()) {
            SevenZArchiveEntry sevenZEntry;
            while ((sevenZEntry = sevenZ.getNextEntry()) != null) {
                Entry entry = new Entry();
                entry.name = sevenZEntry.getName();
                entry.directory = sevenZEntry.isDirectory();
                entry.data = new byte[0];
                if (!entry.directory && sevenZEntry.hasStream()) {
                    try (InputStream in = sevenZ.getInputStream(sevenZEntry)) {
                        entry.data = in.readAllBytes();
                    }
                }
                list.add(entry);
            }
        }
        return list;
    }

    private static List<Entry> readRar(byte[] bytes) throws Exception {
        List<Entry> list = new ArrayList<>();
        try (com.github.junrar.Archive rar = new com.github.junrar.Archive(new ByteArrayInputStream(bytes))) {
            for (FileHeader header : rar.getFileHeaders()) {
                Entry entry = new Entry();
                if (header.isUnicode()) entry.name = header.getFileNameW().replace('\\', '/');
                else entry.rawName = header.getFileNameByteArray();
                entry.directory = header.isDirectory();
                ByteArrayOutputStream data = new ByteArrayOutputStream();
                if (!entry.directory) rar.extractFile(header, data);
                entry.data = data.toByteArray();
                list.add(entry);
            }
        }
        return list;
    }

    /** The next entry's handle, or 0 after the last. */
    public static long readNextHeader(long archive) {
        Handle handle = handle(archive);
        if (handle.next >= handle.entries.size()) {
            handle.current = null;
            return 0L;
        }
        handle.current = handle.entries.get(handle.next++);
        handle.dataPosition = 0;
        long id = ids.incrementAndGet();
        entries.put(id, handle.current);
        handle.entryIds.add(id);
        return id;
    }

    /** Puts the current entry's next bytes into buffer (as many as fit); none at its end. */
    public static int readData(long archive, ByteBuffer buffer) {
        Handle handle = handle(archive);
        byte[] data = handle.current.data;
        int count = Math.min(buffer.remaining(), data.length - handle.dataPosition);
        buffer.put(data, handle.dataPosition, count);
        handle.dataPosition += count;
        return count;
    }

    /** Writes the rest of the current entry to the open file descriptor fd. */
    public static void readDataIntoFd(long archive, int fd) {
        Handle handle = handle(archive);
        byte[] data = handle.current.data;
        try (FileOutputStream out = new FileOutputStream("/proc/self/fd/" + fd)) {
            out.write(data, handle.dataPosition, data.length - handle.dataPosition);
        } catch (IOException e) {
            throw new ArchiveException(-30, "write", e);
        }
        handle.dataPosition = data.length;
    }

    public static void free(long archive) {
        Handle handle = handles.remove(archive);
        if (handle != null) {
            for (Long id : handle.entryIds) entries.remove(id);
        }
    }
}
