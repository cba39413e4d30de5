/*
 * Turns one stored target plus a selector into a single-argument callback: invoke switches on
 * kind, casts the target and the argument to the types that case needs, and runs that case's work.
 * Most cases act through side effects on the target or the argument and return Unit, while kinds 7
 * and 11 and the default return a computed value. A target or argument of the wrong runtime type
 * fails with ClassCastException at the cast. Every throwable raised inside a case, checked ones
 * included, leaves through rethrow unchanged.
 */
package app.callback2;

import app.export.ResourceUtils;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

import com.moread.reader.R;

import app.parse.GsonProvider;

import app.ui.binding.CoverEditBinding;
import app.ui.binding.EditTextDialogBinding;

import files.FileBody;
import files.FilePickerParams;
import app.ui.dispatch.LambdaDispatcher;

import app.mcp.bridge.ActionDispatcher;

import io.ktor.http.cio.MultipartEvent;
import io.ktor.network.sockets.SocketBase;
import io.ktor.util.cio.FileChannelsKt;
import io.ktor.websocket.PingPongKt;
import io.legado.app.data.entities.BaseSource;
import io.legado.app.data.entities.Book;
import io.legado.app.data.entities.DictRule;
import io.legado.app.help.coroutine.ActivelyCancelException;
import io.legado.app.ui.book.info.edit.BookInfoEditActivity;
import io.legado.app.ui.book.manga.ReadMangaActivity;
import io.legado.app.ui.book.manga.recyclerview.WebtoonFrame;
import io.legado.app.ui.dict.rule.DictRuleActivity;
import io.legado.app.ui.login.SourceLoginActivity;
import io.legado.app.ui.widget.SelectActionBar;
import io.legado.app.ui.widget.text.AutoCompleteTextView;
import io.modelcontextprotocol.kotlin.sdk.server.KtorServerKt;
import io.modelcontextprotocol.kotlin.sdk.server.ServerSession;
import io.modelcontextprotocol.kotlin.sdk.server.SseServerTransport;
import io.modelcontextprotocol.kotlin.sdk.server.TransportManager;
import io.modelcontextprotocol.kotlin.sdk.shared.AbstractClientTransport;
import io.modelcontextprotocol.kotlin.sdk.shared.ClientTransportState;
import io.modelcontextprotocol.kotlin.sdk.shared.WebSocketMcpTransport;
import io.modelcontextprotocol.kotlin.sdk.types.InitializedNotification;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;
import kotlin.text.Charsets;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.ExceptionsKt;
import kotlinx.coroutines.Job;

import nodes.Node;
import nodes.NodeLink;
import nodes.NodeOwner;
import nodes.NodeRef;
import nodes.NodeState;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import jobs.CoroutineTask;

import dictrule.DictRuleDialog;

import q2.a0_2;
import q2.d0_2;
import q2.e0_2;
import q2.n_2;
import q2.u_2;

import webdav.WebDav;

import r3.k_2;
import r3.s_2;

import t1.b1_2;
import t1.e1_2;

import app.highlight.HighlightRuleAdapter;

import mangaconfig.MangaConfigFragment;
import mangaconfig.MangaConfigHost;

import wt.g_2;

import yt.p1_2;

import zp.b0_2;

import lookup.IndexLookup;
import holder.ValueHolder;
import app.dialog.AlertBuilder;
import format.MessageFormat;
import values.HeldValue;
import books.BookExtensions;
import gesture.TapAction;
import app.actionmenu.PopupActionMenu;
import app.actionmenu.SelectActionCallback;
import mangamodel.MangaConfig;
import app.binding2.GroupDialog;
import dialog.ColorEditor;
import login.OpenUriFragment;
import login.SourceLoginDialog;
import mangarecycler.MangaAdapter;

/**
 * Runs one of several callbacks, picked by {@code kind}, with the stored target and the given argument.
 */
public final class CallbackDispatcher implements Function1 {

    /**
     * Receiver of the selected case; its runtime type has to match the cast in that case, for
     * example CoroutineTask for kind 1 or IndexLookup for the default.
     */
    public final Object target;

