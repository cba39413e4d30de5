/*
 * Observes lifecycle values and acts according to a kind code fixed at construction. Kind 0
 * forwards each new value unchanged to a stored Function1. Any other kind treats the value as a
 * ViewLifecycleOwner and the target as an i_2, and puts that target's view into its Dialog field
 * l.
 */
package app.parse;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.i_2;
import androidx.fragment.app.y_2;

import app.check.Preconditions;
import kotlin.jvm.functions.Function1;
import app.lifecycle.ValueObserver;
import app.lifecycle.ViewLifecycleOwner;

import java.util.Objects;

public final class DialogShowCallback implements ValueObserver {
    /**
     * 0 means target is a Function1; every other value means target is an i_2, so the two
     * constructor arguments must agree or the casts below throw ClassCastException.
     */
    public final int kind;
    public final Object target;

    public DialogShowCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // app.lifecycle.ValueObserver
    public final void onChanged(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                ((Function1) obj2).invoke(obj);
                break;
            default:
                // Puts the fragment's view into its dialog once a lifecycle owner is present
                ViewLifecycleOwner viewLifecycleOwner = (ViewLifecycleOwner) obj;
                final i_2 fragment = (i_2) obj2;
                // A null owner or a false h leaves everything untouched, so the callback is a
                // no-op until both hold.
                if (viewLifecycleOwner != null && fragment.h) {
                    View view = fragment.requireView();
                    // A view that already has a parent is reported through
                    // Preconditions.throwIllegalState instead of being handed to setContentView,
                    // which would try to attach it a second time.
                    if (view.getParent() == null) {
                        final Dialog dialog = fragment.l;
                        // With no Dialog in l there is nothing to hold the view, so it is left
                        // alone.
                        if (dialog != null) {
                            if (y_2.J(3)) {
                                Objects.toString(dialog);
                            }
                            dialog.setContentView(view);
                        }
                    } else {
                        Preconditions.throwIllegalState("DialogFragment can not be attached to a container view");
                    }
                }
                break;
        }
    }
}
