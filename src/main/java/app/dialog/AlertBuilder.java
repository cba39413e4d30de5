package app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Builds and shows an alert: the title sits in builder.c (the dialog parameters, l.f_2.d), the
 * message, a content view (dialogBuilder) and the positive button are set here, and show puts up
 * the dialog.
 */
public class AlertBuilder {
    public final Context context;
    public final Builder builder = new Builder();
    private CharSequence message;
    private int positiveTextId;
    private DialogInterface.OnClickListener positiveListener;

    public AlertBuilder(Context context) {
        this.context = context;
    }

    public void setMessage(CharSequence message) {
        this.message = message;
    }

    /** The title, from a string resource. */
    public void setTitle(int titleId) {
        builder.c.d = context.getString(titleId);
    }

    /** The message, from a string resource. */
    public void setMessage(int messageId) {
        this.message = context.getString(messageId);
    }

    /** A positive button that only closes the dialog. */
    public void positiveButton(int textId) {
        setPositiveButton(textId, null);
    }

    private int negativeTextId;
    private kotlin.jvm.functions.Function1 negativeListener;

    /** A negative button with the given text; its callback (may be null) is given the dialog. */
    public void negativeButton(int textId, kotlin.jvm.functions.Function1 onClick) {
        negativeTextId = textId;
        negativeListener = onClick;
    }

