/*
 * Two-argument callback that runs one of eight unrelated actions chosen by kind, using three
 * captured objects whose types depend on that kind. Kind 0 writes exported chapter text and copies
 * its images, 1 advances export progress, 2 delegates to a served lambda, 3 applies a scroll
 * difference, 4 and 5 run composable content for a view, 6 finishes a source change, and any other
 * kind handles a choice from a review icon's menu. Every throwable, checked ones included, leaves
 * invoke unchanged through rethrow$.
 */
package app.export;

import android.content.DialogInterface;
import android.view.Window;
import android.view.WindowManager;

import androidx.compose.ui.platform.AndroidComposeView;

import com.moread.reader.R;

import io.ktor.http.content.OutgoingContent;
import io.ktor.server.engine.BaseApplicationResponse;
import io.legado.app.data.entities.Book;
import io.legado.app.data.entities.BookSource;
import io.legado.app.help.config.ReviewIconStore;
import io.legado.app.service.ExportBookService;
import io.legado.app.utils.MD5Utils;

import app.binding2.LoadingDialog;
import app.changesource.ChangeSourceCallback;
import app.changesource.ChangeSourceDialog;
import app.config.AppConfig;
import app.dialog.DialogClickAdapter;
import nj.ChapterContentService;
import app.parse.FileUtils;
import app.parse.SafDocument;
import app.parse.SafDocumentUtils;
import app.ui.dispatch.LambdaDispatcher;
import app.util.HashCodeUtils;
import reader.ui.ReviewIconAction;
import reader.ui.ReviewIconAdapter;
import reader.ui.ReviewIconFragment;

