/*
 * Two coroutine bodies for a ReadBookActivity share one suspend-lambda class, and variant picks
 * which one runs. Variant 0 takes the book from BookSession and looks up its current chapter; only
 * if both exist does it open the read menu and then a ChapterListFragment dialog. That dialog gets
 * the book's name and author and the chapter's index and title. Any other variant refreshes the
 * page content and the menu, then ends the loading state. Neither body suspends, so each finishes
 * within one invokeSuspend call and returns Unit.
 */
package app.reader;

import android.os.Bundle;

import app.autotask.BookSession;
import app.changesource.ChapterListFragment;
import app.parse.ActivityStarterKt;
import app.ui.binding.ReadBookBinding;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import runtime.ExceptionUtils;
import kotlin.Unit;
import app.data.AppContext;

import io.legado.app.data.entities.Book;
import io.legado.app.data.entities.BookChapter;
import io.legado.app.ui.book.read.ReadBookActivity;
import io.legado.app.ui.book.read.ReadMenu;

import kotlinx.coroutines.CoroutineScope;

public final class ReadBookChapterCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * create maps 0 to 0 and every other value to 1, so a fresh instance always runs the same body
     * as the one it was created from.
     */
    public final int variant;
    public final ReadBookActivity activity;

    public ReadBookChapterCoroutine(int variant, ReadBookActivity readBookActivity, Continuation continuation) {
        // Arity 2 matches Function2: invoke receives the coroutine scope and the continuation.
        super(2, continuation);
        this.variant = variant;
        this.activity = readBookActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                return new ReadBookChapterCoroutine(0, this.activity, continuation);
            default:
                return new ReadBookChapterCoroutine(1, this.activity, continuation);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // Both branches do the same: build a new instance bound to the given continuation and run
        // its body at once with Unit as the resumed value.
        switch (this.variant) {
            case 0:
                return ((ReadBookChapterCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            default:
                return ((ReadBookChapterCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        ReadBookActivity readBookActivity = this.activity;
        switch (this.variant) {
            case 0:
                // Rethrows if the coroutine was resumed with a failure result, before any UI work
                // is done.
                ExceptionUtils.throwOnFailure(obj);
                Book book = BookSession.book;
                if (book != null) {
                    // The chapter is fetched by the session's current chapter index and the book's
                    // URL; if the book or the chapter is missing, nothing is shown and Unit is
                    // still returned.
                    BookChapter chapter = AppContext.get().getSignerBridge().getChapter(BookSession.durChapterIndex, book.getBookUrl());
                    if (chapter != null) {
                        // Shows the menu, then opens the dialog for the current chapter
                        ReadMenu.show$default(readBookActivity.getBinding().readMenu, null, 3);
                        // Arguments are attached before the fragment is handed to
                        // showDialogFragment, so they are in place when it is first created.
                        ChapterListFragment chapterListFragment = new ChapterListFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("name", book.getName());
                        bundle.putString("author", book.getAuthor());
                        bundle.putInt("chapterIndex", chapter.getIndex());
                        bundle.putString("chapterTitle", chapter.getTitle());
                        chapterListFragment.setArguments(bundle);
                        ActivityStarterKt.showDialogFragment(readBookActivity, chapterListFragment);
                    }
                }
                break;
            default:
                ExceptionUtils.throwOnFailure(obj);
                ReadBookBinding binding = readBookActivity.getBinding();
                // Page content is refreshed before the menu and before finishLoading, so the
                // loading state ends only after the new content has been requested.
                binding.readView.refreshContent(0, true);
                readBookActivity.refreshMenu();
                readBookActivity.finishLoading();
                break;
        }
        return unit;
    }
}
