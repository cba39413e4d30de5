package io.legado.app.ui.book.read;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The reading screen's menu overlay. Only what ViewBindingLambda's ReadMenu case calls is here
 * so far.
 */
public class ReadMenu extends FrameLayout {
    /** The menu's flags (none). */
    public static final int stable = 0;
    /** The menu's views. */
    public final app.ui.binding.ReadMenuBinding binding;
    /** True while the menu's hide animation runs. */
    public boolean animating;
    /** Run once the menu has been hidden (after its hide animation), or null. */
    public kotlin.jvm.functions.Function0 hideCallback;
    /** Whether the menu may be shown (off once it has been hidden). */
    private boolean canShowMenu;

    public ReadMenu(Context context) {
        this(context, null);
    }

    public ReadMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = app.ui.binding.ReadMenuBinding.inflate(android.view.LayoutInflater.from(context), this);
        // The entries in ReadMenuActionRunner's order: contents, read aloud, style, settings, search, auto page.
        int[] entries = {com.moread.reader.R.id.tv_catalog, com.moread.reader.R.id.tv_read_aloud, com.moread.reader.R.id.tv_font,
                com.moread.reader.R.id.tv_setting, com.moread.reader.R.id.tv_search, com.moread.reader.R.id.tv_auto_page};
        for (int i = 0; i < entries.length; i++) {
            app.reader.ReadMenuActionRunner action = new app.reader.ReadMenuActionRunner(this, i);
            findViewById(entries[i]).setOnClickListener(v -> action.invoke());
        }
        // A long press on read aloud closes the menu, then opens the read-aloud panel (ReadBookActivity.onMenuAction).
        findViewById(com.moread.reader.R.id.tv_read_aloud).setOnLongClickListener(new app.explore.ViewLongClickListener(this, 1));
        binding.menuCenter.setOnClickListener(v -> closeMenu(this, null, 0));
        findViewById(com.moread.reader.R.id.tv_highlight_rule).setOnClickListener(v -> openForBook(this, io.legado.app.ui.highlight.HighlightRuleActivity.class));
        binding.tvPre.setOnClickListener(v -> openChapter(app.autotask.BookSession.durChapterIndex - 1));
        binding.tvNext.setOnClickListener(v -> openChapter(app.autotask.BookSession.durChapterIndex + 1));
        // The chapter address: a long press asks whether to open it in the browser. A long press on the source's own
        // button runs the source's long-click event.
        binding.tvChapterUrl.setOnLongClickListener(new app.reader.ReadMenuLongClickListener(this, 0));
        findViewById(com.moread.reader.R.id.tv_custom_btn).setOnLongClickListener(new app.reader.ReadMenuLongClickListener(this, 1));
        // The brightness bar's indicator takes the accent colour once the menu is laid out.
        post(new app.sidesheet.SheetTask(this, context.getColor(com.moread.reader.R.color.accent), 7));
    }

    /** The source's own button shows while the book's source has one. */
    public void upCustomButton() {
        io.legado.app.data.entities.BookSource source = app.autotask.BookSession.bookSource;
        findViewById(com.moread.reader.R.id.tv_custom_btn).setVisibility(source != null && source.getCustomButton() ? VISIBLE : GONE);
    }

    /** Opens chapter index at its first page and shows it. */
    private void openChapter(int index) {
        if (app.autotask.BookSession.openChapter(index, false)) {
            ((ReadBookActivity) getReadActivity(this)).upContent(0, true);
        }
    }

    /** Shows the menu (the reader's showMenu), then runs onShown if given; mask is Kotlin's default-argument mask. */
    public static void show$default(ReadMenu menu, kotlin.jvm.functions.Function0 onShown, int mask) {
        Activity activity = getReadActivity(menu);
        if (activity instanceof ReadBookActivity) ((ReadBookActivity) activity).showMenu();
        if (onShown != null) onShown.invoke();
    }

    /** The page label beside the chapter buttons: the page shown of the chapter's pages. */
    public void upSeekBarText() {
        io.legado.app.ui.book.read.page.entities.TextChapter chapter = app.autotask.BookSession.curTextChapter;
        binding.tvPageProgress.setText(chapter == null ? ""
                : (app.autotask.BookSession.durPageIndex + 1) + "/" + chapter.getPageSize());
    }

    public void setCanShowMenu(boolean canShowMenu) {
        this.canShowMenu = canShowMenu;
    }

    public boolean getCanShowMenu() {
        return canShowMenu;
    }

    /** The activity the menu is shown in (the same as getReadActivity). */
    public static Activity getActivity(ReadMenu menu) {
        return getReadActivity(menu);
    }

    /** The activity the menu is shown in. */
    public static Activity getReadActivity(ReadMenu menu) {
        Context context = menu.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalStateException("ReadMenu is not shown in an activity");
    }

    /**
     * An item of the menu's overflow popup was picked: "disableSource" turns off the source of the book being read
     * (on a background thread); the popup is then dismissed, whatever the action.
     */
    public static void handleAction(ReadMenu menu, android.widget.PopupWindow popup, String action) {
        if ("disableSource".equals(action)) {
            io.legado.app.data.entities.Book book = app.autotask.BookSession.book;
            if (book != null) {
                String origin = book.getOrigin();
                new Thread(() -> {
                    app.core.BookSourceDao dao = io.legado.app.data.AppDatabaseKt.getAppDb().bookSourceDao();
                    io.legado.app.data.entities.BookSource source = dao.getBookSource(origin);
                    if (source != null) {
                        source.setEnabled(false);
                        dao.insert(source);
                    }
                }, "disableSource").start();
            }
        }
        popup.dismiss();
    }

    /**
     * Closes the menu (runMenuOut in the Kotlin original) and then runs onClosed, if any. mask is
     * the original's default-argument mask; the close here has no animation to choose.
     */
    public static void closeMenu(ReadMenu menu, kotlin.jvm.functions.Function0 onClosed, int mask) {
        menu.setVisibility(GONE);
        if (onClosed != null) {
            onClosed.invoke();
        }
    }

    /** A dialog opened from the menu has closed: the menu shows again. */
    public void resumeAfterDialog() {
        setVisibility(VISIBLE);
    }

    /** Closes the menu and opens the screen cls for the book being read (its bookUrl as extra). */
    private static void openForBook(ReadMenu menu, Class<?> cls) {
        closeMenu(menu, () -> {
            Activity activity = getReadActivity(menu);
            android.content.Intent intent = new android.content.Intent(activity, cls);
            io.legado.app.data.entities.Book book = app.autotask.BookSession.book;
            if (book != null) intent.putExtra("bookUrl", book.getBookUrl());
            activity.startActivity(intent);
            return kotlin.Unit.INSTANCE;
        }, 0);
    }

    /** Menu entry "table of contents": opens the chapter list of the book. */
    public static void openChapterList(ReadMenu menu) {
        closeMenu(menu, () -> {
            Activity activity = getReadActivity(menu);
            android.content.Intent intent = new android.content.Intent(activity, io.legado.app.ui.book.toc.TocActivity.class);
            io.legado.app.data.entities.Book book = app.autotask.BookSession.book;
            if (book != null) intent.putExtra("bookUrl", book.getBookUrl());
            // The chapter, bookmark or highlight picked there comes back to the reader.
            activity.startActivityForResult(intent, ReadBookActivity.REQUEST_CODE);
            return kotlin.Unit.INSTANCE;
        }, 0);
    }

    /** Menu entry "read aloud": starts the read-aloud service, or shows its control panel while it runs. */
    public static void openReadAloud(ReadMenu menu) {
        closeMenu(menu, () -> {
            Activity activity = getReadActivity(menu);
            if (io.legado.app.service.ReadAloudService.isRun && activity instanceof androidx.fragment.app.FragmentActivity) {
                new app.readaloud.ReadAloudDialog().show(((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager(), "readAloud");
                return kotlin.Unit.INSTANCE;
            }
            activity.startService(new android.content.Intent(activity, io.legado.app.service.HttpReadAloudService.class));
            return kotlin.Unit.INSTANCE;
        }, 0);
    }

    /** Menu entry "style": the style panel over the page. */
    public static void openStyleSettings(ReadMenu menu) {
        closeMenu(menu, () -> {
            Activity activity = getReadActivity(menu);
            if (activity instanceof androidx.fragment.app.FragmentActivity) {
                app.parse.ActivityStarterKt.show((androidx.fragment.app.FragmentActivity) activity,
                        new io.legado.app.ui.book.read.config.ReadStyleDialog());
            }
            return kotlin.Unit.INSTANCE;
        }, 0);
    }

    /** Menu entry "more settings": the reading screen's settings panel. */
    public static void openMoreSettings(ReadMenu menu) {
        closeMenu(menu, () -> {
            Activity activity = getReadActivity(menu);
            if (activity instanceof ReadBookActivity) ((ReadBookActivity) activity).showSettingsFragment();
            return kotlin.Unit.INSTANCE;
        }, 0);
    }

    /** Menu entry "search": searches the text of the book. */
    public static void openSearch(ReadMenu menu) {
        openForBook(menu, io.legado.app.ui.book.searchContent.SearchContentActivity.class);
    }

    /** Menu entry "auto page": turns automatic page turning on or off on the reading screen. */
    public static void toggleAutoPage(ReadMenu menu) {
        closeMenu(menu, () -> {
            Activity activity = getReadActivity(menu);
            if (activity instanceof ReadBookActivity) {
                ReadBookActivity screen = (ReadBookActivity) activity;
                screen.toggleAutoPage();
            }
            return kotlin.Unit.INSTANCE;
        }, 0);
    }
}
