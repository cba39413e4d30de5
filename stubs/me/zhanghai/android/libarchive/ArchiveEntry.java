// Stand-in for libarchive-android's ArchiveEntry (the native library is not served): the name and type of an
// entry handle that Archive.readNextHeader returned.
package me.zhanghai.android.libarchive;

import android.system.OsConstants;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;

public final class ArchiveEntry {
    /** The mode bits of an entry (file type only). */
    public static final class StructStat {
        public int stMode;
    }

    private ArchiveEntry() {
    }

    /** The entry's name when it is valid UTF-8 (as libarchive converts it), else null. */
    public static String pathnameUtf8(long entry) {
        Archive.Entry e = Archive.entry(entry);
        if (e.name != null) return e.name;
        try {
            return StandardCharsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT)
                    .onUnmappableCharacter(CodingErrorAction.REPORT).decode(ByteBuffer.wrap(e.rawName)).toString();
        } catch (CharacterCodingException notUtf8) {
            return null;
        }
    }

    /** The entry's name as stored in the archive. */
    public static byte[] pathname(long entry) {
        Archive.Entry e = Archive.entry(entry);
        return e.rawName != null ? e.rawName : e.name.getBytes(StandardCharsets.UTF_8);
    }

    public static StructStat stat(long entry) {
        StructStat stat = new StructStat();
        stat.stMode = Archive.entry(entry).directory ? OsConstants.S_IFDIR : OsConstants.S_IFREG;
        return stat;
    }
}
