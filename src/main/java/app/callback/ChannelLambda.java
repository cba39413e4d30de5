/*
 * Adapts three-argument Kotlin callbacks, mostly dialog item selections, to one Function3 class
 * whose kind field picks which branch of invoke runs. A caller builds an instance from a kind and
 * one or two captured objects, target and argument. It hands the instance to code that later calls
 * invoke with that callback's three parameters. invoke casts the captured objects and the
 * parameters to the types the branch expects. The branches cover saving images from RSS and web
 * pages, importing or opening a local file, relay discovery status text, releasing a mutex,
 * opening a book's attached file, the file handling menu and applying a typeface span, and every
 * branch returns Unit.INSTANCE.
 */
package app.callback;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Spannable;

import androidx.fragment.app.Fragment;

import blocks.CallbackBlock;

import bookfile.FileEntry;

import com.moread.reader.R;

import app.dialog.CoroutineUtils;

import app.log.ErrorLogger;

import app.core.BookDao;
import app.core.ErrorHandlerWrapper;
import app.core.ResourceHolder;

import app.data.AppContext;

import app.dialog.AlertBuilder;
import app.menu.MenuEntry;

import app.dispatch2.LambdaDispatcher;

import export.ExportBlock;

import files.ActivityCallback;
import files.ActivityLambda;
import files.HandleFileViewModel;
import files.ReaderOwner;
import files.ViewModelBlock;

import importer.ImportFragment;

import io.legado.app.data.entities.Book;
import io.legado.app.ui.book.info.BookInfoActivity;
import io.legado.app.ui.browser.WebViewActivity;
import io.legado.app.ui.file.HandleFileActivity;
import io.legado.app.ui.rss.read.ReadRssActivity;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.sync.MutexImpl;

import app.lambda.DispatchFunction;

import r3.j_2;

import rssread.ReadRssViewModel;

import runnables.UiRunnable;

import settings.NostrRelayFragment;

import jobs.CoroutineTask;

import app.parse.AppUtils;
import utils.CacheStore;
import utils.Extensions;
import app.parse.SafDocument;

/**
 * 三参数 Function3 通用适配器
 * <p>
 * 用 kind 字段区分具体实现
 */
public final class ChannelLambda implements Function3 {

    /**
     * Selects the branch of invoke; any value not listed in the switch falls through to the
     * typeface span branch, because default shares its label with case 8.
     */
    public final int kind;

    /**
     * First captured object, cast per branch: the activity for kinds 1, 2 and 7, the fragment for
     * kinds 3 and 4, the mutex for kind 5, the callback for kind 6 and the Spannable for kind 8.
     */
    public final Object target;
    /**
     * Second captured object, such as the URL for kinds 1 and 2 or the document for kind 3; a kind
     * paired with objects of other types fails with ClassCastException only when invoke runs.
     */
    public final Object argument;


    /**
     * Shortcut for kind 6 that swaps the order: the callback goes into target and the activity
     * into argument, which is how case 6 reads them back.
     */
    public ChannelLambda(BookInfoActivity activity, Function1 callback) {
        this.kind = 6;
        this.argument = activity;
        this.target = callback;
    }

