/*
 * Turns a book's flat chapter list into volume groups and then into the rows of the table of
 * contents. setChapters must run first: it splits chapters into VolumeGroups, fills
 * chapterToVolume and volumeByIndex, and decides which volumes start collapsed. buildItems then
 * flattens the groups into header and chapter rows, skipping children of collapsed volumes, and
 * stores them in flatItems for positionOf and chapterRowOf. collapsedIndices is kept across calls,
 * and each setChapters either trims or rebuilds it.
 */
package app.chapterlist;

import io.legado.app.data.entities.BookChapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.EmptyList;
import coll.EmptyMap;
import kotlin.jvm.internal.Ref;

/** Volume tree and visible rows. */
public final class ChapterListState {

    /**
     * Indices of volume chapters whose children are hidden. It keeps insertion order and survives
     * setChapters calls unless a reset rebuilds it.
     */
    public final LinkedHashSet<Integer> collapsedIndices = new LinkedHashSet<>();

    /**
     * Maps each child chapter's index to its volume's index; chapters in a group without a volume
     * have no entry.
     */
    public Map<Integer, Integer> chapterToVolume = (Map) EmptyMap.INSTANCE;
    /**
     * Maps a volume chapter's index to the group it heads.
     */
    public Map<Integer, VolumeGroup> volumeByIndex = (Map) EmptyMap.INSTANCE;
    /**
     * Rows from the latest buildItems. It is empty until then, so positionOf returns -1 before the
     * first build.
     */
    public List<ChapterListItem> flatItems = (List) EmptyList.INSTANCE;
    public List<BookChapter> chapters = (List) EmptyList.INSTANCE;
    public List<VolumeGroup> groups = (List) EmptyList.INSTANCE;
    /**
     * False until the first reset, so the first setChapters always rebuilds collapsedIndices even
     * when resetExpansion is false.
     */
    public boolean initialized;
    public boolean volumeMode;

    /** Closes the pending chapter run as a group and starts a new run. */
    public static void flushVolume(
            Ref.ObjectRef children, ArrayList<VolumeGroup> groups, BookChapter volume) {
        // A run is kept when it has a volume or at least one chapter. A volume with no children
        // still becomes a group, while an empty run without a volume, such as the one before a
        // leading volume, is dropped.
        if (volume != null || !((Collection) children.element).isEmpty()) {
            groups.add(
                    new VolumeGroup(volume, kp.s_2.T0((Iterable) children.element)));
        }
        // A fresh list is assigned so the next chapters go into a new run and not into the list
        // just grouped.
        children.element = new ArrayList();
    }

    public static void addChapterItem(
            LinkedHashSet<Integer> visited,
            ChapterListState state,
            ArrayList<ChapterListItem> items,
            LinkedHashMap<Integer, Integer> counts,
            Set<Integer> highlighted,
            int selectedIndex,
            int volumeIndex) {
        // Each volume index is handled at most once per visited set; a repeat returns without
        // adding a row.
        if (!visited.add(Integer.valueOf(volumeIndex))) {
            return;
        }
        // Nothing is added unless the index is a known volume. The header carries the child count,
        // the count from counts (0 when absent), whether highlighted holds the volume, and whether
        // the volume or any child has the selected index.
        VolumeGroup group = state.volumeByIndex.get(volumeIndex);
        if (group != null) {
            List<BookChapter> chapters = group.chapters;
            BookChapter volume = group.volume;
            if (volume != null) {
                int i = 0;
                int size = chapters.size();
                Integer valueOf = counts.get(volumeIndex);
                if (valueOf != null) {
                    i = valueOf.intValue();
                }
                boolean contains = highlighted.contains(volumeIndex);
                boolean volumeSelected =
                        volume.getIndex() == selectedIndex
                                ? true
                                : (chapters.isEmpty()
                                        ? false
                                        : chapters.stream()
                                                .anyMatch(
                                                        chapter -> {
                                                            return chapter.getIndex() == selectedIndex;
                                                        }));
                items.add(
                        new VolumeRowItem(
                                volume, false, size, Integer.valueOf(i), contains, volumeSelected, false));
            }
        }
    }

