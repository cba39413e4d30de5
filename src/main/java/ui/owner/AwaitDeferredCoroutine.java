/*
 * Packs many small deferred actions into one Function0: the constructor stores a case number and
 * two untyped arguments, and invoke() switches on that number, casts the arguments to the types
 * that case needs and runs it. Many cases return Unit after a side effect such as opening a
 * document, firing a callback or showing a dialog. Others return a built object, such as a popup,
 * an enum descriptor or a parsed structure. The arguments must have the types the chosen case
 * casts to, or invoke() fails with a ClassCastException. A case number without its own branch
 * falls to the default, which hands arg1 to the EventHandler in arg0.
 */
package ui.owner;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import androidx.core.widget.NestedScrollView;

import atomic.AtomicInt;

import kotlin.Result.Failure;
import kotlin.Lazy;
import base.ResultBox;
import kotlin.Unit;

import app.ui.binding.EditTextDialogBinding;

import app.core.SignerCronetBridge;

import builders.StructureBuilder;

import callbacks.ConsumerWrapper;

import collection.Consumer;

import com.moread.reader.R;

import app.reader.BottomSheetFragment;
import app.reader.CommentFields;
import app.reader.DialogShowListener;
import app.reader.ReviewCommentDelegate;

import descriptors.AdapterFactory;
import descriptors.CharsetKeys;
import descriptors.TypeAdapter2;

import appcompat.dialog.AlertController;
import dialog.AlertDialog;

import elements.ElementState;

import enums.EnumHolder;
import enums.EnumSet;
import enums.EnumSetImpl;

import events.BookChangeEvent;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import handlers.EventHandler;

import kotlin.jvm.internal.Ref;
import holders.OnceFlag;

import importer.ChannelHolder;

import io.ktor.websocket.WebSocketExtensionFactory;
import io.ktor.websocket.WebSocketExtensionsConfig;
import io.legado.app.data.entities.HttpTTS;
import io.legado.app.model.remote.RemoteBook;
import importbook.ImportBookActivity;
import io.legado.app.ui.book.import_.remote.RemoteBookActivity;
import io.legado.app.ui.book.read.ReadBookActivity;
import io.legado.app.ui.book.read.ReadMenu;
import io.legado.app.ui.login.SourceLoginActivity;
import io.legado.app.ui.widget.text.AutoCompleteTextView;
import io.modelcontextprotocol.kotlin.sdk.server.ClientConnectionImpl;
import io.modelcontextprotocol.kotlin.sdk.server.KtorServerKt;
import io.modelcontextprotocol.kotlin.sdk.server.RegisteredResourceTemplate;
import io.modelcontextprotocol.kotlin.sdk.server.Server;
import io.modelcontextprotocol.kotlin.sdk.server.ServerSession;
import io.modelcontextprotocol.kotlin.sdk.server.SseServerTransport;
import io.modelcontextprotocol.kotlin.sdk.server.StreamableHttpServerTransport;
import io.modelcontextprotocol.kotlin.sdk.server.TransportManager;
import io.modelcontextprotocol.kotlin.sdk.server.utils.ToolNameValidationKt;
import io.modelcontextprotocol.kotlin.sdk.types.Request;
import io.modelcontextprotocol.kotlin.sdk.types.ServerNotification;

import java.io.File;
import java.util.regex.Matcher;

import app.ui.dispatch.LambdaDispatcher;

import localization.StringResources;

import app.util.AppUtils;

import material.DialogBuilderWrapper;

import app.actionmenu.ActionMenuPopup;

import kotlin.reflect.KProperty;

import runtime.ResultObserver;
import runtime.Runnable0;

import serial.SourceFactory;
import serial.SourceSupplier;

import source.BookSourceHolder;

import textutil.DeleteHttpTTSTask;
import kotlin.text.Regex;
import textutil.StringUtils;

import reader.ui.HttpTtsFragment;

import app.parse.AppSettings;
import app.parse.BookFileOps;
import app.parse.FileUtils;
import app.parse.SafDocument;

import app.binding2.ReaderService;
import web.WebViewHolder;

public final class AwaitDeferredCoroutine implements Function0 {
    /**
     * Picks the branch that invoke() runs; it is fixed at construction, so one instance always
     * performs the same action.
     */
    public final int kind;

    /**
     * Untyped inputs whose meaning depends on kind; for example, in case 2 arg0 is the
     * RemoteBookActivity and arg1 is the RemoteBook to open.
     */
    public final Object arg0;
    public final Object arg1;

