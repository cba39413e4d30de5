/*
 * Produces one value on demand for a stored target, chosen by the kind fixed at construction. The
 * values include list adapters for various dialogs, scroll helpers for text views, a packed window
 * size pair, EPUB metadata, a SQLite open helper and lazily computed entity values; several
 * branches act on the target and return Unit. invoke casts target to the type its kind expects, so
 * a target of the wrong type for its kind fails with ClassCastException. Any kind not matched by a
 * case falls to the default branch, which treats the target as a SimpleListDialog.
 * ProviderSupplier keeps no result between calls.
 */
package app.ui.factory;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.inputmethodservice.InputMethodService;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.TtsHelper;
import app.epub.model.EpubDocument;
import app.epub.model.EpubMetadata;
import app.epub.reader.EpubMetadataReader;
import app.nostr.signer.NostrSignerDialog;
import app.parse.ConstraintHolder;
import app.search.scope.SearchScopeAdapter;
import app.search.scope.SearchScopeDialog;
import app.ui.bookmark.BookmarkAdapter;
import app.ui.content.ContentListAdapter;
import app.ui.content.ContentListDialog;
import app.ui.helper.IntConsumer;
import app.ui.options.EditableListAdapter;
import app.ui.options.EditableListDialog;
import app.ui.options.OptionListAdapter;
import app.ui.options.OptionListDialog;
import app.ui.simple.SimpleListAdapter;
import app.ui.simple.SimpleListDialog;
import app.ui.widget.scroll.MultiAutoCompleteScrollHelper;
import app.ui.widget.scroll.TextViewScrollHelper;
import editor.LocalProvisionError;
import io.ktor.server.application.ApplicationCall;
import io.ktor.server.http.content.ETagProviderKt;
import io.ktor.server.http.content.PreCompressedResponse;
import io.ktor.server.plugins.OriginConnectionPointKt;
import io.legado.app.data.entities.BookChapter;
import io.legado.app.data.entities.ReplaceRule;
import io.legado.app.data.entities.RssArticle;
import io.legado.app.data.entities.RssStar;
import io.legado.app.ui.autoTask.AutoTaskActivity;
import io.legado.app.ui.book.bookmark.AllBookmarkActivity;
import io.legado.app.ui.widget.text.ScrollMultiAutoCompleteTextView;
import io.legado.app.ui.widget.text.ScrollTextView;
import java.net.URL;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class ProviderSupplier implements kotlin.jvm.functions.Function0 {
    /**
     * Branch selector for invoke; values 0 to 28 have their own cases.
     */
    public final int kind;
    /**
     * Held untyped and cast inside invoke to the type each kind expects.
     */
    public final Object target;

    public ProviderSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // Default rights value for the EPUB case, kept when the metadata has no String rights
        // entry.
        String rights = "";
        kotlin.Unit unit = jp.y_2.a;
        int id = this.kind;
        Object obj = this.target;
        // firstSlot makes each scan in case 21 start at slot 0; it is reset to 0 after each group
        // and after each observer pass.
        int firstSlot = 0;
        switch (id) {
            case 0:
                SelectionDialog selectionDialog = (SelectionDialog) obj;
                kotlin.reflect.KProperty[] propertyArrayArr = SelectionDialog.delegatedProperties;
                // The adapter cases (0 to 4, 11, 12, 28 and default) take the dialog's context
                // through requireContext and Objects.requireNonNull, so a null context throws
                // NullPointerException here.
                return new SelectionAdapter(selectionDialog, Objects.requireNonNull(selectionDialog.requireContext()));
            case 1:
                LocalProvisionError localProvisionError = (LocalProvisionError) obj;
                kotlin.reflect.KProperty[] propertyArrayArr2 = LocalProvisionError.delegatedProperties;
                return new LocalProvisionErrorAdapter(localProvisionError, Objects.requireNonNull(localProvisionError.requireContext()));
            case 2:
                EntryListDialog entryListDialog = (EntryListDialog) obj;
                kotlin.reflect.KProperty[] propertyArrayArr3 = EntryListDialog.delegatedProperties;
                return new EntryListAdapter(entryListDialog, Objects.requireNonNull(entryListDialog.requireContext()));
            case 3:
                RecordListDialog recordListDialog = (RecordListDialog) obj;
                kotlin.reflect.KProperty[] propertyArrayArr4 = RecordListDialog.delegatedProperties;
                return new RecordListAdapter(recordListDialog, Objects.requireNonNull(recordListDialog.requireContext()));
            case 4:
                ItemListDialog itemListDialog = (ItemListDialog) obj;
                kotlin.reflect.KProperty[] propertyArrayArr5 = ItemListDialog.delegatedProperties;
                return new ItemListAdapter(itemListDialog, Objects.requireNonNull(itemListDialog.requireContext()));
            case 5:
                // Cases 5 and 6 wrap the given text view in its matching scroll helper.
                return new MultiAutoCompleteScrollHelper((ScrollMultiAutoCompleteTextView) obj);
            case 6:
                return new TextViewScrollHelper((ScrollTextView) obj);
            case 7:
                f3.v0_2 ownerView = (f3.v0_2) obj;
                View view = ownerView.a_4;
                // If z3.j_2.a(0L, 0L) is false, this branch skips all measuring and returns a zero
                // size paired with the second value computed from zero.
                if (z3.j_2.a(0L, 0L)) {
                    Context viewContext = view.getContext();
                    Context uiContext = null;
                    ContextWrapper wrapper;
                    // Walk the wrapper chain up to an Activity, InputMethodService or Application
                    for (Context current = viewContext; current instanceof ContextWrapper; current = wrapper.getBaseContext()) {
                        if (current instanceof Activity || current instanceof InputMethodService
                                || current instanceof Application) {
                            uiContext = current;
                            break;
                        }
                        wrapper = (ContextWrapper) current;
                        if (wrapper.getBaseContext() == null) {
                            break;
                        }
                    }
                    if (uiContext != null) {
                        y9.c_2.a.getClass();
                        y9.b_2 calculator = y9.b_2.a;
                        y9.d_2 d_2Var = y9.b_2.b;
                        d_2Var.getClass();
                        int sdkInt = Build.VERSION.SDK_INT;
                        // The source of the window metrics depends on the API level: one source
                        // for level 34 and up, another for 30 to 33, and a third for older
                        // releases.
                        x9.a_2 windowMetrics = (sdkInt >= 34 ? z9.e_2.c : sdkInt >= 30 ? z9.c_2.c : z9.a_2.h).b(uiContext, d_2Var.b).a;
                        int width = windowMetrics.a().width();
                        // Packs width into the high and height into the low 32 bits
                        long size = windowMetrics.a().height() & 0xffffffffL | (long) width << 32;
                        long dpSize = fd.b_2.d(uiContext).g(fg.a_2.E(size));
                        return new f3.z0_2(size, dpSize);
                    }
                    // Without a UI context, the size comes from the configuration's screenWidthDp
                    // and screenHeightDp instead of from window metrics.
                    Configuration configuration = viewContext.getResources().getConfiguration();
                    z3.c_2 density = fd.b_2.d(viewContext);
                    long dpSize = bq.a_2.a(configuration.screenWidthDp, configuration.screenHeightDp);
                    long pxSize = density.b0(dpSize);
                    // The converted value holds two float bit patterns, width in the high 32 bits
                    // and height in the low; each is truncated to an int and repacked in the same
                    // width-high, height-low layout as above.
                    int width = (int) Float.intBitsToFloat((int) (pxSize >> 32));
                    long size = (int) Float.intBitsToFloat((int) (pxSize & 0xffffffffL)) & 0xffffffffL | (long) width << 32;
                    return new f3.z0_2(size, dpSize);
                }
                long dpSize = fd.b_2.d(view.getContext()).g(fg.a_2.E(0L));
                return new f3.z0_2(0L, dpSize);
            case 8:
                e2.c_2 valuesStore = (e2.c_2) ((f3.j1_2) obj).a.b;
                // c records that the store has already entered a composition; when b is false and
                // c is already true, the error message is reported before b() runs again.
                if (!valuesStore.b) {
                    if (valuesStore.c) {
                        f2.a_2.a("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
                    }
                    valuesStore.b();
                    valuesStore.c = true;
                }
                return unit;
            case 9:
                EpubMetadataReader metadataReader = (EpubMetadataReader) obj;
                kotlin.collections.EmptyList emptyList = kp.x_2.a;
                EpubDocument document = metadataReader.document;
                // String.valueOf turns a null identifier into the text "null" rather than failing.
                String identifier = String.valueOf(document.identifier);
                Map metadata = metadataReader.metadata;
                // Each metadata entry is used only when it has the expected type; a missing or
                // mistyped entry falls back, so an absent title or a List title both yield
                // document.defaultTitle.
                Object titleValue = metadata.get("title");
                String title = titleValue instanceof String ? (String) titleValue : null;
                if (title == null) {
                    title = document.defaultTitle;
                }
                // creator and subject must be Lists; anything else becomes the empty list.
                Object creatorValue = metadata.get("creator");
                List creators = creatorValue instanceof List ? (List) creatorValue : null;
                if (creators == null) {
                    creators = emptyList;
                }
                Object publisherValue = metadata.get("publisher");
                String publisher = publisherValue instanceof String ? (String) publisherValue : null;
                // publisher, date, description and rights default to the empty string, while title
                // and language fall back to the document's own defaults.
                if (publisher == null) {
                    publisher = "";
                }
                Object languageValue = metadata.get("language");
                String language = languageValue instanceof String ? (String) languageValue : null;
                if (language == null) {
                    language = document.defaultLanguage;
                }
                Object dateValue = metadata.get("date");
                String date = dateValue instanceof String ? (String) dateValue : null;
                if (date == null) {
                    date = "";
                }
                Object descriptionValue = metadata.get("description");
                String description = descriptionValue instanceof String ? (String) descriptionValue : null;
                if (description == null) {
                    description = "";
                }
                Object subjectValue = metadata.get("subject");
                List subjects = subjectValue instanceof List ? (List) subjectValue : null;
                if (subjects == null) {
                    subjects = emptyList;
                }
                Object rightsValue = metadata.get("rights");
                String rightsText = rightsValue instanceof String ? (String) rightsValue : null;
                if (rightsText != null) {
                    rights = rightsText;
                }
                return new EpubMetadata(identifier, title, creators, publisher, language, date, description, subjects, rights);
            case 10:
                AutoTaskActivity autoTaskEditActivity = (AutoTaskActivity) obj;
                int autoTaskInitFlag = AutoTaskActivity.initMarker;
                // The same activity is passed as both the first and the last IntConsumer argument,
                // together with a scope from z5.v0_2.g and the binding's root layout.
                z5.q_2 scope = z5.v0_2.g(autoTaskEditActivity);
                LinearLayout linearLayout = autoTaskEditActivity.getBinding().root;
                linearLayout.getClass();
                return new IntConsumer(autoTaskEditActivity, scope, linearLayout, autoTaskEditActivity);
            case 11:
                OptionListDialog optionListDialog = (OptionListDialog) obj;
                kotlin.reflect.KProperty[] propertyArrayArr6 = OptionListDialog.delegatedProperties;
                return new OptionListAdapter(Objects.requireNonNull(optionListDialog.requireContext()));
            case 12:
                EditableListDialog editableListDialog = (EditableListDialog) obj;
                kotlin.reflect.KProperty[] propertyArrayArr7 = EditableListDialog.delegatedProperties;
                return new EditableListAdapter(editableListDialog, Objects.requireNonNull(editableListDialog.requireContext()));
            case 13:
                SearchScopeDialog searchScopeDialog = (SearchScopeDialog) obj;
                kotlin.reflect.KProperty[] propertyArrayArr8 = SearchScopeDialog.bindingDelegates;
                return new SearchScopeAdapter(searchScopeDialog);
            case 14:
                ((NostrSignerDialog) obj).dismissDialog();
                return unit;
            case 15:
                TtsHelper ttsHelper = (TtsHelper) obj;
                n4.l_2 constraintSet = (n4.l_2) ttsHelper.extra;
                ConstraintLayout constraintLayout = (ConstraintLayout) ttsHelper.primary;
                // constraintSet.b(constraintLayout) runs before the holder is built, so the holder
                // receives the set after that call.
                constraintSet.b(constraintLayout);
                return new ConstraintHolder(constraintLayout, constraintSet);
            case 16:
                g2.b_2 holder = (g2.b_2) obj;
                g2.g_2 saver = holder.a;
                Object value = holder.d;
                if (value != null) {
                    // The saver is applied only to an initialized value; when d is null, the
                    // message is passed to i6.n_2.v and null is returned.
                    return saver.e(holder, value);
                }
                i6.n_2.v("Value should be initialized");
                return null;
            case 17:
                // Cases 17 to 20 delegate to each entity's static computeLazyValue.
                return BookChapter.computeLazyValue((BookChapter) obj);
            case 18:
                return ReplaceRule.computeLazyValue((ReplaceRule) obj);
            case 19:
                return RssArticle.computeLazyValue((RssArticle) obj);
            case 20:
                return RssStar.computeLazyValue((RssStar) obj);
            case 21:
                h2.v_2 observer = (h2.v_2) obj;
                // The pass repeats for as long as observer.a() returns true after it.
                do {
                    // The whole pass runs under the lock in h, and b marks a pass in progress, so
                    // a reentrant call on the same thread skips the body instead of iterating
                    // again.
                    synchronized (observer.h) {
                        if (!observer.b) {
                            observer.b = true;
                            try {
                                u1.e_2 vector = (u1.e_2) observer.g;
                                int count = vector.c;
                                Object[] entries = vector.a;
                                // For each of the count entries in the vector, every element held
                                // in that entry's scatter set is passed to the entry's callback;
                                // scatterSet.b() is then called.
                                for (int index = 0; index < count; index++) {
                                    h2.u_2 entry = (h2.u_2) entries[index];
                                    z0.c0_2 scatterSet = entry.g;
                                    kotlin.jvm.functions.Function1 callback = entry.a;
                                    Object[] elements = scatterSet.b;
                                    long[] controlBytes = scatterSet.a;
                                    // lastGroup is the index of the final group to scan; control
                                    // arrays shorter than two words leave it negative, and then
                                    // nothing is visited.
                                    int lastGroup = controlBytes.length - 2;
                                    if (lastGroup >= 0) {
                                        int groupIndex = 0;
                                        // Visits every occupied slot, eight control bytes per group
                                        while (true) {
                                            long group = controlBytes[groupIndex];
                                            // Groups for which this mask test yields the full mask
                                            // are skipped without examining their slots.
                                            if ((((~group) << 7) & group & (-9187201950435737472L)) != -9187201950435737472L) {
                                                // slotCount is 8 for every group before lastGroup
                                                // and 7 for lastGroup itself: with groupIndex 2 and
                                                // lastGroup 2, ~0 >>> 31 is 1, so 8 - 1 = 7.
                                                int slotCount = 8 - ((~(groupIndex - lastGroup)) >>> 31);
                                                for (int slot = firstSlot; slot < slotCount; slot++) {
                                                    // A slot counts as occupied when its low control
                                                    // byte is below 128; its element index is groupIndex
                                                    // * 8 + slot, so group 1, slot 3 gives element 11.
                                                    if ((255 & group) < 128) {
                                                        callback.invoke(elements[(groupIndex << 3) + slot]);
                                                    }
                                                    group >>= 8;
                                                }
                                                // A group scanned with fewer than 8 slots can only
                                                // be the last one, so the scan ends there.
                                                if (slotCount != 8) {
                                                    break;
                                                }
                                            }
                                            if (groupIndex == lastGroup) {
                                                break;
                                            }
                                            groupIndex++;
                                            firstSlot = 0;
                                        }
                                    }
                                    scatterSet.b();
                                }
                                // b is cleared both on normal exit and on any throwable, so a
                                // failed callback does not lock out later passes.
                                observer.b = false;
                                firstSlot = 0;
                            } catch (Throwable throwable) {
                                observer.b = false;
                                throw throwable;
                            }
                        }
                    }
                } while (observer.a());
                return unit;
            case 22:
                h9.f_2 config = (h9.f_2) obj;
                Context context2 = config.a;
                String databaseName = config.b;
                // refHolder is built with its b field explicitly set to null before it is handed
                // to the open helper.
                gr.d_2 refHolder = new gr.d_2(4, false);
                refHolder.b = null;
                a2.m openCallback = config.c;
                androidx.sqlite.db.framework.a_2 openHelper = new androidx.sqlite.db.framework.a_2(context2, databaseName, refHolder, openCallback);
                // Whether write-ahead logging is enabled follows config.e.
                openHelper.setWriteAheadLoggingEnabled(config.e);
                return openHelper;
            case 23:
                // Cases 23 to 25 and 27 return lambdas looked up by name through
                // served.InJar.lambda.
                return served.InJar.lambda("ETagProviderKt.d");
            case 24:
                return served.InJar.lambda("ETagProviderKt.b");
            case 25:
                return served.InJar.lambda("PreCompressedResponse.a");
            case 26:
                AllBookmarkActivity allBookmarkActivity = (AllBookmarkActivity) obj;
                int bookmarkInitFlag = AllBookmarkActivity.initFlag;
                // The activity is passed as both constructor arguments.
                return new BookmarkAdapter(allBookmarkActivity, allBookmarkActivity);
            case 27:
                return served.InJar.lambda("OriginConnectionPointKt.a");
            case 28:
                ContentListDialog contentListDialog = (ContentListDialog) obj;
                kotlin.reflect.KProperty[] propertyArrayArr9 = ContentListDialog.delegatedProperties;
                Context requireContext = contentListDialog.requireContext();
                return new ContentListAdapter(Objects.requireNonNull(requireContext), contentListDialog);
            default:
                SimpleListDialog simpleListDialog = (SimpleListDialog) obj;
                kotlin.reflect.KProperty[] propertyArrayArr10 = SimpleListDialog.delegatedProperties;
                // Any kind outside 0 to 28 ends up here and needs a SimpleListDialog target.
                return new SimpleListAdapter(Objects.requireNonNull(simpleListDialog.requireContext()));
        }
    }
}