import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class MultiActionTask implements kotlin.jvm.functions.Function2 {
    /**
     * Selects the branch in invoke; second, third and fourth are cast to that branch's types, so a
     * mismatched pairing fails with ClassCastException.
     */
    public final int kind;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Always builds kind 4; the int argument is not stored.
     */
    public MultiActionTask(AndroidComposeView view, f3.k0_2 owner, d2.i_2 content, int i) {
        this.kind = 4;
        this.second = view;
        this.third = owner;
        this.fourth = content;
    }

    public final Object invoke(Object obj, Object obj2) {
        try {
            int i = this.kind;
            kotlin.Unit unit = jp.y_2.a;
            Object obj3 = this.fourth;
            Object obj4 = this.third;
            Object obj5 = this.second;
            switch (i) {
                case 0: {
                    Writer writer = (BufferedWriter) obj5;
                    Book book = (Book) obj4;
                    SafDocument safDocument = (SafDocument) obj3;
                    String str = (String) obj;
                    ArrayList arrayList = (ArrayList) obj2;
                    ConcurrentHashMap concurrentHashMap = ExportBookService.exportProgress;
                    // Null text throws NullPointerException before anything is written; a null
                    // list only skips the image copying.
                    str.getClass();
                    writer.write(str);
                    if (arrayList != null) {
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            LocalProvisionError localProvisionError = (LocalProvisionError) it.next();
                            ChapterContentService chapterContentService = ChapterContentService.INSTANCE;
                            // Images whose file does not exist are skipped without error.
                            File imageFile = ChapterContentService.getImage(book, localProvisionError.src);
                            if (imageFile.exists()) {
                                // The target name is the prefix, a hyphen, md5Encode16 of src and
                                // .jpg; the further arguments are the book name and author joined
                                // by an underscore, then images, then dirName.
                                Object e = SafDocumentUtils.openOutputStream(SafDocumentUtils.createFile(safDocument, localProvisionError.prefix + "-" + MD5Utils.INSTANCE.md5Encode16(localProvisionError.src) + ".jpg", HashCodeUtils.concat(book.getName(), "_", book.getAuthor()), "images", localProvisionError.dirName));
                                jp.a_2.e(e);
                                Closeable closeable = (Closeable) e;
                                // The input stream is closed before the output stream; when a copy
                                // fails, the open stream and the error go to e00.h_2.f and the
                                // error is rethrown, so no later image is copied.
                                try {
                                    OutputStream outputStream = (OutputStream) closeable;
                                    FileInputStream fileInputStream = new FileInputStream(imageFile);
                                    try {
                                        d0.c_2.k(fileInputStream, outputStream);
                                    } catch (Throwable th) {
                                        e00.h_2.f(fileInputStream, th);
                                        throw th;
                                    }
                                    fileInputStream.close();
                                } catch (Throwable th2) {
                                    e00.h_2.f(closeable, th2);
                                    throw th2;
                                }
                                closeable.close();
                            }
                        }
                    }
                    return unit;
                }
                case 1: {
                    zp.w_2 progress = (zp.w_2) obj5;
                    Book book2 = (Book) obj4;
                    List list = (List) obj3;
                    int intValue = ((Integer) obj).intValue();
                    ((Integer) obj2).getClass();
                    double current = progress.a;
                    // Adds totalChapterNum / list size / first argument / 2 as a double, e.g. 100
                    // chapters, 5 entries and 4 give 2.5 per call. With a nonzero chapter count,
                    // an empty list or a zero argument makes the step Infinity, and the int cast
                    // below then stores Integer.MAX_VALUE.
                    progress.a = (((double) book2.getTotalChapterNum()) / list.size() / intValue / 2.0d) + current;
                    String bookUrl = book2.getBookUrl();
                    g0.d_2.n("exportBook").e(bookUrl);
                    // The stored value truncates the fraction, so 2.5 is reported as 2 while the
                    // fraction keeps accumulating in progress.a.
                    ExportBookService.exportProgress.put(book2.getBookUrl(), (int) progress.a);
                    return unit;
                }
                case 2:
                    // Ignores both arguments.
                    return served.InJar.lambda("BaseApplicationResponse.b");
                case 3: {
                    zp.x_2 offset = (zp.x_2) obj5;
                    f1.q1_2 scrollLogic = (f1.q1_2) obj4;
                    f1.o1_2 scope = (f1.o1_2) obj3;
                    float floatValue = ((Float) obj).floatValue();
                    ((Float) obj2).getClass();
                    // Only the difference between the requested value and offset.a is sent, and
                    // only the amount that comes back through h and e is added to offset.a. E.g.
                    // offset 10 and value 25 send 15; if 12 comes back, offset becomes 22 and a
                    // repeat call with 25 sends 3.
                    long delta = scrollLogic.i(scrollLogic.e(floatValue - offset.a));
                    f1.q1_2 target = scope.a;
                    float consumed = scrollLogic.e(scrollLogic.h(target.d(target.k, delta, 1)));
                    offset.a += consumed;
                    return unit;
                }
                case 4: {
                    AndroidComposeView androidComposeView = (AndroidComposeView) obj5;
                    f3.k0_2 owner = (f3.k0_2) obj4;
                    d2.i_2 content = (d2.i_2) obj3;
                    t1.z_2 composer = (t1.z_2) obj;
                    ((Integer) obj2).getClass();
                    f3.y0_2.a(androidComposeView, owner, content, composer, t1.f_2.m(1));
                    return unit;
                }
                case 5: {
                    f3.j2_2 host = (f3.j2_2) obj5;
                    f3.v0_2 provider = (f3.v0_2) obj4;
                    d2.i_2 content = (d2.i_2) obj3;
                    t1.z_2 composer = (t1.z_2) obj;
                    int changed = ((Integer) obj2).intValue();
                    // When composer.I returns false, the body is skipped through composer.L.
                    if (composer.I(changed & 1, (changed & 3) != 2)) {
                        AndroidComposeView view = host.a;
                        boolean hostChanged = composer.g(host);
                        Object effect = composer.G();
                        t1.c_2 empty = t1.h_2.a;
                        // The object is rebuilt and stored only when composer.g(host) is true or
                        // the stored slot holds the t1.h_2.a marker; otherwise the stored one is
                        // reused, so an unchanged host keeps the same instance across calls.
                        if (hostChanged || effect == empty) {
                            effect = new f3.i2_2(host, null, 0);
                            composer.Y(effect);
                        }
                        t1.y_2.a(view, composer, (kotlin.jvm.functions.Function2) effect);
                        boolean hostChanged2 = composer.g(host);
                        Object effect2 = composer.G();
                        // Same caching for the second object, which is built with 1 instead of 0.
                        if (hostChanged2 || effect2 == empty) {
                            effect2 = new f3.i2_2(host, null, 1);
                            composer.Y(effect2);
                        }
                        t1.y_2.a(view, composer, (kotlin.jvm.functions.Function2) effect2);
                        provider.a(view, content, composer, 0);
                    } else {
                        composer.L();
                    }
                    return unit;
                }
                case 6: {
                    ChangeSourceDialog changeSourceDialog = (ChangeSourceDialog) obj5;
                    Book book3 = (Book) obj4;
                    kotlin.jvm.functions.Function0 onChanged = (kotlin.jvm.functions.Function0) obj3;
                    List list2 = (List) obj;
                    BookSource bookSource = (BookSource) obj2;
                    kotlin.reflect.KProperty[] kPropertyArr = ChangeSourceDialog.$$delegatedProperties;
                    // A null list or source throws before the loading dialog is dismissed; after
                    // dismissal the callback runs only when one is set, while onChanged runs every
                    // time.
                    list2.getClass();
                    bookSource.getClass();
                    ((LoadingDialog) changeSourceDialog.loadingDialog.getValue()).dismiss();
                    ChangeSourceCallback callback = changeSourceDialog.getCallback();
                    if (callback != null) {
                        callback.changeTo(bookSource, book3, list2);
                    }
                    onChanged.invoke();
                    return unit;
                }
                default: {
                    ReviewIconFragment reviewIconFragment = (ReviewIconFragment) obj5;
                    ReviewIconStore.ReviewIcon reviewIcon = (ReviewIconStore.ReviewIcon) obj4;
                    ReviewIconAdapter adapter = (ReviewIconAdapter) obj3;
                    DialogInterface dialogInterface = (DialogInterface) obj;
                    int intValue2 = ((Integer) obj2).intValue();
                    kotlin.reflect.KProperty[] kPropertyArr2 = ReviewIconFragment.$$delegatedProperties;
                    dialogInterface.getClass();
                    // Choice 0 opens the edit dialog with an empty string, choice 1 asks for
                    // delete confirmation, and any other index does nothing.
                    if (intValue2 == 0) {
                        reviewIconFragment.showEditDialog(reviewIcon, "", new ReviewIconAction(adapter, 1));
                    } else if (intValue2 == 1) {
                        String string = reviewIconFragment.getString(R.string.delete);
                        androidx.fragment.app.t_2 activity = reviewIconFragment.requireActivity();
                        activity.getClass();
                        rd.b_2 dialogBuilder = new rd.b_2(activity);
                        l.f_2 alertParams = (l.f_2) dialogBuilder.c;
                        // The delete string and the icon name are each set only when non-null.
                        if (string != null) {
                            alertParams.d = string;
                        }
                        String name = reviewIcon.getName();
                        if (name != null) {
                            alertParams.f = name;
                        }
                        // Yes runs the LambdaDispatcher holding the icon and adapter; No passes
                        // null to DialogClickAdapter.
                        dialogBuilder.q(R.string.yes, new DialogClickAdapter(0, new LambdaDispatcher(22, reviewIcon, adapter)));
                        dialogBuilder.p(R.string.no, new DialogClickAdapter(1, null));
                        l.i_2 alertDialog = dialogBuilder.n();
                        FileUtils.styleDialog(alertDialog);
                        // In e-ink mode the dialog gets no dim, no window animation and a bordered
                        // background.
                        if (AppConfig.isEInkMode) {
                            Window window = alertDialog.getWindow();
                            if (window != null) {
                                WindowManager.LayoutParams attributes = window.getAttributes();
                                attributes.dimAmount = 0.0f;
                                attributes.windowAnimations = 0;
                                window.setAttributes(attributes);
                                window.setBackgroundDrawableResource(R.drawable.bg_eink_border_dialog);
                            }
                        }
                    }
                    return unit;
                }
            }
        } catch (Throwable undeclared$) {
            // The original throwable is rethrown unwrapped, which lets checked IO exceptions from
            // kind 0 pass through a Function2.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Stores any kind with its three objects; invoke sends every kind outside 0 to 6 to the
     * review-icon branch.
     */
    public MultiActionTask(int i, Object obj, Object obj2, Object obj3) {
        this.kind = i;
        this.second = obj;
        this.third = obj2;
        this.fourth = obj3;
    }

    /**
     * The unchecked cast to T lets a checked throwable be thrown without a throws clause at the
     * call site; it never returns, and the return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