    /** Row of the chapter, else of its volume header; -1 if neither is listed. */
    public int positionOf(int chapterIndex) {
        // Three lookups in order: a chapter row with this index, then a volume row with this
        // index, then the row of the volume that owns the chapter. The last case is what finds a
        // chapter inside a collapsed volume; for example, chapter 5 under collapsed volume 3 has
        // no row of its own, so the answer is volume 3's row.
        int index = 0;
        Iterator<ChapterListItem> it = flatItems.iterator();
        while (true) {
            if (!it.hasNext()) {
                index = -1;
                break;
            }
            ChapterListItem item = it.next();
            if (item instanceof ChapterRowItem
                    && ((ChapterRowItem) item).chapter.getIndex() == chapterIndex) {
                break;
            }
            index++;
        }
        if (index >= 0) {
            return index;
        } else {
            index = chapterRowOf(chapterIndex);
            if (index >= 0) {
                return index;
            } else {
                Integer volumeIndex = chapterToVolume.get(chapterIndex);
                return volumeIndex != null ? chapterRowOf(volumeIndex) : -1;
            }
        }
    }

    /**
     * Returns the position of the VolumeRowItem whose chapter has this index, or -1; chapter rows
     * are skipped.
     */
    public int chapterRowOf(int chapterIndex) {
        int index = 0;
        for (ChapterListItem item : flatItems) {
            if (item instanceof VolumeRowItem
                    && ((VolumeRowItem) item).chapter.getIndex() == chapterIndex) {
                return index;
            }
            index++;
        }
        return -1;
    }

    public void setChapters(
            List<BookChapter> allChapters, int selectedIndex, boolean resetExpansion, boolean volumeMode) {
        chapters = allChapters;
        this.volumeMode = volumeMode;
        ArrayList<VolumeGroup> newList = new ArrayList<>();
        Ref.ObjectRef children = new Ref.ObjectRef();
        children.element = new ArrayList();
        // In volume mode, a volume closes the run of chapters before it, and trailing chapters
        // form a group without a volume. Otherwise a volume opens the run after it, and chapters
        // before the first volume form a group without one. For [A, V1, B, C, V2, D], volume mode
        // gives (V1,[A]), (V2,[B,C]), (null,[D]); the other mode gives (null,[A]), (V1,[B,C]),
        // (V2,[D]).
        if (this.volumeMode) {
            for (BookChapter ch : allChapters) {
                if (ch.isVolume()) {
                    flushVolume(children, newList, ch);
                } else {
                    ((List) children.element).add(ch);
                }
            }

            // This final flush keeps the chapters that follow the last volume.
            flushVolume(children, newList, null);
        } else {
            BookChapter groupVolume = null;

            for (BookChapter chapter : allChapters) {
                if (chapter.isVolume()) {
                    flushVolume(children, newList, groupVolume);
                    groupVolume = chapter;
                } else {
                    ((List) children.element).add(chapter);
                }
            }

            // Closes the last volume's run. With no volume at all, this yields one group without a
            // volume holding every chapter, or no group when the list is empty.
            flushVolume(children, newList, groupVolume);
        }

        groups = newList;
        LinkedHashMap<Integer, Integer> chapterToVolume = new LinkedHashMap<>();
        LinkedHashMap<Integer, VolumeGroup> volumeByIndex = new LinkedHashMap<>();

        // Groups without a volume add nothing to either map; if two volumes share an index, the
        // later group replaces the earlier one.
        for (VolumeGroup group : groups) {
            BookChapter volume = group.volume;
            if (volume != null) {
                volumeByIndex.put(volume.getIndex(), group);

                for (BookChapter ch : group.chapters) {
                    chapterToVolume.put(ch.getIndex(), volume.getIndex());
                }
            }
        }

        this.chapterToVolume = chapterToVolume;
        this.volumeByIndex = volumeByIndex;
        ArrayList<Integer> volumeIndexList = new ArrayList<>();
        for (VolumeGroup group : groups) {
            BookChapter volume = group.volume;
            Integer volumeIndex = volume != null ? volume.getIndex() : null;
            if (volumeIndex != null) {
                volumeIndexList.add(volumeIndex);
            }
        }

        Set volumeIndices = kp.s_2.Y0(volumeIndexList);
        // Without a reset, only collapsed entries for volumes that still exist are kept, so
        // expansion state survives a refresh. With a reset, or on the first call, every volume is
        // collapsed except the one resolveGroupKey finds for the selection. For example, volumes
        // 0, 3 and 8 with chapter 5 selected inside volume 3 leave 0 and 8 collapsed; if the
        // selection is in no volume, all three are.
        if (!resetExpansion && this.initialized) {
            collapsedIndices.retainAll((Collection) volumeIndices);
        } else {
            collapsedIndices.clear();
            Integer targetKey = resolveGroupKey(selectedIndex);
            ArrayList<Integer> allVolumeIndices = new ArrayList<>();
            for (VolumeGroup group : groups) {
                BookChapter volume = group.volume;
                Integer volumeIndex = volume != null ? volume.getIndex() : null;
                if (volumeIndex != null) {
                    allVolumeIndices.add(volumeIndex);
                }
            }

            for (Integer id : allVolumeIndices) {
                int volumeIndex = id.intValue();
                if (targetKey == null || volumeIndex != targetKey.intValue()) {
                    collapsedIndices.add(Integer.valueOf(volumeIndex));
                }
            }

            this.initialized = true;
        }
    }