    public void setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        this.positiveTextId = textId;
        this.positiveListener = listener;
    }

    /** The positive button with a callback given the dialog (null: the button only closes the dialog). */
    public void positiveButton(int textId, kotlin.jvm.functions.Function1 onClick) {
        setPositiveButton(textId, onClick == null ? null : (dialog, which) -> onClick.invoke(dialog));
    }

    /** The positive (OK) button with a callback given the dialog. */
    public void positiveButton(kotlin.jvm.functions.Function1 onClick) {
        positiveButton(android.R.string.ok, onClick);
    }

    /** The negative (cancel) button with a callback given the dialog. */
    public void negativeButton(kotlin.jvm.functions.Function1 onClick) {
        negativeButton(android.R.string.cancel, onClick);
    }

    private kotlin.jvm.functions.Function1 cancelListener;
    private boolean hasCancelButton;

    /** A cancel button; its callback (may be null) is given the dialog. */
    public void cancelButton(kotlin.jvm.functions.Function1 onClick) {
        hasCancelButton = true;
        cancelListener = onClick;
    }

    /** yesButton and okButton: the positive (OK) button; its callback (may be null) is given the dialog. */
    public void yesButton(kotlin.jvm.functions.Function1 onClick) {
        positiveButton(android.R.string.ok, onClick);
    }

    public void okButton(kotlin.jvm.functions.Function1 onClick) {
        positiveButton(android.R.string.ok, onClick);
    }

    private kotlin.jvm.functions.Function1 dismissListener;

    /** The callback given the dialog when it is dismissed (null: none). */
    public void setOnDismissListener(kotlin.jvm.functions.Function1 onDismiss) {
        dismissListener = onDismiss;
    }

    /** setNegativeButton: the negative (cancel) button, as noButton. */
    public void setNegativeButton(kotlin.jvm.functions.Function1 onClick) {
        noButton(onClick);
    }

    /** setPositiveButton: the positive (OK) button, as yesButton. */
    public void setPositiveButton(kotlin.jvm.functions.Function1 onClick) {
        yesButton(onClick);
    }

    /** noButton: the negative (cancel) button, as cancelButton. */
    public void noButton(kotlin.jvm.functions.Function1 onClick) {
        cancelButton(onClick);
    }

    /**
     * cancelButton with no callback on the given AlertBuilder, as the decompiled callers call it (its
     * default argument). Typed Object so that a call cancelButton(null) on an alert still means the
     * callback form (the more specific one).
     */
    public static void cancelButton(Object alert) {
        ((AlertBuilder) alert).cancelButton((kotlin.jvm.functions.Function1) null);
    }

    /** The dialog's own content view (null for none). */
    public final DialogBuilder dialogBuilder = new DialogBuilder();
    private kotlin.jvm.functions.Function1 positiveAction;

    /** The callback of the OK button that ok adds; it is given the dialog. */
    public void setPositiveAction(kotlin.jvm.functions.Function1 action) {
        this.positiveAction = action;
    }

    /** okButton: an OK button that runs the positive action set before. */
    public static void ok(AlertBuilder alert) {
        alert.positiveButton(android.R.string.ok, alert.positiveAction);
    }

    /** The controller as the decompiled callers reach it: params holds the title, setView the content view. */
    public final Controller controller = new Controller();

    public static final class Controller {
        public final app.alert.DialogParams params = new app.alert.DialogParams();
        public android.view.View view;

        public void setView(android.view.View view) {
            this.view = view;
        }
    }

    /**
     * cancelButton() after a confirm set through setNegativeButton (the callers' name for okButton there): the
     * confirm becomes the OK button and Cancel only closes the dialog.
     */
    public static void show(AlertBuilder alert) {
        if (alert.hasCancelButton && alert.cancelListener != null && alert.positiveTextId == 0) {
            alert.okButton(alert.cancelListener);
        }
        alert.cancelButton((kotlin.jvm.functions.Function1) null);
    }

    /** Builds and shows the dialog (as show). */
    public AlertDialog create() {
        return show();
    }

    /** Shows the dialog with what was set; returns it. */
    public AlertDialog show() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        if (builder.c.d != null) {
            dialog.setTitle(builder.c.d);
        }
        if (controller.params.title != null) {
            dialog.setTitle(controller.params.title);
        }
        if (controller.view != null) {
            dialog.setView(controller.view);
        }
        if (message != null) {
            dialog.setMessage(message);
        }
        if (builder.view != null) {
            dialog.setView(builder.view);
        }
        if (builder.multiChoiceItems != null) {
            dialog.setMultiChoiceItems(builder.multiChoiceItems, builder.checkedItems, builder.multiChoiceListener);
        }
        if (dialogBuilder.view != null) {
            dialog.setView(dialogBuilder.view);
        }
        if (positiveTextId != 0) {
            dialog.setPositiveButton(positiveTextId, positiveListener);
        }
        if (negativeTextId != 0) {
            kotlin.jvm.functions.Function1 onNegative = negativeListener;
            dialog.setNegativeButton(negativeTextId, onNegative == null ? null : (d, which) -> onNegative.invoke(d));
        }
        if (hasCancelButton) {
            kotlin.jvm.functions.Function1 onCancel = cancelListener;
            dialog.setNegativeButton(android.R.string.cancel, onCancel == null ? null : (d, which) -> onCancel.invoke(d));
        }
        if (dismissListener != null) {
            kotlin.jvm.functions.Function1 onDismiss = dismissListener;
            dialog.setOnDismissListener(d -> onDismiss.invoke(d));
        }
        return dialog.show();
    }

    /** The dialog's content: setView gives the view shown in it. */
    public static final class DialogBuilder {
        public android.view.View view;

        public void setView(android.view.View view) {
            this.view = view;
        }
    }

    /** The dialog's parameters: c holds the title (d); w sets a content view. */
    public static final class Builder {
        public final l.f_2 c = new l.f_2();

        /** The content view set through w (setView under its minified name). */
        public android.view.View view;

        public void w(android.view.View view) {
            this.view = view;
        }

        /** The content view (w under its own name). */
        public void setView(android.view.View view) {
            this.view = view;
        }

        /** The multi-choice list set through o (setMultiChoiceItems under its minified name). */
        public CharSequence[] multiChoiceItems;
        public boolean[] checkedItems;
        public DialogInterface.OnMultiChoiceClickListener multiChoiceListener;

        public void o(CharSequence[] items, boolean[] checkedItems, DialogInterface.OnMultiChoiceClickListener listener) {
            this.multiChoiceItems = items;
            this.checkedItems = checkedItems;
            this.multiChoiceListener = listener;
        }
    }
}
