/*
 * Bundles several unrelated callbacks behind one Function1, chosen by kind: draining one queued
 * drag sample, filling script bindings, building an alert, handling a failed or a successful
 * comment publish, and a pipeline plugin phase. The constructor keeps five untyped captures, and
 * invoke casts them and its argument to the types its kind expects, so a kind that does not match
 * its captures fails with ClassCastException. Cases 1, 3 and 4 return Unit, and the rest return
 * what their logic or delegate produces.
 */
package app.nostr.sync;

import a3.e_2;
import logging.ErrorLogger;
import app.parse.AppSettings;
import app.reader.BottomSheetFragment;
import app.reader.ReviewCommentDelegate;
import app.review.ReviewUpdateAction;
import com.raldabex.ScriptBindings;
import kotlin.reflect.KProperty;
import io.ktor.server.application.PluginBuilder;
import io.ktor.util.pipeline.Pipeline;
import io.ktor.util.pipeline.PipelinePhase;
import io.legado.app.data.entities.Book;
import io.legado.app.data.entities.BookChapter;
import io.legado.app.ui.login.SourceCallbackJsExtensions;
import java.io.Serializable;
import jp.y_2;
import appcompat.dialog.k_2;
import nostr.DraftStore;
import nostr.PublishedComment;
import nostr.ReviewDetailItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import zp.a0_2;
import zp.v_2;
import zp.x_2;

public final class CommentPublishTask implements Function1 {
    public final Object owner;
    public final Object holder;
    public final Serializable callbackSerial;
    public final Object extra;
    public final Object payload;
    /**
     * Selects the branch in invoke: values 0 to 4 have their own case, and any other value falls
     * to the plugin-phase default.
     */
    public final int kind;

