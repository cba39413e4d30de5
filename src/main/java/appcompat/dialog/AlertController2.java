/*
 * Holds the state of an alert dialog: its title, message, icon, the three buttons' texts and click
 * messages, list and custom views, and layout ids and a title flag read once from the theme. The
 * constructor reads the alertDialogStyle attributes and asks the dialog's delegate for a window
 * without a title. setButton turns a listener into a Message from messageHandler and files it
 * under that button. The static helpers serve view setup: one searches a view tree for a text
 * editor, the other picks which of two views to keep.
 */
package appcompat.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;
import androidx.core.widget.NestedScrollView;

import com.moread.reader.R;

import java.lang.ref.WeakReference;

import app.media.MessageHolder;

import checks.Preconditions;

import handlers.DialogHandler;

import styles.AlertDialogStyleable;

public final class AlertController2 {
    public final int alertDialogLayout;
    public NestedScrollView scrollView;
    public AlertController$RecycleListView listView;
    public CharSequence neutralText;
    public TextView titleView;
    public View customView;
    public View topPanel;
    public ListAdapter listAdapter;
    public Drawable icon;
    public ImageView iconView;
    public int iconId;
    public boolean isChecked;
    public final MessageHolder messageHandler;
    public CharSequence title;
    public final DialogWrapper dialogInterface;
    public int checkedItem;
    public CharSequence message;
    public Button negativeButton;
    public CharSequence negativeText;
    public Message negativeMessage;
    public Button neutralButton;
    public Message neutralMessage;
    public Message positiveMessage;
    public Button positiveButton;
    public CharSequence positiveText;
    public final DialogHandler handler;
    public final Context context;
    public final boolean showTitle;
    public final Window window;
    public final int listLayout;
    public final int multiChoiceLayout;
    public final int listItemLayout;
    public final int buttonLayout;
    public TextView messageView;


    public AlertController2(Context context, DialogWrapper di, Window window) {
        super();
        this.isChecked = false;
        // Starts at -1, which matches no list position, since positions begin at 0.
        this.checkedItem = -1;
        this.handler = new DialogHandler(this, 2);
        this.context = context;
        this.dialogInterface = di;
        this.window = window;
        // The holder reaches the dialog only through a WeakReference, so its messages do not keep
        // the dialog reachable on their own.
        MessageHolder holder = new MessageHolder();
        holder.dialog = new WeakReference<>(di);
        this.messageHandler = holder;
        // Read with alertDialogStyle as the default style: each getResourceId falls back to 0 when
        // the theme leaves that attribute unset, and showTitle falls back to true.
        TypedArray attributes = context.obtainStyledAttributes(null, AlertDialogStyleable.ALERT_DIALOG_ATTRS, R.attr.alertDialogStyle, 0);
        this.alertDialogLayout = attributes.getResourceId(0,0);
        attributes.getResourceId(2, 0);
        this.buttonLayout = attributes.getResourceId(4, 0);
        this.listLayout = attributes.getResourceId(5,0);
        this.listItemLayout = attributes.getResourceId(7,0);
        this.multiChoiceLayout = attributes.getResourceId(3, 0);
        this.showTitle = attributes.getBoolean(6, true);
        attributes.getDimensionPixelSize(1, 0);
        // Recycling must come after every read above, because the TypedArray cannot be read
        // afterwards.
        attributes.recycle();
        // 1 = window feature without title
        di.getDelegate().requestWindowFeature(1);
    }

    /**
     * Depth-first search that visits children from last to first and stops at the first view whose
     * onCheckIsTextEditor is true. A plain View that is not an editor gives false.
     */
    public static boolean containsTextEditor(View view) {
        if (view.onCheckIsTextEditor()) {
            return true;
        } else {
            if (view instanceof ViewGroup) {
                ViewGroup viewgroup = (ViewGroup) view;
                int i = viewgroup.getChildCount();
                while (i > 0) {
                    i--;
                    if (containsTextEditor(viewgroup.getChildAt(i))) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    /**
     * Uses current unless it is null, and then falls back to replace. When current is used,
     * replace is first removed from its parent, so only one of the two stays in the layout. The
     * chosen view is inflated if it is a ViewStub. If both views are null, the result is null.
     */
    public static ViewGroup replaceWithViewStub(View current, View replace) {
        if (current == null) {
            return (ViewGroup) (replace instanceof ViewStub ? ((ViewStub) replace).inflate() : replace);
        }
        if (replace != null) {
            ViewParent viewParent = replace.getParent();
            if (viewParent instanceof ViewGroup) {
                ((ViewGroup) viewParent).removeView(replace);
            }
        }
        return (ViewGroup) (current instanceof ViewStub ? ((ViewStub) current).inflate() : current);
    }

    /**
     * whichButton takes DialogInterface's values: -1 positive, -2 negative, -3 neutral. A null
     * listener leaves that button's Message null, and any other index goes to Preconditions.fail.
     */
    public final void setButton(int whichButton, CharSequence text, DialogInterface.OnClickListener listener) {
        final Message msg;
        if (listener != null) {
            msg = this.messageHandler.obtainMessage(whichButton, listener);
        } else {
            msg = null;
        }
        switch (whichButton) {
            case -3:
                this.neutralText = text;
                this.neutralMessage = msg;
                break;
            case -2:
                this.negativeText = text;
                this.negativeMessage = msg;
                break;
            case -1:
                this.positiveText = text;
                this.positiveMessage = msg;
                break;
            default:
                Preconditions.fail("Button does not exist");
        }
    }
}
