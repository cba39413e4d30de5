package app.chapterlist;

/**
 * The contents list in volume mode: chapters grouped under their volumes; marks and refreshes the
 * current chapter as ChapterListFragment does.
 */
public class VolumeChapterFragment extends ChapterListFragment {
}
