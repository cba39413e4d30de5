/*
 * Pairs a volume chapter, or null for chapters outside any volume, with its list of chapters, and
 * gives the pair value semantics. equals compares the volume null-safely and the chapter lists by
 * List equality. hashCode combines the same two values, so equal groups hash alike.
 */
package app.chapterlist;

import io.legado.app.data.entities.BookChapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/** Volume with child chapters. */
public final class VolumeGroup {

    public final List<BookChapter> chapters;
    public final BookChapter volume;

    public VolumeGroup(BookChapter volume, List<BookChapter> chapters) {
        this.volume = volume;
        this.chapters = chapters;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VolumeGroup)) {
            return false;
        }
        VolumeGroup other = (VolumeGroup) o;
        return Intrinsics.areEqual(this.volume, other.volume) && this.chapters.equals(other.chapters);
    }

    @Override
    public int hashCode() {
        int result = (volume == null ? 0 : volume.hashCode()) * 31;
        return result + chapters.hashCode();
    }

    @Override
    public String toString() {
        return "VolumeGroup(volume=" + this.volume + ", chapters=" + this.chapters + ")";
    }
}
