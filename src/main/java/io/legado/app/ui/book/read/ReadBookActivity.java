package io.legado.app.ui.book.read;

import app.changesource.ReadBookHost;
import app.changesource.SourceChangeListener;

import io.legado.app.data.AppDatabaseKt;
import io.legado.app.data.entities.Book;
import io.legado.app.data.entities.BookSource;

import java.util.List;

/**
 * The reading screen, on BaseReadActivity: the page view shows the book of the intent
 * (IntentIdleHandler at the first idle moment), its menus open over it, text is selected on the page.
 */
public class ReadBookActivity extends app.reader.BaseReadActivity implements ReadBookHost, SourceChangeListener,
        app.reader.HighlightPopupHost, app.readview.highlight.ContentCallback, app.reader.TextActionMenu.CallBack,
        app.reader.HighlightSettingsView, app.font.FontPathHolder {

    /** Whether automatic page turning is on (the read menu's "auto page" entry turns it on and off). */
    public boolean autoPage;

    /** The request code of the reader's own results. */
    public static final int REQUEST_CODE = 1;
    public static final int stable = REQUEST_CODE;

    /** Another screen changed a book: the chapter shown is loaded again when it is the book being read. */
    public void onBookChanged(events.BookChangeEvent event) {
        io.legado.app.data.entities.Book book = app.autotask.BookSession.book;
        if (book != null && book.getBookUrl().equals(event.bookUrl)) app.autotask.BookSession.INSTANCE.loadContent(false, null);
    }

    /** Leaving a book that is not on the bookshelf asks whether to add it first. */
    @Override
    public void finish() {
        io.legado.app.data.entities.Book book = app.autotask.BookSession.book;
        if (book != null && AppDatabaseKt.getAppDb().getBookDao().getBook(book.getBookUrl()) == null) {
            app.dialog.DialogHelper.alert(this, com.moread.reader.R.string.add_to_bookshelf, null,
                    new app.reader.AddBookShelfAction(this, book, 1));
            return;
        }
        finishReading();
    }

    /** Leaves the reading screen. */
    public void finishReading() {
        super.finish();
    }

    /** When the reading session began (ms), or 0 while not reading. */
    private long readStart;

    @Override
    public void onActivityCreated(android.os.Bundle savedInstanceState) {
        app.autotask.BookSession.activity = this;
        getBinding().readView.getCurPage().binding.contentTextView.callBack = this;
        // A handle dragged moves its end of the selection to the text above its tip; once dragged past the other
        // end it moves that end (SelectionAdjustAction swaps them), until the finger is lifted.
        android.view.View.OnTouchListener handleDrag = (v, event) -> {
            io.legado.app.ui.book.read.page.ContentTextView content = getBinding().readView.getCurPage().binding.contentTextView;
            if (event.getActionMasked() == android.view.MotionEvent.ACTION_DOWN) content.reverseStartCursor = content.reverseEndCursor = false;
            if (event.getActionMasked() != android.view.MotionEvent.ACTION_MOVE) return true;
            boolean left = v == getBinding().cursorLeft;
            int[] offset = contentOffset();
            float x = v.getX() + event.getX() + (left ? 0.5f : -0.5f) * v.getWidth() - offset[0], y = v.getY() + event.getY() - v.getHeight() - offset[1];
            if (left != (left ? content.reverseStartCursor : content.reverseEndCursor)) content.selectStartMove(x, y);
            else content.selectEndMove(x, y);
            return true;
        };
        getBinding().cursorLeft.setOnTouchListener(handleDrag);
        getBinding().cursorRight.setOnTouchListener(handleDrag);
        android.os.Looper.myQueue().addIdleHandler(new app.reader.IntentIdleHandler(this));
        getSupportFragmentManager().setFragmentResultListener("highlightColor", this, this::onHighlightColor);
        eventbus.EventBus.get("upConfig").observe(this, value -> {
            if (!isDestroyed()) getBinding().readView.upStyle();
            return kotlin.Unit.INSTANCE;
        });
        // The read menu's title bar: edit the chapter's content.
        android.widget.Toolbar titleBar = getBinding().readMenu.binding.titleBar;
        titleBar.getMenu().add(0, com.moread.reader.R.id.menu_edit_content, 0, com.moread.reader.R.string.edit_content);
        // ... the text view of the chapter (app.binding2.ReaderService), which follows the page shown,
        // ... or edit it as HTML in the web editor.
        titleBar.getMenu().add(0, com.moread.reader.R.id.menu_text_view, 0, com.moread.reader.R.string.text_view);
        titleBar.getMenu().add(0, com.moread.reader.R.id.menu_web_edit, 0, com.moread.reader.R.string.web_edit);
        titleBar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == com.moread.reader.R.id.menu_text_view) app.binding2.ReaderService.show(this);
            else app.parse.ActivityStarterKt.show(this, item.getItemId() == com.moread.reader.R.id.menu_web_edit
                    ? new app.binding2.WebEditorDialog() : new app.reader.ContentEditDialog());
            return true;
        });
        // The floating view (the shared WebView) is kept in this screen's window while it lives.
        new app.actionmenu.ViewFactory(this, 1).invoke();
        app.parse.FileUtils.getDefaultPreferences(this).registerOnSharedPreferenceChangeListener(reviewSwitchListener);
    }

    /** Read by compiled callers only to make sure the class is initialised. */
    public static int c1;

    /** The Nostr review switch ("nostrReview") is taken, then app.export.PrefListener kind 1 follows it. */
    private final app.export.PrefListener reviewPrefListener = new app.export.PrefListener(this, 1);
    private final android.content.SharedPreferences.OnSharedPreferenceChangeListener reviewSwitchListener = (prefs, key) -> {
        if ("nostrReview".equals(key)) app.config.ReviewSettings.enabled = prefs.getBoolean(key, true);
        reviewPrefListener.onSharedPreferenceChanged(prefs, key);
    };

    /**
     * The review switch changed: every review count kept is dropped and the chapter is laid out again, with its
     * counts loaded again while reviews are on.
     */
    public void refreshReviews() {
        for (java.util.Map<?, ?> cache : java.util.Arrays.<java.util.Map<?, ?>>asList(reviewSummaryCache, nostrSummaryCache,
                unlocatedReviewCache, percentPositionCache, reviewOrigins)) {
            synchronized (cache) {
                cache.clear();
            }
        }
        synchronized (nostrLoadingKeys) {
            nostrLoadingKeys.clear();
        }
        synchronized (summaryLoadingKeys) {
            summaryLoadingKeys.clear();
        }
        reviewLoadingKey = null;
        io.legado.app.ui.book.read.page.entities.TextChapter chapter = app.autotask.BookSession.curTextChapter;
        if (chapter != null) chapter.reviewCounts = java.util.Collections.emptyMap();
        getBinding().readView.upStyle();
        app.reader.NostrReviewSummary.load(this);
        app.reader.SourceReviewSummary.load(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setReadingActive(true);
        new app.reader.ReadBookRunnable(this, 0).run();
    }

    @Override
    protected void onPause() {
        setReadingActive(false);
        app.autotask.BookSession.INSTANCE.saveProgress(false);
        new app.reader.ReadBookFactory(this, 7).invoke();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        app.parse.FileUtils.getDefaultPreferences(this).unregisterOnSharedPreferenceChangeListener(reviewSwitchListener);
        if (app.autotask.BookSession.activity == this) app.autotask.BookSession.activity = null;
        super.onDestroy();
    }

    /**
     * Starts or ends the timing of a reading session (auto paging and dialogs pause it); at its end the time read
     * is added to the book's read record on this device.
     */
    public void setReadingActive(boolean active) {
        if (active) {
            if (readStart == 0) readStart = System.currentTimeMillis();
            return;
        }
        io.legado.app.data.entities.Book book = app.autotask.BookSession.book;
        if (readStart != 0 && book != null) {
            String deviceId = (String) new app.provider.LazyServiceProvider(25).invoke();
            new app.data.converters.ValueConverter(22).invoke(
                    new io.legado.app.data.entities.ReadRecord(deviceId, book.getBookUrl(), 0L), System.currentTimeMillis() - readStart);
        }
        readStart = 0;
    }

    /** Turns a page in direction. */
    public void turnPage(direction.PageDirection direction) {
        getBinding().readView.fillPage(direction);
    }

    /** A page is shown: the menu's chapter and page labels follow. */
    public void onPageShown() {
        new app.reader.ReadBookRunnable(this, 4).run();
        app.reader.NostrReviewSummary.load(this);
        app.reader.SourceReviewSummary.load(this);
        app.binding2.ReaderService textView = app.binding2.ReaderService.shownIn(this);
        if (textView != null) textView.follow();
    }

    /**
     * Turns automatic page turning on (a page every ReadBookConfig.autoReadSpeed seconds; with the scroll animation
     * the next page is revealed over that time) or off.
     */
    public void toggleAutoPage() {
        app.readview.highlight.AutoPager pager = getBinding().readView.getAutoPager();
        if (pager.isRunning) {
            pager.stop();
            autoPage = false;
        } else {
            pager.isRunning = true;
            pager.pageTurnMode = io.legado.app.help.config.ReadBookConfig.getPageAnim() != 3;
            getBinding().readView.getCurPage().binding.contentTextView.setSelectAble(false);
            pager.resume();
            autoPage = true;
        }
    }

    /** Where the page's text view stands on the root layout that holds the handles (their x, y). */
    private int[] contentOffset() {
        int[] content = new int[2], root = new int[2];
        getBinding().readView.getCurPage().binding.contentTextView.getLocationInWindow(content);
        ((android.view.View) getBinding().cursorLeft.getParent()).getLocationInWindow(root);
        return new int[] {content[0] - root[0], content[1] - root[1]};
    }

    @Override
    public void upSelectedStart(float x, float y, float top) {
        android.widget.ImageView cursor = getBinding().cursorLeft;
        int[] offset = contentOffset();
        cursor.setX(x + offset[0] - cursor.getWidth());
        cursor.setY(y + offset[1]);
        cursor.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public void upSelectedEnd(float x, float y) {
        android.widget.ImageView cursor = getBinding().cursorRight;
        int[] offset = contentOffset();
        cursor.setX(x + offset[0]);
        cursor.setY(y + offset[1]);
        cursor.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public void onTextSelected() {
        getBinding().readView.setTextSelected(true);
        if (showTextActionMenu) {
            android.widget.ImageView cursor = getBinding().cursorLeft;
            textActionMenu.getValue().show(getBinding().textMenuPosition, (int) cursor.getX(), Math.max(0, (int) cursor.getY() - 120));
        }
    }

    @Override
    public void onCancelSelect() {
        if (textActionMenu.isInitialized()) textActionMenu.getValue().dismiss();
        getBinding().cursorLeft.setVisibility(android.view.View.INVISIBLE);
        getBinding().cursorRight.setVisibility(android.view.View.INVISIBLE);
        getBinding().readView.setTextSelected(false);
    }

    /** The popup of an image's actions (show, refresh, save, menu, select folder). */
    public final kotlin.Lazy<popup.ItemsPopupWindow> imageMenuPopup =
            kotlin.LazyKt.lazy(() -> new popup.ItemsPopupWindow(this));
    /** The same popup, as the image actions name it. */
    public final kotlin.Lazy<popup.ItemsPopupWindow> imagePopupLazy = imageMenuPopup;

    /** The image waiting for the folder being picked, or null. */
    private String pendingImageSrc;

    /**
     * Picks the folder images are saved in (the input may set the picker's params; its value is the image to
     * save there once picked). The folder picked is remembered as "imagePath".
     */
    public final androidx.activity.result.ActivityResultLauncher<kotlin.jvm.functions.Function1<files.FilePickerParams, kotlin.Unit>> folderLauncher =
            registerForActivityResult(new androidx.activity.result.contract.ActivityResultContract<kotlin.jvm.functions.Function1<files.FilePickerParams, kotlin.Unit>, android.net.Uri>() {
                private final contract.DocumentPickContract picker = new contract.DocumentPickContract();

                @Override
                public android.content.Intent createIntent(android.content.Context context, kotlin.jvm.functions.Function1<files.FilePickerParams, kotlin.Unit> input) {
                    files.FilePickerParams params = new files.FilePickerParams();
                    if (input != null) input.invoke(params);
                    pendingImageSrc = params.value;
                    return picker.createIntent(context, input);
                }

                @Override
                public android.net.Uri parseResult(int resultCode, android.content.Intent intent) {
                    return picker.parseResult(resultCode, intent);
                }
            }, this::onImageFolderChosen);

    private void onImageFolderChosen(android.net.Uri folder) {
        String src = pendingImageSrc;
        pendingImageSrc = null;
        if (folder == null) return;
        utils.CacheStore.get(15, null).put("imagePath", folder.toString());
        if (src != null) getViewModel().saveImage(folder, src);
    }

    /** Shows the read menu over the page, with the book's name and the chapter's title; a selection is dropped. */
    public void showMenu() {
        ReadMenu menu = findReadMenu(getWindow().getDecorView());
        if (menu == null) return;
        new app.reader.ReadBookRunnable(this, 1).run();
        new app.reader.ReadBookRunnable(this, 4).run();
        menu.setVisibility(android.view.View.VISIBLE);
    }

    private final android.os.Handler timerHandler = new android.os.Handler(android.os.Looper.getMainLooper());
    private final Runnable screenOffRunnable = (Runnable) new app.reader.ReadBookFactory(this, 9).invoke();
    /** The menu over selected text. */
    public final kotlin.Lazy<app.reader.TextActionMenu> textActionMenu = kotlin.LazyKt.lazy(new app.reader.ReadBookFactory(this, 0));
    /** Page turns by key, one per burst of presses. */
    private final kotlin.Lazy<app.parse.Debouncer> nextPageDebounce = kotlin.LazyKt.lazy(new app.reader.ReadBookFactory(this, 2));
    private final kotlin.Lazy<app.parse.Debouncer> prevPageDebounce = kotlin.LazyKt.lazy(new app.reader.ReadBookFactory(this, 3));
    /** Whether the text action menu shows once a selection is made, and whether one waits to show. */
    public boolean showTextActionMenu = true;
    public boolean textActionMenuPending;
    /** Whether a progress sync runs. */
    public boolean isSyncing;

    /** The word of the last search in the book. */
    public static final class SearchViewModel {
        public String query = "";
    }

    private final SearchViewModel searchViewModel = new SearchViewModel();

    public SearchViewModel getSearchViewModel() {
        return searchViewModel;
    }

    /**
     * Selects the search hit of query at the chapter offset position on the page shown (TextSelectionAction):
     * within one line, or from its line onto the next one.
     */
    public void selectSearchResult(String query, int position) {
        io.legado.app.ui.book.read.page.entities.TextPage page = getBinding().readView.getCurTextPage();
        if (page == null) return;
        searchViewModel.query = query;
        for (int lineIndex = page.getLineSize() - 1; lineIndex >= 0; lineIndex--) {
            io.legado.app.ui.book.read.page.entities.TextLine line = page.getLine(lineIndex);
            if (line.isTitle() || line.getChapterPosition() > position) continue;
            // A paragraph's first line starts with its indent, which has no place in the chapter's text.
            int indent = line.getText().startsWith("\u3000\u3000") ? 2 : 0;
            int column = position - line.getChapterPosition() + indent;
            if (column >= line.getCharSize()) return;
            int end = column + query.length() - 1;
            if (end < line.getCharSize()) {
                new app.reader.TextSelectionAction(this, lineIndex, column, 0, 0).invoke();
            } else if (lineIndex + 1 < page.getLineSize()) {
                new app.reader.TextSelectionAction(this, lineIndex, column, 1, end - line.getCharSize()).invoke();
            }
            return;
        }
    }

    /** The volume keys turn pages. */
    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (keyCode == android.view.KeyEvent.KEYCODE_VOLUME_DOWN) {
            nextPageDebounce.getValue().invoke();
            return true;
        }
        if (keyCode == android.view.KeyEvent.KEYCODE_VOLUME_UP) {
            prevPageDebounce.getValue().invoke();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /** A chapter finished loading: its page shows. */
    public static void handleLoadFinished(ReadBookActivity activity) {
        activity.upContent(0, false);
    }

    /** Read aloud stopped: its service ends. */
    public static void handleReadAloudStop(ReadBookActivity activity) {
        activity.stopService(new android.content.Intent(activity, io.legado.app.service.HttpReadAloudService.class));
    }

    /** Auto paging ended (the book's last page): the pager stops and the menu follows. */
    public static void handleAutoPageStop(ReadBookActivity activity) {
        activity.getBinding().readView.getAutoPager().stop();
        activity.autoPage = false;
        activity.updateMenuState();
    }

    /** Style changes made while a panel was open take effect: the pages are laid out again. */
    public void applyPendingSettings() {
        getBinding().readView.upStyle();
    }

    @Override
    public String getSelectedText() {
        return getBinding().readView.getCurPage().binding.contentTextView.getSelectedText();
    }

    /** The text action menu's highlight and bookmark entries save the selection as one, and the pages redraw. */
    @Override
    public boolean onMenuItemSelected(int itemId) {
        if (itemId != com.moread.reader.R.id.menu_highlight && itemId != com.moread.reader.R.id.menu_bookmark) return false;
        io.legado.app.ui.book.read.page.ContentTextView view = getBinding().readView.getCurPage().binding.contentTextView;
        io.legado.app.ui.book.read.page.entities.TextPage page = view.textPage;
        io.legado.app.data.entities.Book book = app.autotask.BookSession.book;
        if (page == null || book == null) return true;
        int start = page.getLine(view.selectStart.getLineIndex()).getChapterPosition() + view.selectStart.getColumnIndex();
        int end = page.getLine(view.selectEnd.getLineIndex()).getChapterPosition() + view.selectEnd.getColumnIndex() + 1;
        String text = view.getSelectedText();
        if (itemId == com.moread.reader.R.id.menu_bookmark) {
            io.legado.app.data.entities.Bookmark bookmark = new io.legado.app.data.entities.Bookmark(System.currentTimeMillis(), book.getName(),
                    book.getAuthor(), page.getChapterIndex(), start, page.getTitle(), text, "");
            new Thread(() -> androidx.room.util.DBUtil.performBlocking(AppDatabaseKt.getAppDb(), false, true,
                    connection -> { new app.core.InsertAdapter(5).e(connection, new Object[]{bookmark}); return null; }), "addBookmark").start();
            return true;
        }
        io.legado.app.data.entities.BookHighlight highlight = new io.legado.app.data.entities.BookHighlight(System.currentTimeMillis(),
                book.getName(), book.getAuthor(), page.getChapterIndex(), start, end, page.getTitle(), text, "", "");
        highlight.applyStyle(io.legado.app.help.HighlightPresetProvider.INSTANCE.getPresets().get(0));
        new Thread(() -> {
            AppDatabaseKt.getAppDb().getBookHighlightDao().insert(highlight);
            runOnUiThread(() -> upContent(0, false));
        }, "addHighlight").start();
        return true;
    }

    /** The bar over the highlight last pressed. */
    public app.reader.HighlightActionPopup highlightPopup;

    /**
     * A press on a highlight (a BookHighlight of the book, or a HighlightRule's match) selects it and shows its
     * action bar at x, y over the page.
     */
    public boolean onHighlightClick(Object highlight, int x, int y) {
        if (highlight instanceof io.legado.app.data.entities.BookHighlight) {
            selectedHighlight = (io.legado.app.data.entities.BookHighlight) highlight;
            highlightPopup = new app.reader.HighlightActionPopup(this, this);
        } else {
            selectedHighlightRule = (io.legado.app.data.entities.HighlightRule) highlight;
            highlightPopup = new app.reader.HighlightActionPopup((android.content.Context) this, (app.reader.HighlightPopupHost) this);
        }
        highlightPopup.showAtLocation(getBinding().readView, android.view.Gravity.TOP | android.view.Gravity.START, x, y);
        return true;
    }

    /** The selected highlight's style, as the style editor shows it. */
    @Override
    public io.legado.app.help.HighlightStyle getHighlightStyle() {
        return selectedHighlight == null ? new io.legado.app.help.HighlightStyle() : selectedHighlight.styleObj();
    }

    /** The style editor changed the selected highlight's style: it is saved and the pages redraw. */
    @Override
    public void setHighlightStyle(io.legado.app.help.HighlightStyle style) {
        io.legado.app.data.entities.BookHighlight highlight = selectedHighlight;
        if (highlight == null) return;
        highlight.applyStyle(style);
        new Thread(() -> {
            AppDatabaseKt.getAppDb().getBookHighlightDao().update(highlight);
            runOnUiThread(() -> upContent(0, false));
        }, "saveHighlight").start();
    }

    /** The colour of the style editor's channel id, being picked. */
    private int pickingColorId;

    /** The style editor asks for a colour of its channel id (color the one set now). */
    @Override
    public void setRange(int id, int color, boolean withAlpha) {
        pickingColorId = id;
        int[] colors = withAlpha ? app.reader.text.ColorArrays.colors : app.reader.text.ColorArrays.opaqueColors;
        app.binding2.ColorPickers.INSTANCE.showColorPicker(getSupportFragmentManager(), "highlightColor",
                color == 0 ? colors[0] : color, withAlpha, colors);
    }

    /** The style editor's font row: the highlight's font is picked in the font dialog. */
    @Override
    public void setTitle(String fontPath) {
        openFontSelector(fontPath);
    }

    @Override
    public void openFontSelector(String tag) {
        app.parse.ActivityStarterKt.show(this, new app.font.FontSelectDialog());
    }

    @Override
    public String getFontPath() {
        return getHighlightStyle().getFontPath();
    }

    /** The font picked for the selected highlight. */
    @Override
    public void setFontPath(String path) {
        io.legado.app.help.HighlightStyle s = getHighlightStyle();
        setHighlightStyle(new io.legado.app.help.HighlightStyle(s.getFill(), s.getFillShape(), s.getTextColor(), s.getBold(), s.getItalic(),
                s.getUnderline(), s.getStrike(), s.getBox(), s.getEmphasis(), s.getShadow(), path == null ? "" : path));
    }

    /** A picked colour goes into the selected highlight's style, and the style editor shows it. */
    private void onHighlightColor(String key, android.os.Bundle result) {
        if (!result.containsKey(app.binding2.ColorPickers.KEY_COLOR)) return;
        setHighlightStyle(app.reader.HighlightStyleEditor.INSTANCE.applyChange(getHighlightStyle(), pickingColorId,
                result.getInt(app.binding2.ColorPickers.KEY_COLOR)));
        androidx.fragment.app.Fragment editor = getSupportFragmentManager().findFragmentByTag("highlightStyle");
        if (editor instanceof app.reader.HighlightStyleFragment) ((app.reader.HighlightStyleFragment) editor).refresh();
    }

    /** The contents screen's result (a chapter, bookmark or highlight picked): the reader goes there. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE || resultCode != RESULT_OK || data == null) return;
        int index = data.getIntExtra("index", app.autotask.BookSession.durChapterIndex);
        int chapterPos = data.getIntExtra("chapterPos", 0);
        // The chapter is read off the main thread (a book source's from its site), then shown at the place.
        new Thread(() -> {
            if (index == app.autotask.BookSession.durChapterIndex || app.autotask.BookSession.openChapter(index, false)) {
                app.autotask.BookSession.chapterPos = chapterPos;
                app.autotask.BookSession.loadContent(app.autotask.BookSession.INSTANCE, false, 0);
            }
        }, "openChapter").start();
    }

    @Override
    public void onMenuActionFinally() {
        getBinding().readView.getCurPage().cancelSelect(false);
    }
    private kotlinx.coroutines.Job backgroundJob;

    /** The handler of the screen-off timer. */
    public android.os.Handler timerHandler() {
        return timerHandler;
    }

    /** Lets the screen go off again once the reader's keep-light time has passed. */
    public Runnable getScreenOffRunnable() {
        return screenOffRunnable;
    }

    /** How long the screen stays on while reading (ms; the "keep_light" setting in seconds, 0 the system's, negative always). */
    public long getScreenOffDelay() {
        return app.parse.FileUtils.getPrefInt(this, 0, "keep_light") * 1000L;
    }

    public void keepScreenOn(boolean on) {
        setKeepScreenOn(on);
    }

    public kotlinx.coroutines.Job getBackgroundJob() {
        return backgroundJob;
    }

    public void setBackgroundJob(kotlinx.coroutines.Job job) {
        backgroundJob = job;
    }

    /**
     * Reads the progress uploaded to the WebDAV server (ProgressSync), off the main thread as the book opens: a
     * newer one than the book's moves the reader to its chapter; otherwise the reading progress (the chapter and the time) is kept on the bookshelf.
     */
    public void syncReadProgress() {
        io.legado.app.data.entities.Book book = app.autotask.BookSession.book;
        io.legado.app.data.entities.BookProgress remote = book == null ? null
                : io.legado.app.help.storage.ProgressSync.download(this, book);
        if (remote != null && remote.getDurChapterTime() > book.getDurChapterTime()) {
            book.setDurChapterIndex(remote.getDurChapterIndex());
            book.setDurChapterTime(remote.getDurChapterTime());
            io.legado.app.data.AppDatabaseKt.getAppDb().getBookDao().update(book);
            app.autotask.BookSession.resetData(book);
            runOnUiThread(() -> upContent(0, true));
            return;
        }
        app.autotask.BookSession.INSTANCE.saveProgress(true);
    }

    /** Shows the pages again at the reading position. */
    public void updatePageView() {
        getBinding().readView.refreshContent(0, false);
    }

    /** The menu's auto page entry shows whether pages turn by themselves. */
    public void updateMenuState() {
        android.view.View autoPageEntry = findViewById(com.moread.reader.R.id.tv_auto_page);
        if (autoPageEntry != null) autoPageEntry.setSelected(autoPage);
        ReadMenu menu = findReadMenu(getWindow().getDecorView());
        if (menu != null) menu.upCustomButton();
    }

    private static ReadMenu findReadMenu(android.view.View view) {
        if (view instanceof ReadMenu) return (ReadMenu) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ReadMenu found = findReadMenu(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The read menu has closed on a long press of its read-aloud entry: the read-aloud panel (engine, timer) shows. */
    public void onMenuAction() {
        new app.readaloud.ReadAloudDialog().show(getSupportFragmentManager(), "readAloud");
    }

    /**
     * Redraws the reading pages (relativePosition pages from the current one, 0 for all; from the reading
     * position when resetPageOffset).
     */
    public void upContent(int relativePosition, boolean resetPageOffset) {
        getBinding().readView.refreshContent(relativePosition, resetPageOffset);
    }

    /**
     * The book now reads from another source (the change-source dialogs' result): the book as that
     * source gives it is saved to the shelf and the pages and the menu are redrawn (ReadBookChapterCoroutine 1). The
     * new chapter list is not stored.
     */
    @Override
    public void onSourceChanged(BookSource source, Book book, List toc) {
        AppDatabaseKt.getAppDb().bookDao().insert(book);
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT, new app.reader.ReadBookChapterCoroutine(1, this, null));
    }

    /** The read menu shows the chapter and page now read. */
    public void refreshMenu() {
        getBinding().readMenu.upSeekBarText();
    }

    /** The read menu follows the page shown after its relayout (app/legado/tasks/ExploreTask 4). */
    public void reloadContent() {
        refreshMenu();
    }

    /** finishLoading as app/legado/tasks/ExploreTask 4 calls it. */
    public void hideLoading() {
        finishLoading();
    }

    /** Loading is over: the page label and the auto page entry follow the page shown. */
    public void finishLoading() {
        refreshMenu();
        updateMenuState();
    }

    /**
     * Shows the system bars while the read menu is open and hides them (immersive) while only the page shows.
     */
    @SuppressWarnings("deprecation")
    public void updateSystemUi() {
        android.view.View decor = getWindow().getDecorView();
        ReadMenu menu = findReadMenu(decor);
        boolean menuShown = menu != null && menu.getVisibility() == android.view.View.VISIBLE;
        decor.setSystemUiVisibility(menuShown ? android.view.View.SYSTEM_UI_FLAG_VISIBLE
                : android.view.View.SYSTEM_UI_FLAG_FULLSCREEN | android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /** The read menu has been hidden: the system bars follow. */
    public void onMenuHidden() {
        updateSystemUi();
    }

    /** The highlight the highlight popup works on, or null. */
    public io.legado.app.data.entities.BookHighlight selectedHighlight;
    /** The highlight rule whose text was tapped (the rule popup works on it), or null. */
    public io.legado.app.data.entities.HighlightRule selectedHighlightRule;

    /** Opens the highlight style editor (HighlightStyleFragment). */
    @Override
    public void editHighlightStyle() {
        if (selectedHighlight == null) return;
        new app.reader.HighlightStyleFragment().show(getSupportFragmentManager(), "highlightStyle");
    }

    /** Opens the note of the selected highlight. */
    @Override
    public void editHighlightNote() {
        if (selectedHighlight == null) return;
        app.parse.ActivityStarterKt.show(this, new app.reader.HighlightNoteDialog(selectedHighlight));
    }

    /** Opens the rule editor with the highlight's text and style, to highlight every occurrence. */
    @Override
    public void highlightAll() {
        io.legado.app.data.entities.BookHighlight highlight = selectedHighlight;
        if (highlight == null) return;
        app.ui.highlight.HighlightRuleEditDialog dialog = new app.ui.highlight.HighlightRuleEditDialog();
        android.os.Bundle args = new android.os.Bundle();
        args.putString("pattern", highlight.getBookText());
        args.putString("style", highlight.getStyle());
        dialog.setArguments(args);
        app.parse.ActivityStarterKt.show(this, dialog);
    }

    /** Copies the highlighted text to the clipboard. */
    @Override
    public void copyHighlight() {
        if (selectedHighlight == null) return;
        app.parse.FileUtils.copyToClipboard(this, selectedHighlight.getBookText());
    }

    /** Deletes the selected highlight from the highlights table (off the main thread) and redraws the pages. */
    @Override
    public void deleteHighlight() {
        io.legado.app.data.entities.BookHighlight highlight = selectedHighlight;
        if (highlight == null) return;
        selectedHighlight = null;
        new Thread(() -> {
            AppDatabaseKt.getAppDb().getBookHighlightDao().delete(highlight);
            runOnUiThread(() -> upContent(0, false));
        }, "deleteHighlight").start();
    }

    // Paragraph reviews: each chapter's review counts, cached per chapter key; a result for a request
    // or a chapter that is no longer current is dropped, and the current chapter is laid out again with its counts.

    /** The latest review request; results of older ones are dropped. */
    public volatile long reviewRequestId;
    /** The chapter whose source review summary is loading, or null. */
    public volatile String reviewLoadingKey;
    public final java.util.Set<String> summaryLoadingKeys = new java.util.HashSet<>();
    public final java.util.Set<String> nostrLoadingKeys = new java.util.HashSet<>();
    /** The summary shown for each chapter: the counts of every review origin added up. */
    public final java.util.Map<String, app.reader.ReviewSummaryResult> reviewSummaryCache = new java.util.HashMap<>();
    public final java.util.Map<String, app.reader.ReviewSummaryResult> nostrSummaryCache = new java.util.HashMap<>();
    /** Each chapter's review threads that name the book's source but match no paragraph. */
    public final java.util.Map<String, java.util.List> unlocatedReviewCache = new java.util.HashMap<>();
    /** Each chapter's reviewed paragraphs at their percent position through the chapter. */
    public final java.util.Map<String, java.util.Map<Integer, Integer>> percentPositionCache = new java.util.HashMap<>();
    /** Each review origin's ("nostr", "js", the source's rule) summaries by chapter key. */
    private final java.util.Map<String, java.util.Map<String, app.reader.ReviewSummaryResult>> reviewOrigins = new java.util.HashMap<>();

    /** The key under which a chapter's reviews are cached. */
    public static String chapterKeyOf(Book book, int chapterIndex) {
        return book.getBookUrl() + "#" + chapterIndex;
    }

    /** The paragraphs (numbered from 1) that have reviews, with their counts; -1 marks none. */
    public java.util.Map<Integer, Integer> buildParagraphCounts(String chapterKey, java.util.Map counts) {
        java.util.Map<Integer, Integer> result = new java.util.TreeMap<>();
        for (Object entry : counts.entrySet()) {
            java.util.Map.Entry e = (java.util.Map.Entry) entry;
            if (((Number) e.getValue()).intValue() > 0) result.put(((Number) e.getKey()).intValue(), ((Number) e.getValue()).intValue());
        }
        return result;
    }

    /** Keeps where through the chapter (in percent) each reviewed paragraph stands. */
    public void cachePercentPositions(String chapterKey, java.util.Map counts) {
        io.legado.app.ui.book.read.page.entities.TextChapter chapter = app.autotask.BookSession.curTextChapter;
        int paragraphs = chapter == null ? 0 : chapter.getParagraphs().size();
        java.util.Map<Integer, Integer> positions = new java.util.TreeMap<>();
        for (Integer paragraph : buildParagraphCounts(chapterKey, counts).keySet()) {
            if (paragraphs > 0) positions.put(paragraph, paragraph * 100 / paragraphs);
        }
        synchronized (percentPositionCache) {
            percentPositionCache.put(chapterKey, positions);
        }
    }

    /** Takes one origin's summary of a chapter into the shown summary, which adds up every origin's counts. */
    public void syncReview(String origin, String chapterKey, app.reader.ReviewSummaryResult summary) {
        java.util.Map<Integer, Integer> counts = new java.util.TreeMap<>();
        synchronized (reviewOrigins) {
            reviewOrigins.computeIfAbsent(origin, o -> new java.util.HashMap<>()).put(chapterKey, summary);
            for (java.util.Map<String, app.reader.ReviewSummaryResult> byChapter : reviewOrigins.values()) {
                app.reader.ReviewSummaryResult part = byChapter.get(chapterKey);
                if (part == null) continue;
                for (Object entry : part.counts.entrySet()) {
                    java.util.Map.Entry e = (java.util.Map.Entry) entry;
                    counts.merge(((Number) e.getKey()).intValue(), ((Number) e.getValue()).intValue(), Integer::sum);
                }
            }
        }
        synchronized (reviewSummaryCache) {
            reviewSummaryCache.put(chapterKey, new app.reader.ReviewSummaryResult(counts, summary.keys));
        }
    }

    /** An origin's reviews of the current chapter changed: an open comment sheet of it reads them again. */
    public void notifyReviewChanged(int chapterIndex, Book book, String origin) {
        app.reader.NostrReviewSummary.refreshSheet(this, chapterIndex);
    }

    /** The summary of a chapter is known: the current chapter takes its counts. */
    public void postReviewSummary(String chapterKey, int chapterIndex, app.reader.ReviewSummaryResult summary) {
        io.legado.app.ui.book.read.page.entities.TextChapter chapter = app.autotask.BookSession.curTextChapter;
        if (chapter != null && chapter.position == chapterIndex && !summary.counts.equals(chapter.reviewCounts)) {
            chapter.reviewCounts = summary.counts;
            pendingReview = summary;
        }
    }

    /** The shown chapter's summary while it waits to be laid out (its counts changed), or null. */
    public volatile app.reader.ReviewSummaryResult pendingReview;

    /** Lays the chapter out again with its review counts, when it is still the one shown and its counts changed. */
    public void relayoutChapter(Book book, int chapterIndex, io.legado.app.ui.book.read.page.entities.TextChapter chapter, java.util.Map counts) {
        if (chapter != app.autotask.BookSession.curTextChapter || pendingReview == null) return;
        pendingReview = null;
        getBinding().readView.upStyle();
    }

    /** The review summary text of a chapter out of the page that its source's review rule fetched (from url); null when empty. */
    public static String parseReviewSummary(String body, io.legado.app.data.entities.rule.ReviewRule rule, io.legado.app.data.entities.BaseSource source,
            Book book, io.legado.app.data.entities.BookChapter chapter, String url, kotlin.coroutines.CoroutineContext context) {
        return body == null || body.trim().isEmpty() ? null : body.trim();
    }

    /** A source's summary of a chapter is cached: it joins the shown summary, and the chapter is shown with it. */
    public void loadPercentReviews(Book book, io.legado.app.data.entities.BookSource source, io.legado.app.data.entities.rule.ReviewRule rule, int chapterIndex) {
        String chapterKey = chapterKeyOf(book, chapterIndex);
        app.reader.ReviewSummaryResult summary;
        synchronized (reviewSummaryCache) {
            summary = reviewSummaryCache.get(chapterKey);
        }
        syncReview(source.getBookSourceUrl(), chapterKey, summary);
        showReviewSummary(chapterKey, chapterIndex, summary);
    }

    /** Shows a chapter's summary with every origin's counts: their percent positions are kept and the chapter laid out again. */
    public void showReviewSummary(String chapterKey, int chapterIndex, app.reader.ReviewSummaryResult summary) {
        app.reader.ReviewSummaryResult shown;
        synchronized (reviewSummaryCache) {
            shown = reviewSummaryCache.get(chapterKey);
        }
        if (shown == null) shown = summary;
        cachePercentPositions(chapterKey, shown.counts);
        postReviewSummary(chapterKey, chapterIndex, shown);
        relayoutChapter(app.autotask.BookSession.book, chapterIndex, app.autotask.BookSession.curTextChapter, shown.counts);
    }

    /** A review summary could not be loaded: the chapter shows no counts. */
    public void onReviewLoadFailed() {
        reviewLoadingKey = null;
    }
}
