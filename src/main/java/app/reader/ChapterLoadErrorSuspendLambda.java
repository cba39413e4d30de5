/*
 * Handles a failed chapter load in the bottom sheet fragment. It clears the loading flag and the
 * refresh spinner, and on a first load (not load-more) hides the loading view and shows the error
 * text in the empty label. invoke builds a new instance bound to the new continuation and error,
 * then runs invokeSuspend at once.
 */
package app.reader;

import android.widget.TextView;

import app.parse.BookFileOps;
import com.moread.reader.R;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class ChapterLoadErrorSuspendLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;
    public final BottomSheetFragment fragment;
    public final boolean loadMore;

    public ChapterLoadErrorSuspendLambda(BottomSheetFragment fragment, boolean loadMore, Continuation continuation) {
        super(3, continuation);
        this.fragment = fragment;
        this.loadMore = loadMore;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Throwable throwable = (Throwable) obj2;
        Continuation continuation = (Continuation) obj3;
        // The first argument is ignored, and a new instance is used so the captured instance's
        // error field is never overwritten.
        ChapterLoadErrorSuspendLambda lambda = new ChapterLoadErrorSuspendLambda(fragment, loadMore, continuation);
        lambda.error = throwable;
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Throwable error = this.error;
        jp.a_2.e(obj);
        BottomSheetFragment fragment = this.fragment;
        fragment.isLoading = false;
        fragment.getBinding().refreshLayout.setRefreshing(false);
        // During load-more the list already on screen stays visible, so the error is not put in
        // its place.
        if (!this.loadMore) {
            fragment.getBinding().loadingView.hide();
            TextView textView = fragment.getBinding().tvEmpty;
            String localizedMessage = error.getLocalizedMessage();
            // A throwable without a message, such as a bare exception, falls back to the generic
            // empty-content text.
            if (localizedMessage == null) {
                localizedMessage = fragment.getString(R.string.content_empty);
            }
            textView.setText(localizedMessage);
            BookFileOps.visible(fragment.getBinding().tvEmpty);
        }
        return Unit.INSTANCE;
    }
}
