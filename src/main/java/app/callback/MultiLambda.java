/*
 * Packs many one-argument Kotlin callbacks into one Function1 class. The constructor captures a
 * single target and a kind, and invoke switches on kind to cast the target and p1 and run that
 * branch. The branches cover UI updates, filters, toString helpers for collections and maps, popup
 * menu setup, and the completion of channels, futures and cancellation signals. Some branches
 * return Unit.INSTANCE while others return what their caller needs: a Pair or null, a Boolean, a
 * String, a traversal action or a Throwable. Kind 14 builds new instances of this class to walk a
 * tree recursively.
 */
package app.callback;

import actions.DaoLambda;

import android.content.Context;
import android.content.DialogInterface;
import android.os.CancellationSignal;
import android.view.Menu;
import android.view.MenuItem;

import base.ContextAdapter;

import app.chapterlist.ChapterListFragment;
import app.chapterlist.ChapterListState;
import app.chapterlist.VolumeChapterFragment;

import com.moread.reader.R;

import confirm.ConfirmAction;

import core.EntryType;
import core.Theme;
import core.TypedEntry;

import daos.RssStarDao;

import app.data.AppContext;

import databinding.DialogExportBinding;

import app.dialog.AlertBuilder;
import dialogs.MultiChoiceListener;

import app.lambda2.FunctionDispatch;

import e3.h_2;
import e3.v1_2;

import entries.EntryListAdapter;

import files.FilePickerParams;

import form.FormField;

import io.ktor.http.CodecsKt;
import io.ktor.http.ContentType;
import io.ktor.http.MimesKt;
import io.ktor.http.cio.CIOHeaders;
import io.ktor.server.application.ApplicationEnvironment;
import io.ktor.server.websocket.WebSockets;
import io.legado.app.data.entities.Book;
import io.legado.app.data.entities.BookChapter;
import io.legado.app.data.entities.ExploreContainer;
import io.legado.app.data.entities.RssStar;
import io.legado.app.feed.FeedBook;
import io.legado.app.feed.RecommendFragment;
import io.legado.app.lib.theme.view.ThemeCheckBox;
import io.legado.app.lib.theme.view.ThemeEditText;
import io.legado.app.ui.config.BottomBarSkinActivity;
import io.legado.app.ui.config.ConfigActivity;
import io.legado.app.ui.rss.article.RssSortActivity;
import io.legado.app.ui.widget.anima.RefreshProgressBar;
import io.legado.app.ui.widget.text.TextInputLayout;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import app.bridge.m;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.collections.AbstractMap;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.channels.BroadcastKt;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.future.FutureKt;
import kotlinx.coroutines.internal.ExceptionsConstructorKt;

import lambdas.IntLambda;

import lists.ItemListAdapter;

import app.actionmenu.PopupActionMenu;

import okio.ForwardingFileSystem;
import okio.Path;

import options.ExportOptions;

import pages.ProgressMenuFragment;

import popup.PopupItems;

import settings.RenderConfigFragment;

import utils.Extensions;

/**
 * 统一 lambda 适配器
 * <p>
 * 用 kind 字段区分具体实现
 */
public final class MultiLambda implements Function1 {

    /**
     * Picks the branch of invoke; any value not listed, such as one above 28, runs the final
     * default branch, which casts target to CIOHeaders.
     */
    public final int kind;

    /**
     * The single captured object; each branch casts it to its own type, and kinds 19, 20 and 27
     * never read it.
     */
    public final Object target;