    public AwaitDeferredCoroutine(int tag, Object arg0, Object arg1) {
        this.kind = tag;
        this.arg0 = arg0;
        this.arg1 = arg1;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object arg1 = this.arg1;
        Object arg0 = this.arg0;
        switch (this.kind) {
            // Copies the node's current value into the shared reference, so whoever holds the same
            // ObjectRef can read it after invoke() returns.
            case 0: {
                ((Ref.ObjectRef) arg0).element = ((TrackedNode) arg1).currentValue();
                return unit;
            }
            case 1: {

                String path = (String) arg0;
                ImportBookActivity activity = (ImportBookActivity) arg1;
                int requestCode = ImportBookActivity.stable;
                Object result;
                try {
                    File file = new File(path);
                    // A missing path and a path to a plain file are both not directories, so both
                    // take the fallback of showing the placeholder and relaunching the picker.
                    if (!file.isDirectory()) {
                        BookFileOps.show(activity.getBinding().placeholderView);
                        FileUtils.launch(activity.pickerLauncher);
                    } else {
                        // Clears the old entries before setting the new root, so the refresh lists
                        // only the chosen directory.
                        activity.getViewModel().items.clear();
                        ChannelHolder holder = activity.getViewModel();
                        Lazy documentConstructor = SafDocument.instance;
                        holder.rootDocument = FileUtils.toDocument(file);
                        activity.refreshList();
                    }
                    result = unit;
                } catch (Throwable e) {
                    result = new Failure(e);
                }
                // A failure triggers the same fallback as a non-directory path: the placeholder is
                // shown and the picker is launched again.
                if (ResultBox.exceptionOrNull(result) != null) {
                    BookFileOps.show(activity.getBinding().placeholderView);
                    FileUtils.launch(activity.pickerLauncher);
                }
                return unit;
            }
            case 2: {

                RemoteBookActivity activity = (RemoteBookActivity) arg0;
                RemoteBook book = (RemoteBook) arg1;

                int requestCode = RemoteBookActivity.stable;
                activity.openRemoteBook(book);
                return unit;
            }
            case 3: {
                return served.InJar.lambda("ClientConnectionImpl.d");
            }
            case 4: {
                return served.InJar.lambda("ClientConnectionImpl.a");
            }
            case 5: {
                return served.InJar.lambda("KtorServerKt.f");
            }
            case 6: {
                return served.InJar.lambda("KtorServerKt.i");
            }
            case 7: {
                return served.InJar.lambda("Server.z");
            }
            case 8: {
                return served.InJar.lambda("Server.r");
            }
            case 9: {
                return served.InJar.lambda("ToolNameValidationKt.a");
            }
            case 10: {
                BookSourceHolder holder = (BookSourceHolder) arg0;
                String it = (String) arg1;
                KProperty[] properties = BookSourceHolder.delegatedProperties;

                Lazy documentConstructor = SafDocument.instance;
                holder.openDocument(FileUtils.toDocument(new File(it)));
                return unit;
            }
            case 11: {
                SignerCronetBridge bridgeX = (SignerCronetBridge) arg0;
                Runnable0 callback = (Runnable0) arg1;
                // The callback runs only while the counter reads zero; any other count makes this
                // case a no-op.
                if (((AtomicInt) bridgeX.counter).get() == 0) {
                    callback.invoke();
                }
                return unit;
            }
            case 12: {

                Consumer consumer = (Consumer) arg0;
                ResultObserver observer = (ResultObserver) arg1;
                Object[] keys = consumer.elements;
                long[] control = consumer.metadata;
                // length is the index of the last group scanned, so the final metadata word is
                // never walked, and a metadata array shorter than two words scans nothing.
                int length = control.length - 2;
                // Walk the control bytes group by group and report every occupied slot.
                if (length >= 0) {
                    int i = 0;
                    while (true) {
                        long group = control[i];
                        // A whole-group bit test runs first; a group whose result equals the mask
                        // constant is skipped without looking at single bytes.
                        if ((~group << 7 & group & -9187201950435737472L) != -9187201950435737472L) {
                            // Bytes to read from this group: while i is below length, i - length
                            // is negative, its complement is non-negative and the shift gives 0,
                            // so 8 bytes are read; when i equals length the complement is -1 and
                            // the shift gives 1, so 7 are read.
                            int shift = 8 - (~(i - length) >>> 31);
                            for (int j = 0; j < shift; j++) {
                                // A low byte below 128 marks an occupied slot, and its key sits at
                                // index i*8 + j; for example, byte 3 of group 2 reports keys[19].
                                if ((group & 255) < 128) {
                                    observer.record(
                                            keys[(i << 3) + j]
                                    );
                                }
                                group >>= 8;
                            }
                            // Only the final group reads fewer than 8 bytes, so a short count
                            // means the walk is finished.
                            if (shift != 8) {
                                break;
                            }
                        }
                        // Ends after the last group even when the bit test above skipped that
                        // group.
                        if (i == length) {
                            break;
                        }
                        i++;
                    }
                }
                return unit;
            }
            case 13: {
                String jsonFile = (String) arg0;
                SourceSupplier supplier = (SourceSupplier) arg1;

                // Builds a structure from the given JSON name using the CharsetKeys kind, no extra
                // type adapters, and a SourceFactory over the supplier.
                return StructureBuilder.build(
                        jsonFile,
                        CharsetKeys.kind,
                        new TypeAdapter2[0],
                        new SourceFactory(supplier, 0)
                );
            }
            case 14: {
                Function1 callback = (Function1) arg0;
                String code = (String) arg1;
                WebView webView = WebViewHolder.webView;
                // With no WebView held, the callback still receives a null result at once, so a
                // caller waiting on it gets an answer; with a null callback this path does
                // nothing.
                if (webView == null) {
                    if (callback != null) {
                        callback.invoke(null);
                    }
                } else {
                    // The callback is wrapped as the WebView's result listener; without a callback
                    // the script still runs, but its result is dropped.
                    webView.evaluateJavascript(code, callback != null ? new ConsumerWrapper(callback, 3) : null);
                }
                return unit;
            }
            case 15: {

                ReaderService service = (ReaderService) arg0;
                String content = (String) arg1;

                KProperty[] properties = ReaderService.delegatedProperties;
                // Every content string loaded through this case is passed with false as the second
                // argument.
                service.loadContent(content, false);
                return unit;
            }
            case 16: {
                return served.InJar.lambda("WebSocketExtensionsConfig.b");
            }
            case 17: {
                Regex holder = (Regex) arg0;
                String input = (String) arg1;

                // The getClass() call acts as a null check: a null Regex throws a
                // NullPointerException here, before any matching.
                holder.getClass();
                Matcher matcher = holder.toPattern().matcher(input);
                matcher.getClass();

                // The search starts at index 0 of the input string.
                return AppUtils.findMatch(matcher, 0, input);
            }
            case 18: {
                ReadBookActivity activity = (ReadBookActivity) arg0;
                BookChangeEvent event = (BookChangeEvent) arg1;
                int readBookRequest = ReadBookActivity.stable;
                activity.onBookChanged(event);
                return unit;
            }
            case 19: {
                ReadMenu readMenu = (ReadMenu) arg1;
                int menuFlag = ReadMenu.stable;

                Context context = (Context) arg0;
                // Builds a fresh popup on each call with the single disableSource item. Its
                // dispatcher is given case 19 plus the menu and the popup, so a selection can
                // reach both. The popup is returned, not shown.
                ActionMenuPopup popup = new ActionMenuPopup(context);
                popup.enableRecyclerView();
                popup.setItems(StringResources.get("disableSource"));
                popup.callback = new LambdaDispatcher(19, readMenu, popup);
                return popup;
            }
            case 20: {
                ReviewCommentDelegate delegate = (ReviewCommentDelegate) arg0;
                CommentFields fields = (CommentFields) arg1;
                BottomSheetFragment sheet = delegate.fragment;

                String originUrl = fields.originUrl;
                // A missing or blank originUrl ends the case at once; the draft key and every
                // later step depend on it.
                if (originUrl == null || StringUtils.isBlank(originUrl)) {
                    return unit;
                }
                String bookUrl = fields.bookUrl;
                // bookUrl, bookName and chapterUrl are each set to null when blank, and the reply
                // dialog opens only if all three are still non-null.
                if (bookUrl != null && StringUtils.isBlank(bookUrl)) {
                    bookUrl = null;
                }
                if (bookUrl != null) {
                    String bookName = fields.bookName;
                    if (bookName != null && StringUtils.isBlank(bookName)) {
                        bookName = null;
                    }
                    if (bookName != null) {
                        String chapterUrl = fields.chapterUrl;
                        if (chapterUrl != null && StringUtils.isBlank(chapterUrl)) {
                            chapterUrl = null;
                        }
                        if (chapterUrl != null) {
                            KProperty[] properties = BottomSheetFragment.delegatedProperties;
                            // Asks the sheet for a draft key built from "reply" and originUrl;
                            // that key looks up and keeps any unsent reply text.
                            String contentObfuscated = sheet.draftKey("reply", originUrl);
                            EditTextDialogBinding inputBinding = EditTextDialogBinding.inflate(sheet.getLayoutInflater());
                            AutoCompleteTextView editView = (AutoCompleteTextView) inputBinding.editView;
                            ((AutoCompleteTextView) editView).setHint(sheet.getString(R.string.nostr_comment_hint));
                            ((AutoCompleteTextView) editView).setMinLines(3);
                            ((AutoCompleteTextView) editView).setMaxLines(8);
                            ((AutoCompleteTextView) editView).setSingleLine(false);
                            String content;
                            // A null key, a missing stored draft or a blank draft all leave the
                            // field empty; otherwise the saved text is put back into the editor.
                            if (contentObfuscated == null || (content = ((AppSettings) sheet.draftStore.getValue()).getString(contentObfuscated)) == null || StringUtils.isBlank(content)) {
                                content = null;
                            }
                            if (content != null) {
                                ((AutoCompleteTextView) editView).setText(content);
                            }
                            DialogBuilderWrapper builder = new DialogBuilderWrapper(sheet.requireContext());
                            String string = sheet.getString(R.string.nostr_comment_reply);
                            ((AlertController) builder.params).title = string;
                            builder.setView((NestedScrollView) inputBinding.contentView);
                            // Both buttons get null listeners here. The show listener receives the
                            // dialog, the input binding, the sheet, the URLs, the book name and
                            // the draft key, so publishing is wired once the dialog is shown.
                            builder.setPositiveButton(sheet.getString(R.string.nostr_comment_publish), null);
                            builder.setNegativeButton(android.R.string.cancel, null);
                            AlertDialog dialog = builder.create();
                            dialog.setOnShowListener(new DialogShowListener(dialog, inputBinding, sheet, originUrl, bookUrl, bookName, chapterUrl, contentObfuscated, delegate));
                            dialog.show();
                        }
                    }
                }
                return unit;
            }
            case 21: {
                OnceFlag flag = (OnceFlag) arg0;
                Function0 action = (Function0) arg1;
                // The flag is set before the action runs, so a re-entrant or later call with the
                // same flag finds it done and skips the action.
                if (!flag.done) {
                    flag.done = true;
                    action.invoke();
                }
                return unit;
            }
            case 22: {
                HttpTtsFragment fragment = (HttpTtsFragment) arg0;
                HttpTTS tts = (HttpTTS) arg1;

                KProperty[] properties = HttpTtsFragment.delegatedProperties;
                // Saves the TTS built from the current form before leaving, then opens the login
                // screen with type httpTts and the given entry's id as text.
                fragment.pendingTts = fragment.buildHttpTts();
                String idStr = String.valueOf(tts.getId());
                Intent intent = new Intent(fragment.requireContext(), SourceLoginActivity.class);
                intent.putExtra("type", "httpTts");
                intent.putExtra("key", idStr);
                fragment.startActivity(intent);
                return unit;
            }
            case 23: {
                EnumHolder box = (EnumHolder) arg0;
                String serialName = (String) arg1;
                EnumSet set = (EnumSetImpl) box.descriptor;
                // A descriptor already on the holder is returned as is. Otherwise each call builds
                // a new set with one element per enum constant name, in the order of the values
                // array, each added with false.
                if (set == null) {
                    set = new EnumSetImpl(serialName, ((Enum[]) box.values).length);
                    for (Enum enumValue : (Enum[]) box.values) {
                        set.addElement(enumValue.name(), false);
                    }
                }
                return set;
            }
            case 24: {

                String json = (String) arg0;
                EnumHolder lazyRef = (EnumHolder) arg1;

                // Uses the same builder as case 13, but with the AdapterFactory kind and a
                // DeleteHttpTTSTask that wraps the holder with argument 9.
                return StructureBuilder.build(
                        json,
                        AdapterFactory.kind,
                        new TypeAdapter2[0],
                        new DeleteHttpTTSTask(lazyRef, 9)
                );
            }
            // Every kind without its own branch, negative ones included, ends here and forwards
            // the element state to the handler.
            default:
                ((EventHandler) arg0).handle((ElementState) arg1);
                return unit;
        }
    }
}
