/*
 * Runs one of seventeen numbered behaviours, or a default one, on a single argument, using the
 * four values captured at construction. The kind alone decides how those values and the argument
 * are cast and used. Several branches read text from a dialog's edit view, put it at the front of
 * a history list, store that list under the owner's historyKey, and then open an input dialog for
 * the text. Two branches advance a float position held in a captured x_2, then clear a Boolean
 * state and call a cancel callback when the step is not fully taken. One branch queries search
 * results into SearchBook objects, and others fill script bindings or configure a request builder.
 * Any throwable raised in a branch leaves invoke as the same object.
 */
package app.callbacks;

import app.update.g_2;

import android.content.DialogInterface;

import androidx.appcompat.widget.AppCompatSeekBar;

import app.parse.ActivityStarterKt;
import app.parse.AppSettings;
import app.parse.AppUtils;
import app.parse.FileUtils;
import app.ui.binding.EditTextDialogBinding;
import app.ui.binding.LoadMoreBinding;
import app.ui.factory.BookSourceInputDialog;
import app.ui.factory.DictRuleInputDialog;
import app.ui.factory.ReplaceRuleInputDialog;
import app.ui.factory.RssSourceInputDialog;
import app.ui.factory.ThemeInputDialog;
import app.ui.factory.TxtTocRuleInputDialog;

import autotask.AutoTaskInputDialog;

import c1.f_2;

import com.raldabex.ScriptBindings;

import app.nostr.sync.n1_2;
import app.nostr.sync.n_2;
import app.nostr.sync.o1_2;
import app.nostr.sync.v0_2;
import app.nostr.sync.y0_2;

import kotlin.reflect.KProperty;

import io.ktor.server.application.ApplicationCall;
import io.ktor.server.application.ServerConfigBuilder;
import io.ktor.server.engine.EmbeddedServerKt;
import io.ktor.server.http.content.CompressedFileType;
import io.ktor.server.http.content.PreCompressedKt;
import io.legado.app.data.entities.BaseSource;
import io.legado.app.data.entities.Book;
import io.legado.app.data.entities.BookChapter;
import io.legado.app.data.entities.SearchBook;
import io.legado.app.help.JsExtensionsAndroid;
import io.legado.app.model.analyzeRule.AnalyzeUrl;
import io.legado.app.ui.autoTask.AutoTaskActivity;
import io.legado.app.ui.book.source.manage.BookSourceActivity;
import io.legado.app.ui.book.toc.rule.TxtTocRuleActivity;
import io.legado.app.ui.dict.rule.DictRuleActivity;
import io.legado.app.ui.login.SourceCallbackJsExtensions;
import io.legado.app.ui.replace.ReplaceRuleActivity;
import io.legado.app.ui.rss.source.manage.RssSourceActivity;
import io.legado.app.ui.widget.text.AutoCompleteTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.y_2;

import kotlinx.coroutines.CoroutineScope;

import kp.s_2;

import kotlin.coroutines.CoroutineContext;

import okhttp3.Request;

import reader.ui.ThemeSettingsDialog;

import app.cover.ConnectionTask;
import app.cover.SkinAssignFragment;

import t1.t0_2;

import tocrule.TxtTocRuleFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import zp.x_2;

/**
 * Holds up to four captured values and runs one of several callbacks on the given argument, chosen by kind.
 */
public final class ActionHandler implements Function1 {
    /**
     * Selects the branch in invoke. Kinds 0 to 16 have their own case; every other value, negative
     * ones included, runs the default ThemeSettingsDialog branch.
     */
    public final int kind;
    /**
     * The four captured values have no fixed type. Each branch casts them to what it needs, so a
     * kind paired with values of other types fails with ClassCastException only when invoke runs.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;

    /**
     * kind is the last constructor parameter although it is the first field; the four values are
     * stored in argument order.
     */
    public ActionHandler(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }

    @Override
    public final Object invoke(Object arg) {
        // Wraps the whole dispatch so that any throwable, checked or not, goes through the rethrow
        // helper below and leaves invoke unchanged.
        try {
            int kind = this.kind;
            // Branches that only have side effects return this shared y_2.a value.
            kotlin.Unit unit = y_2.a;
            Object fourth = this.fourthArg;
            Object third = this.thirdArg;
            Object second = this.secondArg;
            Object first = this.firstArg;
            switch (kind) {
                case 0:
                    // Kinds 0, 1 and 7 ignore the captured values and the argument, and return
                    // whatever served.InJar.lambda gives for the named entry.
                    return served.InJar.lambda("EmbeddedServerKt.g");
                case 1:
                    return served.InJar.lambda("EmbeddedServerKt.f");
                case 2: {
                    // Kind 2: x.a holds the last seen position, second takes a step, third
                    // receives a value computed from the scope, and fourth is only null-checked.
                    x_2 x = (x_2) first;
                    n1_2 scroller = (n1_2) second;
                    x_2 velocityRef = (x_2) third;
                    n_2 target = (n_2) fourth;
                    f_2 scope = (f_2) arg;
                    // delta is how far scope.e has moved since the previous call; for example, x.a
                    // = 10 with scope.e now 25 gives delta 15.
                    float delta = ((Number) scope.e.getValue()).floatValue() - x.a;
                    float consumed = scroller.a(delta);
                    // x.a takes the current value only after scroller.a has seen the old
                    // difference, so the next call measures only new movement, whatever amount was
                    // consumed.
                    x.a = ((Number) scope.e.getValue()).floatValue();
                    // The float stored here comes from invoking scope.a.c, cast to g_2, on
                    // scope.f; it is refreshed on every step, including one that then stops.
                    velocityRef.a = ((Number) ((g_2) scope.a.c).invoke(scope.f)).floatValue();
                    // Stops when more than half a unit of delta went unconsumed: with delta 15,
                    // consuming 14 leaves 1 and stops, while consuming 14.7 leaves 0.3 and
                    // continues. The state is cleared before scope.d is called.
                    if (Math.abs(delta - consumed) > 0.5f) {
                        scope.i.setValue(Boolean.FALSE);
                        scope.d.invoke();
                    }
                    // Throws NullPointerException when the fourth value is null; the value is not
                    // otherwise read.
                    target.getClass();
                    return unit;
                }
                case 3: {
                    // Kind 3 works like kind 2, except that x.a only moves when a step is taken,
                    // and a separate predicate on the new position can also end the run.
                    x_2 x = (x_2) first;
                    y0_2 scroller = (y0_2) second;
                    o1_2 scrollScope = (o1_2) third;
                    v0_2 shouldStop = (v0_2) fourth;
                    f_2 scope = (f_2) arg;
                    t0_2 valueState = scope.e;
                    kotlin.jvm.functions.Function0 onCancel = scope.d;
                    t0_2 running = scope.i;
                    // v is the distance from the last accepted position x.a to the current value
                    // of scope.e.
                    float v = ((Number) valueState.getValue()).floatValue() - x.a;
                    // When f1.c_2.d reports true for v, no step is attempted and x.a stays as it
                    // was; only the shouldStop check below runs.
                    if (!f1.c_2.d(v)) {
                        // The leftover after scroller.l is tested with the same f1.c_2.d. If it
                        // reports false, the run ends at once and shouldStop is not consulted.
                        if (!f1.c_2.d(v - scroller.l(scrollScope, v))) {
                            running.setValue(Boolean.FALSE);
                            onCancel.invoke();
                            return unit;
                        }
                        // x.a advances by the full v, not by the amount scroller.l returned.
                        x.a += v;
                    }
                    // Checked on every call that gets this far, even when no step was attempted,
                    // using the possibly updated x.a.
                    if ((Boolean) shouldStop.invoke(x.a)) {
                        running.setValue(Boolean.FALSE);
                        onCancel.invoke();
                    }
                    return unit;
                }
                case 4:
                    // Kind 4 takes the query parameters from the captured values and runs the
                    // query on the f9.a_2 argument.
                    String name = (String) first;
                    String authorFilter = (String) second;
                    String group = (String) third;
                    String keyword = (String) fourth;
                    // Returns searchBooks rows whose origin matches an enabled book source. Rows
                    // are filtered by exact name, author substring, source group substring, and a
                    // keyword found in either originName or latestChapterTitle, then ordered by
                    // the source's customOrder. A row drops out if its author or group is NULL, or
                    // if both originName and latestChapterTitle are NULL, because its LIKE test
                    // then fails.
                    f9.c_2 driver = ((f9.a_2) arg).F("select t1.name, t1.author, t1.origin, t1.originName, t1.coverUrl, t1.bookUrl, \n        t1.type, t1.time, t1.intro, t1.kind, t1.latestChapterTitle, t1.tocUrl, t1.variable, \n        t1.wordCount, t2.customOrder as originOrder, t1.chapterWordCountText, t1.respondTime, t1.chapterWordCount\n        from searchBooks as t1 inner join book_sources as t2 \n        on t1.origin = t2.bookSourceUrl \n        where t1.name = ? and t1.author like '%'||?||'%'\n        and t2.bookSourceGroup like '%'||?||'%'\n        and (originName like '%'||?||'%' or t1.latestChapterTitle like '%'||?||'%')\n        and t2.enabled = 1 \n        order by t2.customOrder");
                    try {
                        // Parameters are bound with 1-based positions numbered in textual order,
                        // while the columns below are read with 0-based indexes.
                        driver.j(1, name);
                        driver.j(2, authorFilter);
                        driver.j(3, group);
                        driver.j(4, keyword);
                        // The keyword is bound twice because the query tests it against both
                        // originName and latestChapterTitle.
                        driver.j(5, keyword);
                        // An empty result set leaves this list empty; the branch never returns
                        // null.
                        ArrayList result = new ArrayList();
                        while (driver.E()) {
                            String bookName = driver.B(0);
                            String author = driver.B(1);
                            String origin = driver.B(2);
                            String originName = driver.B(3);
                            // Columns that may be NULL are checked with isNull before reading. The
                            // other columns are read directly, so a NULL in one of them reaches
                            // SearchBook as whatever B or getLong returns for it.
                            String coverUrl = driver.isNull(4) ? null : driver.B(4);
                            String bookUrl = driver.B(5);
                            int type = (int) driver.getLong(6);
                            long time = driver.getLong(7);
                            String intro = driver.isNull(8) ? null : driver.B(8);
                            String bookKind = driver.isNull(9) ? null : driver.B(9);
                            String latestChapterTitle = driver.isNull(10) ? null : driver.B(10);
                            String tocUrl = driver.B(11);
                            String variable = driver.isNull(12) ? null : driver.B(12);
                            String wordCount = driver.isNull(13) ? null : driver.B(13);
                            // originOrder is the source's customOrder from t2, the same value the
                            // query sorts by.
                            int originOrder = (int) driver.getLong(14);
                            String chapterWordCountText = driver.isNull(15) ? null: driver.B(15);
                            int respondTime = (int) driver.getLong(16);
                            int chapterWordCount = (int) driver.getLong(17);
                            // The SearchBook argument order differs from the column order; for
                            // instance, chapterWordCount comes before respondTime here, while the
                            // query selects respondTime first. Keep both in step when adding a
                            // column.
                            SearchBook searchBook = new SearchBook(bookUrl, origin, originName, type, bookName, author, bookKind, coverUrl, intro, wordCount, latestChapterTitle, tocUrl, time, variable, originOrder, chapterWordCountText, chapterWordCount, respondTime);
                            result.add(searchBook);
                        }
                        return result;
                    } finally {
                        // Closes the statement whether the loop finishes or binding or reading
                        // throws.
                        driver.close();
                    }

                case 5:
                    // Kind 5 and the other dialog branches share one pattern. Each takes the edit
                    // view text, adds it to the front of the history list when it is valid and
                    // new, stores the list under the owner's historyKey, and then shows an input
                    // dialog for the text. Kind 5's owner is AutoTaskActivity, and it opens
                    // AutoTaskInputDialog.
                    EditTextDialogBinding editTextDialogBinding5 = (EditTextDialogBinding) (EditTextDialogBinding) first;
                    ArrayList arrayList5 = (ArrayList) (ArrayList) second;
                    AppSettings appSettings5 = (AppSettings) (AppSettings) third;
                    AutoTaskActivity autoTaskActivity5 = (AutoTaskActivity) (AutoTaskActivity) fourth;
                    DialogInterface dialogInterface5 = (DialogInterface) arg;
                    int marker5 = AutoTaskActivity.initMarker;
                    // Throws NullPointerException when the dialog argument is null, before any
                    // text is read.
                    dialogInterface5.getClass();
                    CharSequence charSequence5 = ((AutoCompleteTextView)editTextDialogBinding5.editView).getText();
                    String input5 = charSequence5 == null ? null : charSequence5.toString();
                    // A null text ends the branch without storing history or showing a dialog.
                    if (input5 != null) {
                        // Text rejected by AppUtils.isValid, or already present, is not added, so
                        // this path adds no duplicates and an existing entry keeps its place.
                        if (AppUtils.isValid(input5) && !arrayList5.contains(input5)) {
                            // Newest entries go first: with history [a, b] and input c, the list
                            // becomes [c, a, b], and a value built by s_2.s0 from it with a ","
                            // separator is stored under historyKey.
                            arrayList5.add(0, input5);
                            appSettings5.put(autoTaskActivity5.historyKey, s_2.s0(arrayList5, ",", null, null, null, 62));
                        }
                        // The dialog opens for any non-null text, even one that was rejected or
                        // already listed, with false as its second argument.
                        ActivityStarterKt.show(autoTaskActivity5, new AutoTaskInputDialog(input5, false));
                    }
                    return unit;
                case 6:
                    // Kind 6 passes the four captured values and the ScriptBindings argument to
                    // BaseSource.putBindings and returns its result.
                    return BaseSource.putBindings(
                        (String) first,
                        (Book) second,
                        (BookChapter) third,
                        (JsExtensionsAndroid) fourth,
                        (ScriptBindings) arg
                    );
                case 7:
                    return served.InJar.lambda("PreCompressedKt.g");
                case 8:
                    // Kind 8 follows the same history pattern as kind 5; its owner is
                    // ReplaceRuleActivity, and it opens ReplaceRuleInputDialog.
                    EditTextDialogBinding editTextDialogBinding8 = (EditTextDialogBinding) (EditTextDialogBinding) first;
                    ArrayList arrayList8 = (ArrayList) (ArrayList) second;
                    AppSettings appSettings8 = (AppSettings) (AppSettings) third;
                    ReplaceRuleActivity replaceRuleActivity8 = (ReplaceRuleActivity) (ReplaceRuleActivity) fourth;
                    DialogInterface dialogInterface8 = (DialogInterface) arg;
                    int marker8 = ReplaceRuleActivity.initMarker;
                    dialogInterface8.getClass();
                    CharSequence charSequence8 = ((AutoCompleteTextView)editTextDialogBinding8.editView).getText();
                    String input8 = charSequence8 == null ? null : charSequence8.toString();
                    if (input8 != null) {
                        if (AppUtils.isValid(input8) && !arrayList8.contains(input8)) {
                            arrayList8.add(0, input8);
                            appSettings8.put(replaceRuleActivity8.historyKey, s_2.s0(arrayList8, ",", null, null, null, 62));
                        }
                        ActivityStarterKt.show(replaceRuleActivity8, new ReplaceRuleInputDialog(input8, false));
                    }
                    return unit;
                case 9:
                    // Kind 9 follows the same history pattern; its owner is BookSourceActivity,
                    // and it opens BookSourceInputDialog.
                    EditTextDialogBinding editTextDialogBinding9 = (EditTextDialogBinding) (EditTextDialogBinding) first;
                    ArrayList arrayList9 = (ArrayList) (ArrayList) second;
                    AppSettings appSettings9 = (AppSettings) (AppSettings) third;
                    BookSourceActivity bookSourceActivity9 = (BookSourceActivity) (BookSourceActivity) fourth;
                    DialogInterface dialogInterface9 = (DialogInterface) arg;
                    int marker9 = BookSourceActivity.initMarker;
                    dialogInterface9.getClass();
                    CharSequence charSequence9 = ((AutoCompleteTextView)editTextDialogBinding9.editView).getText();
                    String input9 = charSequence9 == null ? null : charSequence9.toString();
                    if (input9 != null) {
                        if (AppUtils.isValid(input9) && !arrayList9.contains(input9)) {
                            arrayList9.add(0, input9);
                            appSettings9.put(bookSourceActivity9.historyKey, s_2.s0(arrayList9, ",", null, null, null, 62));
                        }
                        ActivityStarterKt.show(bookSourceActivity9, new BookSourceInputDialog(input9, false));
                    }
                    return unit;
                case 10:
                    // Kind 10 follows the same history pattern; its owner is TxtTocRuleActivity,
                    // and it opens TxtTocRuleInputDialog.
                    EditTextDialogBinding editTextDialogBinding10 = (EditTextDialogBinding) (EditTextDialogBinding) first;
                    ArrayList arrayList10 = (ArrayList) (ArrayList) second;
                    AppSettings appSettings10 = (AppSettings) (AppSettings) third;
                    TxtTocRuleActivity txtTocRuleActivity10 = (TxtTocRuleActivity) (TxtTocRuleActivity) fourth;
                    DialogInterface dialogInterface10 = (DialogInterface) arg;
                    int marker10 = TxtTocRuleActivity.initMarker;
                    dialogInterface10.getClass();
                    CharSequence charSequence10 = ((AutoCompleteTextView)editTextDialogBinding10.editView).getText();
                    String input10 = charSequence10 == null ? null : charSequence10.toString();
                    if (input10 != null) {
                        if (AppUtils.isValid(input10) && !arrayList10.contains(input10)) {
                            arrayList10.add(0, input10);
                            appSettings10.put(txtTocRuleActivity10.historyKey, s_2.s0(arrayList10, ",", null, null, null, 62));
                        }
                        ActivityStarterKt.show(txtTocRuleActivity10, new TxtTocRuleInputDialog(input10, false));
                    }
                    return unit;
                case 11:
                    // Kind 11 follows the same pattern for TxtTocRuleFragment, also opening
                    // TxtTocRuleInputDialog.
                    EditTextDialogBinding editTextDialogBinding11 = (EditTextDialogBinding) (EditTextDialogBinding) first;
                    ArrayList arrayList11 = (ArrayList) (ArrayList) second;
                    AppSettings appSettings11 = (AppSettings) (AppSettings) third;
                    TxtTocRuleFragment fragment11 = (TxtTocRuleFragment) (TxtTocRuleFragment) fourth;
                    DialogInterface dialogInterface11 = (DialogInterface) arg;
                    KProperty[] properties11 = TxtTocRuleFragment.properties;
                    dialogInterface11.getClass();
                    CharSequence charSequence11 = ((AutoCompleteTextView)editTextDialogBinding11.editView).getText();
                    String input11 = charSequence11 == null ? null : charSequence11.toString();
                    if (input11 != null) {
                        if (AppUtils.isValid(input11) && !arrayList11.contains(input11)) {
                            arrayList11.add(0, input11);
                            appSettings11.put(fragment11.historyKey, s_2.s0(arrayList11, ",", null, null, null, 62));
                        }
                        // The owner here is a fragment, and the dialog goes through FileUtils.show
                        // instead of ActivityStarterKt.show.
                        FileUtils.show(fragment11, new TxtTocRuleInputDialog(input11, false));
                    }
                    return unit;
                case 12:
                    // Kind 12 reads the current progress of the AppCompatSeekBar in
                    // loadMoreBinding12.loading and passes it, with the fragment and the text, to
                    // FileUtils.applyProgress.
                    LoadMoreBinding loadMoreBinding12 = (LoadMoreBinding) (LoadMoreBinding) first;
                    SkinAssignFragment skinAssignFragment12 = (SkinAssignFragment) (SkinAssignFragment) second;
                    String text12 = (String) (String) third;
                    ConnectionTask connectionTask12 = (ConnectionTask) (ConnectionTask) fourth;
                    ((DialogInterface)arg).getClass();
                    FileUtils.applyProgress(((AppCompatSeekBar)loadMoreBinding12.loading).getProgress(), skinAssignFragment12, text12);
                    // connectionTask runs only after the progress has been applied.
                    connectionTask12.invoke();
                    return unit;
                case 13:
                    // Kind 13 follows the same history pattern; its owner is RssSourceActivity,
                    // and it opens RssSourceInputDialog.
                    EditTextDialogBinding editTextDialogBinding13 = (EditTextDialogBinding) (EditTextDialogBinding) first;
                    ArrayList arrayList13 = (ArrayList) (ArrayList) second;
                    AppSettings appSettings13 = (AppSettings) (AppSettings) third;
                    RssSourceActivity rssSourceActivity13 = (RssSourceActivity) (RssSourceActivity) fourth;
                    DialogInterface dialogInterface13 = (DialogInterface) arg;
                    int marker13 = RssSourceActivity.initMarker;
                    dialogInterface13.getClass();
                    CharSequence charSequence13 = ((AutoCompleteTextView)editTextDialogBinding13.editView).getText();
                    String input13 = charSequence13 == null ? null : charSequence13.toString();
                    if (input13 != null) {
                        if (AppUtils.isValid(input13) && !arrayList13.contains(input13)) {
                            arrayList13.add(0, input13);
                            appSettings13.put(rssSourceActivity13.historyKey, s_2.s0(arrayList13, ",", null, null, null, 62));
                        }
                        ActivityStarterKt.show(rssSourceActivity13, new RssSourceInputDialog(input13, false));
                    }
                    return unit;
                case 14:
                    // Kind 14 follows the same history pattern; its owner is DictRuleActivity, and
                    // it opens DictRuleInputDialog.
                    EditTextDialogBinding editTextDialogBinding14 = (EditTextDialogBinding) (EditTextDialogBinding) first;
                    ArrayList arrayList14 = (ArrayList) (ArrayList) second;
                    AppSettings appSettings14 = (AppSettings) (AppSettings) third;
                    DictRuleActivity dictRuleActivity14 = (DictRuleActivity) (DictRuleActivity) fourth;
                    DialogInterface dialogInterface14 = (DialogInterface) arg;
                    int marker14 = DictRuleActivity.initMarker;
                    dialogInterface14.getClass();
                    CharSequence charSequence14 = ((AutoCompleteTextView)editTextDialogBinding14.editView).getText();
                    String input14 = charSequence14 == null ? null : charSequence14.toString();
                    if (input14 != null) {
                        if (AppUtils.isValid(input14) && !arrayList14.contains(input14)) {
                            arrayList14.add(0, input14);
                            appSettings14.put(dictRuleActivity14.historyKey, s_2.s0(arrayList14, ",", null, null, null, 62));
                        }
                        ActivityStarterKt.show(dictRuleActivity14, new DictRuleInputDialog(input14, false));
                    }
                    return unit;
                case 15:
                    // Kind 15 hands the captured values and the Request.Builder argument to
                    // AnalyzeUrl.configureRequest and returns its result; the third value is
                    // passed without a cast.
                    return AnalyzeUrl.configureRequest((AnalyzeUrl) first, (String) second, third, (String) fourth, (Request.Builder) arg);
                case 16:
                    HashMap resultMap = (HashMap) first;
                    Book book = (Book) second;
                    BookChapter chapter = (BookChapter) third;
                    SourceCallbackJsExtensions jsExtensions = (SourceCallbackJsExtensions) fourth;
                    ScriptBindings scriptBindings = (ScriptBindings) arg;
                    // Kind 16 stores four entries in the bindings under the keys result, book,
                    // chapter and java; any later lookup must use these exact keys.
                    scriptBindings.put("result", resultMap);
                    scriptBindings.put("book", book);
                    scriptBindings.put("chapter", chapter);
                    scriptBindings.put("java", jsExtensions);
                    return unit;
                default:
                    // The default branch follows the same history pattern for ThemeSettingsDialog,
                    // opening ThemeInputDialog through FileUtils.show; any kind not listed above
                    // reaches it.
                    EditTextDialogBinding editTextDialogBinding33 = (EditTextDialogBinding) (EditTextDialogBinding) first;
                    ArrayList arrayList33 = (ArrayList) (ArrayList) second;
                    AppSettings appSettings33 = (AppSettings) (AppSettings) third;
                    ThemeSettingsDialog themeSettingsDialog33 = (ThemeSettingsDialog) (ThemeSettingsDialog) fourth;
                    DialogInterface dialogInterface33 = (DialogInterface) arg;
                    KProperty[] properties33 = ThemeSettingsDialog.properties;
                    dialogInterface33.getClass();
                    CharSequence charSequence33 = ((AutoCompleteTextView)editTextDialogBinding33.editView).getText();
                    // A null text returns before any history change, as in the other dialog
                    // branches.
                    if (charSequence33 == null) {
                        return unit;
                    }
                    String input33 = charSequence33.toString();
                    if (input33 == null) {
                        return unit;
                    }
                    if (AppUtils.isValid(input33) && !arrayList33.contains(input33)) {
                        arrayList33.add(0, input33);
                        appSettings33.put(themeSettingsDialog33.historyKey, s_2.s0(arrayList33, ",", null, null, null, 62));
                    }
                    // As in the other dialog branches, this runs for every non-null text, whether
                    // or not it was added to the history.
                    FileUtils.show(themeSettingsDialog33, new ThemeInputDialog(input33, false));
                    return unit;
            }
        } catch (Throwable runClosureCatchingLastFailure2) {
            // The same throwable object is thrown again, so callers see the callee's original
            // exception type rather than a wrapper.
            throw rethrowAndroidPlatformExceptionAtRuntime(runClosureCatchingLastFailure2);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowAndroidPlatformExceptionAtRuntime(Throwable thrown) throws T {
        // The unchecked cast is erased at run time, so nothing is checked here; the
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
