/*
 * Packs many unrelated three-argument callbacks into one Function3 class. The type number set at
 * construction picks a branch in invoke, and the single adapter field is cast to whatever that
 * branch expects, so a type paired with the wrong object fails with a ClassCastException. The
 * branches forward their arguments to several targets: a list adapter's range-change notification,
 * an error callback, channel and mutex select helpers, a source-edit name setter, source-change
 * listeners, a direct-link rule setter, a semaphore release, or a key menu popup. Most branches
 * return Unit; types 2 and 7 return a newly built lambda object instead.
 */
package app.adapter;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.changesource.ChapterListFragment;
import app.changesource.ReadBookHost;
import app.changesource.SourceChangeFragment;
import app.changesource.SourceChangeListener;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.cover.DirectLinkUploadFragment;
import app.export.ResourceUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import app.intrinsics.ContainerIds;
import app.intrinsics.ObjectsUtils;
import app.keyconfig.KeyConfigFragment;
import app.keyconfig.KeyMenuPopup;
import app.menu.MenuEntry;
import app.parse.BookFileOps;

import io.legado.app.data.entities.Book;
import io.legado.app.data.entities.BookSource;
import io.legado.app.help.DirectLinkUpload;
import io.legado.app.ui.book.read.ReadBookActivity;
import io.legado.app.ui.book.source.edit.BookSourceEditActivity;

import java.util.List;

public final class ActionDispatcher implements Function3 {
    /**
     * Values 0 to 8 have their own case; any other value reaches the key menu branch.
     */
    public final int type;
    /**
     * The receiver for the chosen branch; its real type depends on type, for example
     * HeaderFooterAdapter for 0 and KeyMenuPopup for the default branch.
     */
    public final Object adapter;

    public ActionDispatcher(Object obj, int i) {
        this.type = i;
        this.adapter = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.type) {
            // Type 0 is wired by AdapterLoaderFactory as the differ's change callback and takes
            // (start, count, payload), with the two integers arriving boxed.
            case 0:
                ((HeaderFooterAdapter) this.adapter).notifyItemRangeChanged(((Integer) obj).intValue(), ((Integer) obj2).intValue(), obj3);
                return Unit.INSTANCE;
            case 1:
                ((Function1) this.adapter).invoke((Throwable) obj); return Unit.INSTANCE;
            case 2:
                // Type 2 ignores the second argument and builds a lambda over the channel, the
                // select instance and the third argument.
                return new app.callback.TripleLambda(0, obj3, (kotlinx.coroutines.channels.BufferedChannel) this.adapter, (kotlinx.coroutines.selects.SelectInstance) obj);
            case 3:
                ((BookSourceEditActivity) this.adapter).applyName((String) obj2);
                return Unit.INSTANCE;
            case 4: {
                SourceChangeFragment fragment = (SourceChangeFragment) this.adapter;
                Book book = (Book) obj;
                List list = (List) obj2;
                BookSource source = (BookSource) obj3;
                SourceChangeListener listener = fragment.getChangeListener();
                // The change listener may be absent, in which case the new source, book and
                // chapter list are dropped silently.
                if (listener != null) {
                    listener.onSourceChanged(source, book, list);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                ChapterListFragment fragment = (ChapterListFragment) this.adapter;
                Book book = (Book) obj;
                List list = (List) obj2;
                BookSource source = (BookSource) obj3;
                ReadBookHost host = fragment.getReadBookHost();
                // Any non-null host is cast to ReadBookActivity before the source change is passed
                // on.
                if (host != null) {
                    ((ReadBookActivity) host).onSourceChanged(source, book, list);
                }
                return Unit.INSTANCE;
            }
            case 6:
                ((DirectLinkUploadFragment) this.adapter).applyRule((DirectLinkUpload.Rule) obj2);
                return Unit.INSTANCE;
            case 7:
                // Type 7 returns a lambda over the mutex and the second argument; the first and
                // third arguments are not used.
                return new app.callback.ChannelLambda(5, (kotlinx.coroutines.sync.MutexImpl) this.adapter, obj2);
            case 8:
                ((kotlinx.coroutines.sync.SemaphoreAndMutexImpl) this.adapter).release(); return Unit.INSTANCE;
            default: {
                KeyMenuPopup popup = (KeyMenuPopup) this.adapter;
                MenuEntry menuEntry = (MenuEntry) obj2;
                // The menu entry's key decides the action: "keyConfig" opens the key configuration
                // screen, and any other key is passed to the popup listener.
                String str = (String) menuEntry.key;
                if (ObjectsUtils.equal(str, "keyConfig")) {
                    FragmentActivity activity = BookFileOps.findActivity(popup.getContentView());
                    // If no activity can be found from the popup's content view, choosing
                    // keyConfig does nothing.
                    if (activity != null) {
                        androidx.fragment.app.i_2 keyConfigFragment;
                        try {
                            // The fragment is created reflectively through its no-arg constructor;
                            // checked exceptions such as InstantiationException escape through
                            // sneakyThrow without being wrapped.
                            keyConfigFragment = (androidx.fragment.app.i_2) KeyConfigFragment.class.newInstance();
                        } catch (Throwable e) {
                            throw sneakyThrow(e);
                        }
                        // An empty arguments bundle is attached before the fragment is shown in
                        // the main container.
                        keyConfigFragment.setArguments(new Bundle());
                        ResourceUtils.showFragmentByClass(ContainerIds.MAIN, KeyConfigFragment.class, keyConfigFragment, activity.getSupportFragmentManager());
                    }
                } else {
                    popup.listener.onKeyChanged(str);
                }
                return Unit.INSTANCE;
            }
        }
    }

    // Rethrows checked exceptions from reflective instantiation unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
