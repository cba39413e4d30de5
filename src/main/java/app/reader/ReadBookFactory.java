/*
 * One Function0 class serves many ReadBookActivity callbacks, chosen by kind. Some kinds build and
 * return objects: menus, debouncers, a runnable or a network monitor. The rest perform an action
 * and return Unit. Kinds 2 and 3 wrap new instances of this class with kinds 8 and 11 in a
 * Debouncer, so forward and backward page turns pass through it.
 */
package app.reader;

import com.moread.reader.R;

import io.legado.app.ui.book.read.ReadBookActivity;

import app.config.AppConfig;
import direction.PageDirection;
import app.parse.AppUtils;
import app.parse.Debouncer;
import app.parse.FileUtils;
import app.autotask.BookSession;
import app.network.NetworkMonitor;
import app.actionmenu.ActionMenuPopup;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReadBookFactory implements Function0 {
    public final int kind;

    public final ReadBookActivity activity;

    public ReadBookFactory(ReadBookActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        ReadBookActivity activity = this.activity;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            // Each kind that returns an object builds a new one on every invoke, so one shared
            // instance has to be kept by the caller.
            case 0: {
                return new TextActionMenu(activity, activity);
            }
            case 1: {
                return new ActionMenuPopup(activity);
            }
            case 2: {
                return new Debouncer(0L, -1L, false, new ReadBookFactory(activity, 8));
            }
            case 3: {
                return new Debouncer(0L, -1L, false, new ReadBookFactory(activity, 11));
            }
            case 4: {
                ReadBookActivity.handleLoadFinished(activity);
                return unit;
            }
            case 5: {
                activity.getBinding().readView.refreshContent(false);
                BookSession.INSTANCE.loadContent(false, null);
                return unit;
            }
            case 6: {
                AppUtils.toast(activity, R.string.upload_book_success);
                return unit;
            }
            // Progress is synced only when sync is enabled, the user is logged in, the activity is
            // not already syncing and BookSession has content; if any check fails, nothing
            // happens.
            case 7: {
                if (AppConfig.isSyncEnabled()) {
                    if (FileUtils.isLoggedIn() && !activity.isSyncing) {
                        BookSession session = BookSession.INSTANCE;
                        if (BookSession.hasContent) {
                            ReadActivityCallback callback = new ReadActivityCallback(activity, 4);
                            BookSession.syncProgress(session, callback, 6);
                        }
                    }
                }
                return unit;
            }
            case 8: {
                activity.turnPage(PageDirection.NEXT);
                return unit;
            }
            case 9: {
                return new ReadBookRunnable(activity, 6);
            }
            case 10: {
                activity.applyPendingSettings();
                return unit;
            }
            case 11: {
                activity.turnPage(PageDirection.PREV);
                return unit;
            }
            case 12: {
                // runOnUiThread runs ReadBookRunnable kind 5 at once when called on the UI thread
                // and posts it otherwise. Kind 9, in contrast, returns a kind 6 runnable without
                // running it.
                activity.runOnUiThread(new ReadBookRunnable(activity, 5));
                return unit;
            }
            case 13: {
                ReadBookActivity.handleReadAloudStop(activity);
                return unit;
            }
            case 14: {
                return new NetworkMonitor(activity);
            }
            // Every kind outside 0 to 14, negatives included, lands here and stops auto-paging.
            default: {
                ReadBookActivity.handleAutoPageStop(activity);
                return unit;
            }
        }
    }
}
