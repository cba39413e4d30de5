// The content fragment base that app/cover's ContextContinuation, DismissDialogCoroutine and
// ActivityViewModelSupplier serve: it loads its content with a Context (a suspend step whose state machine
// is ContextContinuation), closes its wait dialog when a load ends, and shares the host activity's view
// models. No screen of the tree extends it.
package app.cover;

import android.app.Dialog;
import android.content.Context;

import androidx.fragment.app.o_2;

import kotlin.coroutines.Continuation;

public abstract class ComposeViewNode extends o_2 {
    /** Loads the fragment's content; a suspend step (returns COROUTINE_SUSPENDED or the result). */
    public abstract Object loadContent(Context context, Continuation continuation);

    /** The dialog shown while content loads. */
    public abstract Dialog getWaitDialog();

    /** The view model the content fragments share (app/cover/DispatchTask kind 0 runs its task there). */
    public final kotlin.Lazy<SharedViewModel> viewModelLazy = kotlin.LazyKt.lazy(SharedViewModel::new);

    /** Applies a setting's value, read from the preferences under its key (app/cover/DispatchTask kind 0). */
    public abstract void applyValue(String key, String value);
}