    /**
     * The order is target first, then kind, unlike ChannelLambda and TripleLambda, which take kind
     * first.
     */
    public MultiLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object p1) {
        switch (kind) {
            case 0:
                // Cancels the captured receive channel, passing p1 as the cause.
                kotlinx.coroutines.channels.ChannelsKt.cancelConsumed((ReceiveChannel) target, (Throwable) p1); return Unit.INSTANCE;

            case 1: {
                DialogExportBinding binding = (DialogExportBinding) target;
                // Only true changes the dialog: the range, name and size fields are disabled, the
                // end icon mode is set to 0 and the select box is unchecked; false changes nothing
                // and re-enables nothing.
                boolean isDownloading = (boolean) p1;
                if (isDownloading) {
                    ((ThemeEditText) binding.rangeEditText).setEnabled(false);
                    ((ThemeEditText) binding.nameEditText).setEnabled(false);
                    ((ThemeEditText) binding.sizeEditText).setEnabled(false);
                    ((TextInputLayout) binding.nameInputLayout).setEndIconMode(0);
                    ((ThemeCheckBox) binding.selectCheckBox).setChecked(false);
                }
                return Unit.INSTANCE;
            }

            case 2: {
                ProgressMenuFragment fragment = (ProgressMenuFragment) target;
                Boolean refreshState = (Boolean) p1;
                RefreshProgressBar progressBar = fragment.getBinding().refreshProgressBar;
                // The refresh bar animates while p1 is true, and the start/stop item switches to
                // the stop icon and title, or back to refresh; a missing item is skipped.
                progressBar.setAutoLoading(refreshState);
                if (refreshState) {
                    MenuItem item = fragment.getBinding().toolbar.getMenu().findItem(R.id.menu_start_stop);
                    if (item != null) {
                        item.setIcon(R.drawable.ic_stop_black_24dp);
                        item.setTitle(R.string.stop);
                    }
                } else {
                    MenuItem item = fragment.getBinding().toolbar.getMenu().findItem(R.id.menu_start_stop);
                    if (item != null) {
                        item.setIcon(R.drawable.ic_refresh_black_24dp);
                        item.setTitle(R.string.refresh);
                    }
                }
                // Tint is reapplied to the whole menu after the icon swap, so the newly set
                // drawable is tinted as well.
                Menu menu = fragment.getBinding().toolbar.getMenu();
                Context context = fragment.requireContext();
                Extensions.applyTint(menu, context, Theme.Auto);
                return Unit.INSTANCE;
            }

            case 3: {
                RssSortActivity s0 = (RssSortActivity) target;
                String newTitle = (String) p1;
                s0.getBinding().titleBar.setTitle(newTitle);
                return Unit.INSTANCE;
            }

            case 4: {
                CancellationSignal cancellationSignal = (CancellationSignal) target;
                Throwable th = (Throwable) p1;
                // Only a non-null cause cancels the signal; a null cause leaves it untouched.
                if (th != null) {
                     cancellationSignal.cancel();
                }
                return Unit.INSTANCE;
            }

            case 5: {
                RecommendFragment recommend = (RecommendFragment) target;
                FeedBook feedBook = (FeedBook) p1;
                // Starts a search for the feed book's title in the fragment's context.
                io.legado.app.feed.BookOpener.INSTANCE.startSearch(recommend.requireContext(), feedBook.getTitle()); return Unit.INSTANCE;
            }

            case 6: {
                ChapterListFragment fragment = (ChapterListFragment) target;
                Book it = (Book) p1;
                // Copies the book's current chapter index into the fragment, then rebuilds the
                // list so it reflects that position.
                fragment.durChapterIndex = it.getDurChapterIndex();
                fragment.updateList(null);
                return Unit.INSTANCE;
            }

            case 7: {
                VolumeChapterFragment fragment = (VolumeChapterFragment) target;
                Book newBook = (Book) p1;
                // Same as kind 6, for the volume chapter fragment.
                fragment.durChapterIndex = newBook.getDurChapterIndex();
                fragment.updateList(null);
                return Unit.INSTANCE;
            }

            case 8: {
                BookChapter chapter = (BookChapter) p1;
                ChapterListState state = (ChapterListState) target;
                // Looks up the chapter's index in chapterToVolume: if index 12 maps to 3 the
                // result is Pair(3, chapter), and a chapter with no entry yields null.
                int index = chapter.getIndex();
                Integer volumeId = (Integer) state.chapterToVolume.get(index);
                return volumeId != null ? new Pair(volumeId, chapter) : null;
            }

            case 9: {
                RssStar star = (RssStar) target;
                DialogInterface it = (DialogInterface) p1;
                RssStarDao starDao = AppContext.getDb().getRssStarDao();
                String origin = star.getOrigin();
                String link = star.getLink();
                // Passes the star DAO's database and a DaoLambda of kind 18 over the star's origin
                // and link; the dialog argument is unused.
                ie.a_2.s((u8.t_2) starDao.database, false, true, new DaoLambda(origin, link, 18));
                return Unit.INSTANCE;
            }

            case 10: {
                Object it = p1;
                // An element that is the collection itself prints as "(this Collection)", so a
                // collection that contains itself does not recurse without end.
                return it == (AbstractCollection) target ? "(this Collection)" : String.valueOf(it);
            }

            case 11: {
                AbstractMap map = (AbstractMap) target;
                Map.Entry it = (Map.Entry) p1;
                Object key = it.getKey();
                // Applies the same guard to the key and the value separately, so an entry whose
                // value is the map prints as key=(this Map).
                StringBuilder builder = new StringBuilder()
                        .append(key == map ? "(this Map)" : String.valueOf(key))
                        .append('=');
                Object value = it.getValue();
                return builder.append(value == map ? "(this Map)" : String.valueOf(value)).toString();
            }

            case 12: {
                ContextAdapter adapter = (ItemListAdapter) target;
                PopupActionMenu menu = (PopupActionMenu) p1;
                Context context = adapter.context;
                // Adds the top, bottom and delete items, then passes the "del" key with menu.items
                // to kp.s_2.Z; kind 28 repeats this for another adapter.
                PopupItems.addItem(context, R.string.to_top, menu, "top", true);
                PopupItems.addItem(context, R.string.to_bottom, menu, "bottom", true);
                PopupItems.addItem(context, R.string.delete, menu, "del", true);
                String[] keys = {"del"};
                kp.s_2.Z(menu.items, keys);
                return Unit.INSTANCE;
            }

            case 13: {
                ForwardingFileSystem fs = (ForwardingFileSystem) target;
                Object it = p1;
                // Passes each path from a recursive listing to the file system's result hook,
                // tagged with the operation name listRecursively.
                return fs.onPathResult((Path) it, "listRecursively");
            }

            case 14: {
                m captured = (m) target;
                m2.g_2 node = (m2.g_2) p1;
                v1_2 action;
                // 节点未挂载时跳过其子树
                if (!node.a_4.n) {
                    action = v1_2.SkipSubtreeAndContinueTraversal;
                } else {
                    m2.g_2 child = node.p;
                    action = v1_2.ContinueTraversal;
                    if (child != null) {
                        // A new visitor with the same captured value is run on the child first,
                        // and h_2.z is called with them only when that call returns
                        // ContinueTraversal.
                        MultiLambda visitor = new MultiLambda(captured, 14);
                        if (visitor.invoke(child) == action) {
                            h_2.z(child, visitor);
                        }
                    }
                    // Both links are cleared once the node is handled, so a later pass finds no
                    // child in p to visit.
                    node.p = null;
                    node.o = null;
                }
                return action;
            }

            case 15: {
                ConfirmAction callback = (ConfirmAction) target;
                DialogInterface it = (DialogInterface) p1;
                // Runs the confirm action; the dialog passed in is ignored.
                callback.invoke();
                return Unit.INSTANCE;
            }

            case 16: {
                EntryType type = (EntryType) target;
                TypedEntry eventType = (TypedEntry) p1;
                // A null type accepts every entry; otherwise an entry matches only when getType
                // returns the same instance.
                return type == null || eventType.getType() == type;
            }

            case 17: {
                Boolean enabled = (Boolean) target;
                ExploreContainer it = (ExploreContainer) p1;
                // A null flag accepts every container; otherwise only containers whose enabled
                // state equals it pass, so TRUE keeps the enabled ones.
                return enabled == null || Boolean.valueOf(it.getEnabled()).equals(enabled);
            }

            case 18: {
                CompletableFuture cf = (CompletableFuture) target;
                Throwable ex = (Throwable) p1;
                // A null cause completes the future with Unit, and any other throwable completes
                // it exceptionally.
                if (ex == null) cf.complete(Unit.INSTANCE); else cf.completeExceptionally(ex); return Unit.INSTANCE;
            }

            case 19: {
                Byte b = (Byte) p1;
                return served.InJar.lambda("CodecsKt.b");
            }

            case 20: {
                String it = (String) p1;
                return served.InJar.lambda("MimesKt.a");
            }

            case 21: {
                boolean[] checkedItems = (boolean[]) target;
                AlertBuilder alert = (AlertBuilder) p1;
                String[] names = ExportOptions.ITEMS;
                IntLambda callback = new IntLambda(5);
                // Lists the ExportOptions.ITEMS names with the captured checked flags, and adds an
                // OK button.
                alert.builder.o((CharSequence[]) names, checkedItems, new MultiChoiceListener(callback));
                alert.okButton(new FunctionDispatch((byte) 0, 10));
                return Unit.INSTANCE;
            }

            case 22: {
                Context activity = (BottomBarSkinActivity) target;
                FilePickerParams dispatch = (FilePickerParams) p1;
                // Sets up the picker request: mode 1, the skin import title, and zip as the only
                // allowed extension.
                dispatch.mode = 1;
                dispatch.title = activity.getString(R.string.bottom_bar_skin_import);
                dispatch.allowExtensions = new String[]{"zip"};
                return Unit.INSTANCE;
            }

            case 23: {
                ConfigActivity activity = (ConfigActivity) target;
                String it = (String) p1;
                // Any new string recreates the activity; the string itself is never read.
                activity.recreate();
                return Unit.INSTANCE;
            }

            case 24: {
                RenderConfigFragment manageRenderFragment = (RenderConfigFragment) target;
                Integer scale = (Integer) p1;
                // Stores the new scale under the fontScale key, then calls the fragment's static
                // refresh.
                Extensions.putPrefInt(scale, manageRenderFragment, "fontScale");
                RenderConfigFragment.refresh();
                return Unit.INSTANCE;
            }

            case 25: {
                FormField form = (FormField) target;
                Boolean value = (Boolean) p1;
                // Stores the flag as the text "true" or "false"; a null p1 throws on unboxing.
                form.value = String.valueOf(value.booleanValue());
                return Unit.INSTANCE;
            }

            case 26: {
                java.lang.reflect.Constructor<?> constructor = (java.lang.reflect.Constructor<?>) target;
                Throwable th = (Throwable) p1;
                // Builds a new instance of the captured exception type with the no-argument
                // constructor and sets p1 as its cause; reflection failures are rethrown as
                // IllegalStateException.
                try { Throwable copy = (Throwable) constructor.newInstance(); copy.initCause(th); return copy; } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
            }

            case 27: {
                ApplicationEnvironment environment = (ApplicationEnvironment) p1;
                return served.InJar.lambda("WebSockets.Plugin.a");
            }

            case 28: {
                ContextAdapter adapter = (EntryListAdapter) target;
                PopupActionMenu menu = (PopupActionMenu) p1;
                Context context = adapter.context;
                PopupItems.addItem(context, R.string.to_top, menu, "top", true);
                PopupItems.addItem(context, R.string.to_bottom, menu, "bottom", true);
                PopupItems.addItem(context, R.string.delete, menu, "del", true);
                String[] keys = {"del"};
                kp.s_2.Z(menu.items, keys);
                return Unit.INSTANCE;
            }

            default: {
                CIOHeaders headers = (CIOHeaders) target;
                Integer index = (Integer) p1;
                return served.InJar.lambda("CIOHeaders.a");
            }
        }
    }

}