    public CommentPublishTask(Object owner, Object holder, Serializable callbackSerial, Object extra, Object payload, int i) {
        this.kind = i;
        this.owner = owner;
        this.holder = holder;
        this.callbackSerial = callbackSerial;
        this.extra = extra;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object obj) {
        int parentScope1 = this.kind;
        kotlin.Unit parentScope13 = y_2.a;
        Object childFn = this.payload;
        Object childFn1 = this.extra;
        Serializable childFn2 = this.callbackSerial;
        Object callbackSerial = this.holder;
        Object obj2 = this.owner;
        switch (parentScope1) {
            case 0: {
                LocalProvisionError localProvisionError = (LocalProvisionError) obj2;
                a0_2 boxHolder = (a0_2) callbackSerial;
                x_2 targetVal = (x_2) childFn2;
                ScrollLogic sourceVal = (ScrollLogic) childFn1;
                v_2 doneFlag = (v_2) childFn;
                float currentVal = (Float) obj;

                // At most one sample is taken per call, and with an empty queue nothing is updated
                // and the call returns false.
                DragSample sample = LocalProvisionError.pollEvent(localProvisionError.events);
                boolean nextTick = false;

                if (sample != null) {
                    fj.g1_2 tracker = (fj.g1_2) localProvisionError.velocityTracker;
                    long t = sample.uptime;
                    // The offset packs two float bit patterns into one long: the high 32 bits go
                    // to the first smoother and the low 32 bits to the second, each stamped with
                    // the sample's uptime.
                    long packed = sample.offset;

                    e_2 smoothX = (e_2) tracker.b;
                    smoothX.a(t, Float.intBitsToFloat((int) (packed >> 32)));

                    e_2 smoothY = (e_2) tracker.c;
                    smoothY.a(t, Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL)));

                    DragSample txState = (DragSample) boxHolder.a;
                    // The merged sample replaces the holder's value, so it builds up across calls,
                    // and its direction-adjusted offset gives the new axis target.
                    DragSample applied = txState.merge(sample);

                    boxHolder.a = applied;

                    targetVal.a = sourceVal.axisValue(sourceVal.applyDirection(applied.offset));

                    // Set to true when the gap between the new target and the current value is not
                    // near zero, meaning movement remains.
                    doneFlag.a = !PointerUtils.isNearZero(targetVal.a - currentVal);
                    nextTick = true;
                }

                // This equals sample != null, since nextTick is set only inside that branch.
                return sample == null ? false : nextTick;
            }
            case 1: {
                String eventJson = (String) obj2;
                SourceCallbackJsExtensions owner = (SourceCallbackJsExtensions) callbackSerial;
                String sourceJson = (String) childFn2;
                Book book = (Book) childFn1;
                BookChapter chapter = (BookChapter) childFn;
                ScriptBindings bindings = (ScriptBindings) obj;

                // Exposes to the script the event JSON, the extensions object as java, the source
                // JSON as result, the book and the chapter.
                bindings.put("event", eventJson);
                bindings.put("java", owner);
                bindings.put("result", sourceJson);
                bindings.put("book", book);
                bindings.put("chapter", chapter);
                return parentScope13;
            }
            case 2: {
                return SourceCallbackJsExtensions.buildAlert((SourceCallbackJsExtensions) obj2, (String) callbackSerial, (String) childFn2, (String) childFn1, (String) childFn, (k_2) obj);
            }
            case 3: {
                String commentId = (String) obj2;
                BottomSheetFragment fragment = (BottomSheetFragment) callbackSerial;
                String pubkeyHex = (String) childFn2;
                String noteAddr = (String) childFn1;
                ReviewCommentDelegate delegate = (ReviewCommentDelegate) childFn;
                Throwable error = (Throwable) obj;
                // Logs the failure under the Nostr tag with the comment id and the error's
                // localized message.
                ErrorLogger.log(
                        ErrorLogger.INSTANCE,
                        "段评发布失败 id=" + commentId + "：" + error.getLocalizedMessage(),
                        error,
                        false,
                        "Nostr",
                        null,
                        false,
                        52);
                KProperty[] properties = BottomSheetFragment.delegatedProperties;
                // The input fields get back the two captured strings and the comment reverts to a
                // draft. Then the chapter index is sent as a string under
                // refreshReviewSummaryOnly, and an update action of type 2 carries the error.
                fragment.restoreInput(pubkeyHex, noteAddr);
                DraftStore.INSTANCE.resetToDraft(commentId);
                String uuidRaw = String.valueOf(fragment.chapterIndex);
                g0.d_2.n("refreshReviewSummaryOnly").e(uuidRaw);
                fragment.postUpdate(new ReviewUpdateAction(fragment, commentId, delegate, error, 2));

                return parentScope13;
            }
            case 4: {
                String commentId = (String) obj2;
                BottomSheetFragment fragment = (BottomSheetFragment) callbackSerial;
                String pubkeyHex = (String) childFn2;
                String noteAddr = (String) childFn1;
                String itemKey = (String) childFn;
                PublishedComment published = (PublishedComment) obj;
                ErrorLogger.log(
                        ErrorLogger.INSTANCE,
                        "段评发布成功 id=".concat(commentId),
                        null,
                        false,
                        "Nostr",
                        null,
                        false,
                        54);
                KProperty[] properties = BottomSheetFragment.delegatedProperties;
                // The pubkey is saved to settings only when one was captured, and a null value
                // leaves settings unchanged.
                if (pubkeyHex != null) {
                    ((AppSettings) fragment.settings.getValue()).store(pubkeyHex);
                }
                // The published comment becomes a detail item, which is upserted under itemKey
                // before its draft is removed and an update action of type 3 is posted.
                ReviewDetailItem item = fragment.toDetailItem(published, noteAddr);
                fragment.upsertItem(itemKey, item);
                DraftStore.INSTANCE.removeDraft(commentId);
                fragment.postUpdate(new ReviewUpdateAction(fragment, commentId, item, itemKey, 3));

                return parentScope13;
            }
            default:
                // Any other kind hands the captures and the pipeline argument to the plugin-phase
                // handler.
                return ktorplugins.PluginPhases.onDefaultPhase((PipelinePhase) obj2, (PluginBuilder) callbackSerial, (String) childFn2, (Function4) childFn1, (Function2) childFn, (Pipeline) obj);
        }
    }
}