    public ArrayList<ChapterListItem> buildItems(int selectedIndex) {
        ArrayList<ChapterListItem> items = new ArrayList<>();

        for (VolumeGroup group : groups) {
            BookChapter volume = group.volume;
            List<BookChapter> chapters = group.chapters;
            // Chapters outside any volume are listed directly, with 0 and no volume index, and
            // cannot be collapsed.
            if (volume == null) {
                for (BookChapter chapter : chapters) {
                    items.add(new ChapterRowItem(chapter, 0, null));
                }
                continue;
            }
            Integer key = volume.getIndex();
            boolean collapsed = collapsedIndices.contains(key);
            int chapterCount = chapters.size();
            // A header counts as holding the selection when the volume itself or any of its
            // chapters has the selected index, the same test as in addChapterItem.
            boolean containsSelected =
                    volume.getIndex() == selectedIndex
                            ? true
                            : (chapters.isEmpty()
                                    ? false
                                    : chapters.stream()
                                            .anyMatch(
                                                    chapter -> {
                                                        return chapter.getIndex() == selectedIndex;
                                                    }));
            items.add(new VolumeRowItem(volume, collapsed, chapterCount, containsSelected, 176));
            // A collapsed volume adds only its header row; children of an open volume get 1 and
            // the volume's index.
            if (!collapsed) {
                for (BookChapter chapter : chapters) {
                    items.add(new ChapterRowItem(chapter, 1, Integer.valueOf(volume.getIndex())));
                }
            }
        }

        // Stored so that positionOf and chapterRowOf search exactly the rows just returned.
        flatItems = items;
        return items;
    }

    /**
     * Returns the index of the volume that holds the given chapter, or the index itself when it is
     * a volume. It returns null when it is neither, for example a chapter outside every volume.
     */
    public Integer resolveGroupKey(int index) {
        Integer volumeKey = chapterToVolume.get(index);
        if (volumeKey == null) {
            Integer key = Integer.valueOf(index);
            volumeKey = volumeByIndex.containsKey(key.intValue()) ? key : null;
        }
        return volumeKey;
    }
}