    /**
     * General constructor; the caller must pair kind with objects of the exact types that branch
     * casts to.
     */
    public ChannelLambda(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * For dialog kinds p1 is the dialog, p2 the chosen item or text and p3 its index; several
     * branches read only some of the three.
     */
    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        switch (kind) {
            case 0:
                // Hands the captured handler (target) and element (argument) to the coroutine
                // library's undelivered-element routine, with p3 as the context; p1 and p2 are
                // unused.
                kotlinx.coroutines.internal.OnUndeliveredElementKt.callUndeliveredElement((Function1) target, argument, (CoroutineContext) p3); return Unit.INSTANCE;

            case 1: {
                ReadRssActivity activity = (ReadRssActivity) target;
                String url = (String) argument;
                DialogInterface dialogInterface = (DialogInterface) p1;
                MenuEntry item = (MenuEntry) p2;
                int index = (int) p3;
                String selectedTitle = (String) item.value;
                // The chosen entry's value is a key string; only "save" and "selectFolder" do
                // anything, and any other key returns with no effect.
                boolean isSave = Intrinsics.areEqual(selectedTitle, "save");
                if (isSave) {
                    // The stored imagePath preference decides the path: a non-empty value saves at
                    // once, while null or an empty string sends the user to the folder picker.
                    String savedPath = CacheStore.get(15, null).getString("imagePath");
                    if (savedPath != null && !savedPath.isEmpty()) {
                        ReadRssViewModel downloadHelper = activity.getViewModel();
                        // The stored string is parsed as a Uri and passed with the URL to the view
                        // model's saveImage.
                        Uri folderPath = Uri.parse(savedPath);
                        folderPath.getClass();
                        downloadHelper.saveImage(folderPath, url);
                    } else {
                        // The pending URL goes to the folder picker, unlike the selectFolder
                        // branch below, which passes null because no image is waiting.
                        activity.selectSaveFolder(url);
                    }
                } else {
                    boolean isSelectFolder = Intrinsics.areEqual(selectedTitle, "selectFolder");
                    if (isSelectFolder) {
                        activity.selectSaveFolder(null);
                    }
                }
                return Unit.INSTANCE;
            }

            case 2: {
                WebViewActivity activity = (WebViewActivity) target;
                String downloadUrl = (String) argument;
                DialogInterface dialogInterface = (DialogInterface) p1;
                MenuEntry item = (MenuEntry) p2;
                int index = (int) p3;
                String selectedTitle = (String) item.value;
                boolean isSave = Intrinsics.areEqual(selectedTitle, "save");
                if (isSave) {
                    // selectSaveFolder here takes no URL, so the URL is stored on the activity
                    // before either path runs.
                    activity.imageUrl = downloadUrl;
                    String savedPath = CacheStore.get(15, null).getString("imagePath");
                    if (savedPath != null && !savedPath.isEmpty()) {
                        // Argument order differs from kind 1: the URL comes first, then the raw
                        // path string rather than a parsed Uri.
                        activity.getViewModel().saveImage(downloadUrl, savedPath);
                    } else {
                        activity.selectSaveFolder();
                    }
                } else {
                    boolean isSelectFolder = Intrinsics.areEqual(selectedTitle, "selectFolder");
                    if (isSelectFolder) {
                        activity.selectSaveFolder();
                    }
                }
                return Unit.INSTANCE;
            }

            case 3: {
                ImportFragment file = (ImportFragment) target;
                SafDocument doc = (SafDocument) argument;
                DialogInterface dialogInterface = (DialogInterface) p1;
                String path = (String) p2;
                int index = (int) p3;
                // p2 is a file path; if the database already has a book with that path it is
                // opened, so a file already in the library is not imported a second time.
                BookDao appDb = (BookDao) AppContext.getDb().getBookDao();
                Book book = appDb.getBook(path);
                if (book != null) {
                    Extensions.openBook(file, book);
                } else {
                    file.importFile(doc, path);
                }
                return Unit.INSTANCE;
            }

            case 4: {
                Fragment file = (NostrRelayFragment) target;
                l.i_2 anchorView = (l.i_2) argument;
                // p1 and p2 must be Integers and p3 a String; they fill the three format arguments
                // of the discovery status string, and getClass throws NullPointerException at once
                // if either number is null.
                Object[] args = new Object[3];
                (args[0] = (Integer) p1).getClass();
                (args[1] = (Integer) p2).getClass();
                args[2] = (String) p3;
                String str = file.getString(R.string.nostr_relays_discovering, args);
                str.getClass();
                // The text is posted with runOnUiThread so the view update happens on the main
                // thread; if the fragment has no activity the update is dropped.
                Activity act = file.getActivity();
                if (act != null) {
                    act.runOnUiThread(new UiRunnable(8, file, anchorView, str));
                }
                return Unit.INSTANCE;
            }

            case 5: {
                MutexImpl m = (MutexImpl) target;
                Object owner = argument;
                Throwable t = (Throwable) p1;
                Object data = p2;
                CoroutineContext anchorView = (CoroutineContext) p3;
                // Releases the mutex held by the captured owner; the throwable, value and context
                // from the caller are ignored.
                m.unlock(owner); return Unit.INSTANCE;
            }

            case 6: {
                BookInfoActivity activity = (BookInfoActivity) argument;
                Function1 callback = (Function1) target;
                DialogInterface dialogInterface = (DialogInterface) p1;
                FileEntry script = (FileEntry) p2;
                int index = (int) p3;
                // Picks by the entry's flags, book file first: book files open with the callback
                // wrapped in DispatchFunction kind 10, archives open through a dispatcher that
                // also captures the activity, and anything else shows an alert.
                if (script.isBookFile) {
                    activity.getViewModel().openFile(script, new DispatchFunction(10, callback));
                } else if (script.isArchive) {
                    activity.getViewModel().openFile(script, new LambdaDispatcher(27, activity, callback));
                } else {
                    String title = activity.getString(R.string.draw);
                    String defaultFile = activity.getString(R.string.file_not_supported, script.name);
                    AlertBuilder builder = new AlertBuilder(activity);
                    if (title != null) {
                        ((l.f_2) builder.builder.c).d = title;
                    }
                    if (defaultFile != null) {
                        builder.setMessage(defaultFile);
                    }
                    // The positive button's dispatcher captures both the activity and the entry,
                    // while the cancel button gets no listener.
                    builder.positiveButton(R.string.open_fun, new LambdaDispatcher(29, activity, script));
                    builder.cancelButton(null);
                    builder.show();
                }
                return Unit.INSTANCE;
            }

            case 7: {
                HandleFileActivity activity = (HandleFileActivity) target;
                String[] drawables = (String[]) argument;
                DialogInterface dialogInterface = (DialogInterface) p1;
                MenuEntry item = (MenuEntry) p2;
                int index = (int) p3;
                // The entry's value is an integer code: 0 launches the directory picker, 1 the
                // file picker, 4 the image launcher, 10 and 112 show selectors built from
                // ActivityLambda kinds 2 and 0, 11 a selector built from the captured string
                // array, and 111 starts an export. Any other code returns the entry text as a
                // path.
                int position = ((Number) item.value).intValue();
                if (position != 0) {
                    if (position != 1) {
                        if (position != 4) {
                            if (position != 10) {
                                if (position != 11) {
                                    if (position != 111) {
                                        if (position != 112) {
                                            // The entry text may be either a URI or a plain path;
                                            // a path such as /sdcard/a.txt is wrapped as a file
                                            // Uri before finishWithResult returns it in an Intent.
                                            String fullPath = item.text;
                                            Uri uri = AppUtils.isUri(fullPath)
                                                    ? Uri.parse(fullPath)
                                                    : Uri.fromFile(new File(fullPath));
                                            Intent intent = new Intent().setData(uri);
                                            intent.getClass();
                                            activity.finishWithResult(intent);
                                        } else {
                                            activity.showSelector(new ActivityLambda(activity, 0));
                                        }
                                    } else {
                                        // Nothing happens when getExportInfo returns null;
                                        // otherwise its three parts feed an ExportBlock started
                                        // through CoroutineUtils.execute on the file view model.
                                        kotlin.Triple target = activity.getExportInfo();
                                        if (target != null) {
                                            HandleFileViewModel binaryExporter = (HandleFileViewModel) activity.viewModelLazy.getValue();
                                            String keyValueDir = (String) target.getFirst();
                                            Object formFileUtils = target.getSecond();
                                            String dirName = (String) target.getThird();
                                            ActivityCallback anchorView = new ActivityCallback(activity, 0);
                                            // A null part throws NullPointerException here, before
                                            // any task starts.
                                            keyValueDir.getClass();
                                            formFileUtils.getClass();
                                            dirName.getClass();
                                            CoroutineTask task = CoroutineUtils.execute(binaryExporter, null, null, new ExportBlock(keyValueDir, formFileUtils, dirName, null), 31);
                                            CallbackBlock successCallback = new CallbackBlock(anchorView, null, 26);
                                            // Both handlers are attached after execute returns:
                                            // success goes to an ActivityCallback through
                                            // CallbackBlock, and errors go back to the view model
                                            // through ViewModelBlock.
                                            task.onSuccess = new ErrorHandlerWrapper(17, null, successCallback);
                                            ViewModelBlock errorCallback = new ViewModelBlock(binaryExporter, null, 1);
                                            task.onError = new ErrorHandlerWrapper(17, null, errorCallback);
                                        }
                                    }
                                } else {
                                    activity.showSelector(new ReaderOwner(activity, drawables, 0));
                                }
                            } else {
                                activity.showSelector(new ActivityLambda(activity, 2));
                            }
                        } else {
                            Extensions.launch(activity.imageLauncher);
                        }
                    } else {
                        Object result;
                        try {
                            // The picker gets the MIME types derived from the captured array; any
                            // throwable from launch is caught and kept as a Result.Failure instead
                            // of propagating.
                            activity.selectFileLauncher.launch(HandleFileActivity.mimeTypes(drawables), null);
                            result = Unit.INSTANCE;
                        } catch (Throwable th) {
                            result = new kotlin.Result.Failure(th);
                        }
                        Throwable error = jp.l_2.a(result);
                        // On failure the error is logged with the picker error text, and the user
                        // falls back to the in-app selector built from the captured array with
                        // kind 1.
                        if (error != null) {
                            ErrorLogger.put(ErrorLogger.INSTANCE, activity.getString(R.string.open_sys_dir_picker_error), error, true, null, null, false, 56);
                            activity.showSelector(new ReaderOwner(activity, drawables, 1));
                        }
                    }
                } else {
                    Object result;
                    try {
                        // Same pattern for the directory launcher: the error is captured, logged,
                        // and followed by a fallback to the ActivityLambda kind 1 selector.
                        Extensions.launch(activity.selectDirLauncher);
                        result = Unit.INSTANCE;
                    } catch (Throwable th) {
                        result = new kotlin.Result.Failure(th);
                    }
                    Throwable error = jp.l_2.a(result);
                    if (error != null) {
                        ErrorLogger.put(ErrorLogger.INSTANCE, activity.getString(R.string.open_sys_dir_picker_error), error, true, null, null, false, 56);
                        activity.showSelector(new ActivityLambda(activity, 1));
                    }
                }
                return Unit.INSTANCE;
            }

            default:
            case 8: {
                // Styles the range from p2 to p3 of the captured Spannable, using the spec in p1
                // and the cache held in the record's b field.
                Spannable spannable = (Spannable) target;
                h9.a_2 record = (h9.a_2) argument;
                o3.f0_2 fontSpec = (o3.f0_2) p1;
                int start = (int) p2;
                int end = (int) p3;
                r3.r_2 family = fontSpec.f;
                r3.k_2 style = fontSpec.c;
                // Missing spec parts get defaults before the lookup: a null c becomes r3.k_2.c, a
                // null d gives 0 and a null e gives 65535.
                if (style == null) {
                    style = r3.k_2.c;
                }
                r3.i_2 variation = fontSpec.d;
                int weight = variation != null ? variation.a : 0;
                j_2 optical = fontSpec.e;
                int fontSize = optical != null ? optical.a : 65535;
                o3.b_2 fontCache = (o3.b_2) record.b;
                r3.t_2 fontHandle = ((r3.e_2) fontCache.e).b(family,  style, weight, fontSize);
                Typeface typeface;
                if (!(fontHandle instanceof r3.t_2)) {
                    ResourceHolder nextScope = fontCache.j;
                    ResourceHolder newScope = new ResourceHolder(fontHandle, nextScope);
                    fontCache.j = newScope;
                    Object value = newScope.value;
                    value.getClass();
                    typeface = (Typeface) value;
                } else {
                    Object a = fontHandle.a;
                    typeface = (Typeface) a;
                    a.getClass();
                }
                // Attaches a span built around the resolved typeface to the range from start to
                // end.
                spannable.setSpan(new q3.b_2(typeface, 1), start, end, 33);
                return Unit.INSTANCE;
            }
        }
    }

}
