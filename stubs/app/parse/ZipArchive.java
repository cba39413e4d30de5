// Stand-in for epublib's random-access zip file (over a FileChannel) under the renamed name app.parse.ZipArchive
// (epublib is not served here): opening reads the central directory into entries (name -> header); channel, the
// 30-byte local-header buffer and name are read by app/epub/Wrapper.openStream; readInt/readShort read little-endian;
// close closes the channel.
package app.parse;

import app.io.ChannelIO;
import app.zip.ZipEntryHeader;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.nio.file.StandardOpenOption;
import java.util.HashMap;

public class ZipArchive implements java.io.Closeable {
    public final String name;
    public final FileChannel channel;
    public final byte[] buffer = new byte[30];
    private final HashMap<String, ZipEntryHeader> entries = new HashMap<>();

    public ZipArchive(File file) throws IOException {
        name = file.getPath();
        channel = FileChannel.open(file.toPath(), StandardOpenOption.READ);
        int tail = (int) Math.min(channel.size(), 65557);
        byte[] end = new byte[tail];
        channel.read(ByteBuffer.wrap(end), channel.size() - tail);
        int eocd = tail - 22;
        while (eocd >= 0 && readInt(eocd, end) != 0x06054b50) eocd--;
        if (eocd < 0) throw new me.ag2s.epublib.util.zip.ZipException("No central directory: " + name);
        int count = readShort(eocd + 10, end);
        byte[] dir = new byte[readInt(eocd + 12, end)];
        channel.position(readInt(eocd + 16, end) & 0xffffffffL);
        ChannelIO.readFully(channel, dir, dir.length);
        for (int i = 0, at = 0; i < count; i++) {
            if (readInt(at, dir) != 0x02014b50) throw new me.ag2s.epublib.util.zip.ZipException("Wrong central header: " + name);
            ZipEntryHeader header = new ZipEntryHeader();
            header.flags = 2; // the compressed size is known from the central directory
            header.method = (short) readShort(at + 10, dir);
            header.size = readInt(at + 20, dir);
            header.nameLength = readShort(at + 28, dir);
            header.offset = readInt(at + 42, dir) & 0xffffffffL;
            header.name = new String(dir, at + 46, header.nameLength, StandardCharsets.UTF_8);
            entries.put(header.name, header);
            at += 46 + header.nameLength + readShort(at + 30, dir) + readShort(at + 32, dir);
        }
    }

    public HashMap<String, ZipEntryHeader> entries() {
        return entries;
    }

    @Override
    public void close() throws IOException {
        channel.close();
    }

    public static int readInt(int offset, byte[] bytes) {
        return (bytes[offset] & 0xff) | (bytes[offset + 1] & 0xff) << 8 | (bytes[offset + 2] & 0xff) << 16 | (bytes[offset + 3] & 0xff) << 24;
    }

    public static int readShort(int offset, byte[] bytes) {
        return (bytes[offset] & 0xff) | (bytes[offset + 1] & 0xff) << 8;
    }
}