    /**
     * Neither argument is checked here, so a wrong pairing of target and kind only shows up when
     * invoke runs.
     */
    public CallbackDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object p0) {
        // The whole switch sits in one try so that checked exceptions, such as those from
        // Class.newInstance in kind 24, can escape without a throws clause.
        try {
            int i = kind;
            Object _target = target;
            switch (i) {
                case 0:
                    // Kinds 0, 4, 5, 6, 9, 14, 15, 21 and 27 ignore both target and argument and
                    // return whatever served.InJar.lambda yields for a fixed label.
                    return served.InJar.lambda("MultipartEvent.MultipartPart.a");
                case 1:
                    CoroutineTask coroutineTask = (CoroutineTask) _target;
                    Throwable cause = (Throwable) p0;
                    // Only a CancellationException that is not an ActivelyCancelException
                    // dispatches the cancel; any other failure, an active cancellation or a null
                    // cause does nothing here, and Unit is returned either way.
                    if ((cause instanceof CancellationException) && !(cause instanceof ActivelyCancelException)) {
                        CoroutineTask.dispatchCancel(coroutineTask);
                    }
                    return Unit.INSTANCE;
                case 2:
                    DictRuleActivity dictRuleActivity = (DictRuleActivity) _target;
                    FilePickerParams it = (FilePickerParams) p0;
                    int dictRuleInit = DictRuleActivity.classInit;
                    // The picker parameters are filled in place: mode 3, and a body holding the
                    // adapter's current selection as Gson JSON, encoded in UTF-8 and named
                    // exportDictRule.json with type application/json.
                    it.mode = 3;
                    String json = GsonProvider.getGson().toJson(dictRuleActivity.getAdapter().getSelection());
                    byte[] bytes = json.getBytes(Charsets.UTF_8);
                    it.body = new FileBody(bytes, "exportDictRule.json", "application/json");
                    return Unit.INSTANCE;
                case 3:
                    DictRuleDialog dao = (DictRuleDialog) _target;
                    DictRule dictRule = (DictRule) p0;
                    KProperty<?>[] dialogProperties = DictRuleDialog.delegatedProperties;
                    // The callback's argument goes straight to setRule, with no copy or check made
                    // here.
                    dao.setRule(dictRule);
                    return Unit.INSTANCE;
                case 4:
                    return served.InJar.lambda("KtorServerKt.u");
                case 5:
                    return served.InJar.lambda("ServerSession.y");
                case 6:
                    return served.InJar.lambda("SseServerTransport.e");
                case 7:
                    NodeOwner owner = (NodeOwner) _target;
                    NodeState modify = (NodeState) p0;
                    Node node = (Node) modify.node;
                    // Only an unowned NodeRef or NodeLink is claimed: its node is rebuilt with the
                    // same id and this owner, and the state is copied with it, so NodeRef("a",
                    // null) becomes NodeRef("a", owner). Nodes that already have an owner, and any
                    // other node type, come back unchanged, so an existing owner is never
                    // replaced.
                    if ((node instanceof NodeRef) && ((NodeRef) node).owner == null) {
                        String id = ((NodeRef) node).id;
                        return NodeState.copy(modify, new NodeRef(id, owner), 0, 14);
                    }
                    // Reached only when the node is not an unowned NodeRef, since that branch
                    // returns early.
                    if ((node instanceof NodeLink) && ((NodeLink) node).owner == null) {
                        String linkId = ((NodeLink) node).id;
                        modify = NodeState.copy(modify, new NodeLink(linkId, owner), 0, 14);
                    }
                    return modify;
                case 8:
                    // Each layer property from the modifier is copied into the scope only when it
                    // differs, and each copy ORs its own bit into layerScope.a, so a builds up a
                    // mask of changed fields while keeping bits set earlier. If only alpha and
                    // rotationZ differ, a gains 4 | 1024 = 1028.
                    d0_2 layerModifier = (d0_2) _target;
                    a0_2 layerScope = (a0_2) p0;
                    float scaleX = layerModifier.o;
                    if (layerScope.b != scaleX) {
                        layerScope.a |= 1;
                        layerScope.b = scaleX;
                    }
                    float scaleY = layerModifier.p;
                    if (layerScope.c != scaleY) {
                        layerScope.a |= 2;
                        layerScope.c = scaleY;
                    }
                    float alpha = layerModifier.q;
                    if (layerScope.d != alpha) {
                        layerScope.a |= 4;
                        layerScope.d = alpha;
                    }
                    float translationX = layerModifier.r;
                    if (layerScope.e != translationX) {
                        layerScope.a |= 8;
                        layerScope.e = translationX;
                    }
                    float translationY = layerModifier.s;
                    if (layerScope.f != translationY) {
                        layerScope.a |= 16;
                        layerScope.f = translationY;
                    }
                    float shadowElevation = layerModifier.t;
                    if (layerScope.g != shadowElevation) {
                        layerScope.a |= 32;
                        layerScope.g = shadowElevation;
                    }
                    // Rotation and camera distance use bits 256 to 2048; 64 and 128 go to the two
                    // shadow colours further down.
                    float rotationX = layerModifier.u;
                    if (layerScope.j != rotationX) {
                        layerScope.a |= 256;
                        layerScope.j = rotationX;
                    }
                    float rotationY = layerModifier.v;
                    if (layerScope.k != rotationY) {
                        layerScope.a |= 512;
                        layerScope.k = rotationY;
                    }
                    float rotationZ = layerModifier.w_3;
                    if (layerScope.l != rotationZ) {
                        layerScope.a |= 1024;
                        layerScope.l = rotationZ;
                    }
                    float cameraDistance = layerModifier.x;
                    if (layerScope.m != cameraDistance) {
                        layerScope.a |= 2048;
                        layerScope.m = cameraDistance;
                    }
                    long transformOrigin = layerModifier.y;
                    long currentTransformOrigin = layerScope.n;
                    int originInit = e0_2.b;
                    // The origin is held as a single long and compared with !=, so any difference
                    // sets bit 4096.
                    if (currentTransformOrigin != transformOrigin) {
                        layerScope.a |= 4096;
                        layerScope.n = transformOrigin;
                    }
                    // The z value is handed to layerScope.b instead of being compared here, so
                    // this method sets no bit for it.
                    layerScope.b(layerModifier.z);
                    boolean clip = layerModifier.X;
                    if (layerScope.p != clip) {
                        layerScope.a |= 16384;
                        layerScope.p = clip;
                    }
                    long ambientShadowColor = layerModifier.Y;
                    long currentAmbientShadowColor = layerScope.h;
                    int colorInit = n_2.g;
                    // Shadow colours are compared through jp.t_2.a rather than !=, and a mismatch
                    // sets bit 64 for the ambient colour or 128 for the spot colour.
                    if (!jp.t_2.a(currentAmbientShadowColor, ambientShadowColor)) {
                        layerScope.a |= 64;
                        layerScope.h = ambientShadowColor;
                    }
                    long spotShadowColor = layerModifier.Z;
                    long currentSpotShadowColor = layerScope.i;
                    if (!jp.t_2.a(currentSpotShadowColor, spotShadowColor)) {
                        layerScope.a |= 128;
                        layerScope.i = spotShadowColor;
                    }
                    // Compositing strategy and blend mode are plain ints compared with !=,
                    // flagging 32768 and 524288.
                    int compositingStrategy = layerModifier.A0;
                    if (layerScope.q != compositingStrategy) {
                        layerScope.a |= 32768;
                        layerScope.q = compositingStrategy;
                    }
                    int blendMode = layerModifier.B0;
                    if (layerScope.v != blendMode) {
                        layerScope.a |= 524288;
                        layerScope.v = blendMode;
                    }
                    if (!kotlin.jvm.internal.Intrinsics.areEqual((Object) null, null)) {
                        layerScope.a |= 262144;
                    }
                    u_2 colorFilter = layerModifier.C0;
                    // The colour filter is an object, so it is compared with Intrinsics.areEqual, not with
                    // !=.
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(layerScope.s, colorFilter)) {
                        layerScope.a |= 1048576;
                        layerScope.s = colorFilter;
                    }
                    return Unit.INSTANCE;
                case 9:
                    return served.InJar.lambda("FileChannelsKt.a");
                case 10:
                    WebDav webDav = (WebDav) _target;
                    Request.Builder addHeaders = (Request.Builder) p0;
                    // Builds a WebDAV PROPFIND on the stored url; Depth 0 limits the answer to
                    // that resource itself and not its children, and the XML body asks only for
                    // its resourcetype property.
                    addHeaders.url(webDav.url);
                    addHeaders.addHeader("Depth", "0");
                    addHeaders.method("PROPFIND", RequestBody.Companion.create("<?xml version=\"1.0\"?>\n            <propfind xmlns=\"DAV:\">\n               <prop>\n                  <resourcetype />\n               </prop>\n            </propfind>", MediaType.Companion.get("application/xml")));
                    return Unit.INSTANCE;
                case 11:
                    r3.e_2 resolver = (r3.e_2) _target;
                    // The incoming s_2 is rebuilt with its first field set to null and the other
                    // four copied, and only field a of the resolver's result is returned.
                    s_2 one = (s_2) p0;
                    k_2 key = one.b;
                    int priority = one.c;
                    int classId = one.d;
                    Object payload = one.e;
                    return resolver.a(new s_2(null, key, priority, classId, payload)).a;
                case 12:
                    BookInfoEditActivity bookInfoEditActivity = (BookInfoEditActivity) _target;
                    Book getBook = (Book) p0;
                    int bookEditInit = BookInfoEditActivity.classInit;
                    CoverEditBinding editBinding = bookInfoEditActivity.getBinding();
                    editBinding.thirdEdit.setText(getBook.getName());
                    editBinding.firstEdit.setText(getBook.getAuthor());
                    // Index 2 when the book has type flag 64, else 1 for flag 32, else 0; flag 64
                    // is tested first, so a book carrying both gets 2.
                    editBinding.autoCompleteText.setSelectionByIndex(!BookExtensions.isType(getBook, 64) ? !BookExtensions.isType(getBook, 32) ? 0 : 1 : 2);
                    editBinding.fourthEdit.setText(getBook.getDisplayCover());
                    editBinding.secondEdit.setText(getBook.getDisplayIntro());
                    // Called only after all five fields and the selection have been set from the
                    // book.
                    bookInfoEditActivity.updateViews();
                    return Unit.INSTANCE;
                case 13:
                    SelectActionBar selectActionBar = (SelectActionBar) _target;
                    // A null argument fails on unboxing; with no callBack registered, the
                    // select-all choice is dropped.
                    boolean booleanValue = ((Boolean) p0).booleanValue();
                    SelectActionCallback selectActionCallback = selectActionBar.callBack;
                    if (selectActionCallback != null) {
                        selectActionCallback.selectAll(booleanValue);
                    }
                    return Unit.INSTANCE;
                case 14:
                    return served.InJar.lambda("AbstractClientTransport.f");
                case 15:
                    return served.InJar.lambda("WebSocketMcpTransport.i");
                case 16:
                    ((t1.n_2) _target).t(p0);
                    return Unit.INSTANCE;
                case 17:
                    e1_2 stateHolder = (e1_2) _target;
                    Throwable effectCause = (Throwable) p0;
                    // The completion cause becomes the cause of this new CancellationException,
                    // which both branches below use.
                    CancellationException cancellation = ExceptionsKt.CancellationException("Recomposer effect job completed", effectCause);
                    // Holding stateHolder.c makes the reads and writes of d, r, e and u a single
                    // step for any other code that locks the same object.
                    synchronized (stateHolder.c) {
                        Job workerJob = stateHolder.d;
                        if (workerJob != null) {
                            // With a worker job present, the state moves to ShuttingDown before
                            // the job is cancelled, r is cleared, and a completion handler
                            // LambdaDispatcher(9, …) gets the holder and the original cause;
                            // kotlinx.coroutines runs such a handler at once if the job has
                            // already finished.
                            stateHolder.u.setValue(b1_2.ShuttingDown);
                            workerJob.cancel(cancellation);
                            stateHolder.r = null;
                            workerJob.invokeOnCompletion((kotlin.jvm.functions.Function1) new LambdaDispatcher(9, stateHolder, effectCause));
                        } else {
                            // With no worker job, the cancellation is stored in e and the state
                            // goes straight to ShutDown.
                            stateHolder.e = cancellation;
                            stateHolder.u.setValue(b1_2.ShutDown);
                        }
                    }
                    return Unit.INSTANCE;
                case 18:
                    HighlightRuleAdapter ruleAdapter = (HighlightRuleAdapter) _target;
                    PopupActionMenu showMenu = (PopupActionMenu) p0;
                    Context context = ruleAdapter.context;
                    // Adds three entries with ids top, bottom and del in that order, each labelled
                    // from a string resource of the adapter's context, then passes the item list
                    // and the del id to kp.s_2.Z.
                    MessageFormat.addMenuItem(context, R.string.to_top, showMenu, "top", true);
                    MessageFormat.addMenuItem(context, R.string.to_bottom, showMenu, "bottom", true);
                    MessageFormat.addMenuItem(context, R.string.delete, showMenu, "del", true);
                    kp.s_2.Z(showMenu.items, new String[]{"del"});
                    return Unit.INSTANCE;
                case 19:
                    ValueHolder valueHolder = (ValueHolder) _target;
                    HeldValue heldValue = (HeldValue) p0;
                    // Each call overwrites the held value, and the previous one is not kept.
                    valueHolder.value = heldValue;
                    return Unit.INSTANCE;
                case 20:
                    ActionDispatcher actionDispatcher = (ActionDispatcher) _target;
                    // The argument is ignored, and the dispatcher runs with no input.
                    actionDispatcher.invoke();
                    return Unit.INSTANCE;
                case 21:
                    return served.InJar.lambda("SocketBase.c");
                case 22:
                    MangaConfigFragment configFragment = (MangaConfigFragment) _target;
                    int selectedValue = ((Integer) p0).intValue();
                    // The fragment records the value first, even when no host activity is
                    // attached.
                    configFragment.currentValue = selectedValue;
                    androidx.fragment.app.t_2 activity = configFragment.getActivity();
                    // A null or non-MangaConfigHost activity skips the adapter update; a host is
                    // then cast to ReadMangaActivity, so any other host class throws
                    // ClassCastException.
                    MangaConfigHost host = activity instanceof MangaConfigHost ? (MangaConfigHost) activity : null;
                    if (host != null) {
                        MangaAdapter adapter = ((ReadMangaActivity) host).getMangaAdapter();
                        // The adapter changes only when the value differs; it then gets a new
                        // MangaConfig, and every item from 0 to getItemCount() is marked changed
                        // so all of them rebind with it.
                        if (adapter.currentValue != selectedValue) {
                            adapter.currentValue = selectedValue;
                            adapter.config = new MangaConfig(selectedValue);
                            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
                        }
                    }
                    return Unit.INSTANCE;
                case 23:
                    ut.e_2 serializer = (ut.e_2) _target;
                    wt.a_2 encoder = (wt.a_2) p0;
                    // Adds a "type" element and a "value" element whose name embeds the simple
                    // class name, for example kotlinx.serialization.Polymorphic<Foo> for a class
                    // Foo, then sets encoder.b.
                    wt.a_2.a(encoder, "type", p1_2.b);
                    wt.a_2.a(encoder, "value", j6.b_2.M("kotlinx.serialization.Polymorphic<" + serializer.a.getSimpleName() + ">", g_2.b, new wt.e_2[0]));
                    encoder.b = kp.x_2.a;
                    return Unit.INSTANCE;
                case 24:
                    SourceLoginActivity loginActivity = (SourceLoginActivity) _target;
                    BaseSource source = (BaseSource) p0;
                    int loginInit = SourceLoginActivity.classInit;
                    String loginUi = source.getLoginUi();
                    // A null or empty loginUi puts an OpenUriFragment into R.id.fl_fragment under
                    // the tag webViewLogin and finishes the transaction with e(); any other value
                    // shows SourceLoginDialog instead.
                    if (loginUi == null || loginUi.length() == 0) {
                        androidx.fragment.app.y_2 supportFragmentManager = loginActivity.getSupportFragmentManager();
                        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(supportFragmentManager);
                        transaction.j(R.id.fl_fragment, new OpenUriFragment(), "webViewLogin");
                        transaction.e();
                    } else {
                        // newInstance needs an accessible no-argument constructor, and its checked
                        // exceptions reach the outer catch. The dialog gets an empty Bundle before
                        // it is shown by class.
                        androidx.fragment.app.i_2 loginDialog = SourceLoginDialog.class.newInstance();
                        loginDialog.setArguments(new Bundle());
                        androidx.fragment.app.y_2 fragmentManager = loginActivity.getSupportFragmentManager();
                        ResourceUtils.showFragmentByClass(b0_2.a, SourceLoginDialog.class, loginDialog, fragmentManager);
                    }
                    return Unit.INSTANCE;
                case 25:
                    GroupDialog groupDialog = (GroupDialog) _target;
                    AlertBuilder alertBuilder = (AlertBuilder) p0;
                    KProperty<?>[] groupProperties = GroupDialog.delegatedProperties;
                    // A fresh binding is inflated on each call, so each dialog has its own edit
                    // view.
                    EditTextDialogBinding dialogBinding = EditTextDialogBinding.inflate(groupDialog.getLayoutInflater());
                    ((AutoCompleteTextView) dialogBinding.editView).setHint(R.string.group_name);
                    NestedScrollView contentView = (NestedScrollView) dialogBinding.contentView;
                    alertBuilder.dialogBuilder.setView(contentView);
                    // The positive action is a LambdaDispatcher of kind 14 given this binding and
                    // the dialog.
                    alertBuilder.setPositiveAction(new LambdaDispatcher(14, dialogBinding, groupDialog));
                    AlertBuilder.ok(alertBuilder);
                    return Unit.INSTANCE;
                case 26:
                    ColorEditor colorEditor = (ColorEditor) _target;
                    // -16777216 is 0xFF000000 and 16777215 is 0x00FFFFFF, so a current 0x80FF0000
                    // with a pick of 0xFF00FF00 yields 0x8000FF00.
                    int pickedColor = ((Integer) p0).intValue();
                    // keep the current alpha, take the picked RGB
                    colorEditor.applyColor((colorEditor.color & (-16777216)) | (16777215 & pickedColor));
                    return Unit.INSTANCE;
                case 27:
                    return served.InJar.lambda("PingPongKt.a");
                case 28:
                    WebtoonFrame webtoonFrame = (WebtoonFrame) _target;
                    MotionEvent event = (MotionEvent) p0;
                    int frameInit = WebtoonFrame.classInit;
                    // Areas are tested in the order menu, next, prev against raw screen
                    // coordinates, and only the first hit acts, so an overlap favours menu, then
                    // next. tapScrollDisabled blocks next and prev but never the menu, and a tap
                    // outside all three does nothing.
                    if (webtoonFrame.menuArea.contains(event.getRawX(), event.getRawY())) {
                        TapAction menuAction = webtoonFrame.onMenuTap;
                        if (menuAction != null) {
                            menuAction.invoke();
                        }
                    } else if (webtoonFrame.nextArea.contains(event.getRawX(), event.getRawY()) && !webtoonFrame.tapScrollDisabled) {
                        TapAction nextAction = webtoonFrame.onNextTap;
                        if (nextAction != null) {
                            nextAction.invoke();
                        }
                    } else if (webtoonFrame.prevArea.contains(event.getRawX(), event.getRawY()) && !webtoonFrame.tapScrollDisabled) {
                        TapAction prevAction = webtoonFrame.onPrevTap;
                        if (prevAction != null) {
                            prevAction.invoke();
                        }
                    }
                    return Unit.INSTANCE;
                default:
                    // Every kind outside 0 to 28 lands here, so the target must be an IndexLookup
                    // and the argument an Integer.
                    return ((IndexLookup) _target).lookup((Integer) p0);
            }
        } catch (Throwable thrown) {
            // Java cannot see that rethrow never returns, so throw null ends this path for the
            // return check; it never runs.
            rethrow(thrown);
            throw null;
        }
    }

    // Throws any throwable unchecked, since the callbacks declare no checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so this cast checks nothing and the original throwable propagates with its
        // own class and stack trace.
        throw (T) thrown;
    }

    /**
     * Picks the case in invoke; being final, it makes one instance always run the same case.
     */
    public final int kind;
}
