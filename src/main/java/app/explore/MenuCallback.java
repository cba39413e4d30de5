/*
 * Works as a Kotlin one-argument function, so a popup menu can hand it the key of the picked item.
 * The constructor fixes the kind and the objects that kind acts on, all typed as Object and cast
 * only inside the matching case. Each string key is compared with equals on the literal, so a null
 * or unknown key matches no branch and the call just returns Unit. Any kind other than 19 throws.
 */
package app.explore;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import app.actionmenu.ActionMenuPopup;
import app.changesource.ChangeSourceAdapter;

import com.moread.reader.R;

import io.legado.app.data.entities.SearchBook;
import io.legado.app.ui.book.source.edit.BookSourceEditActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The action picked from a popup menu, by kind. Kind 19: the menu of a change-source row (adapter
 * the ChangeSourceAdapter, book the row's SearchBook): the popup closes, then the source is moved
 * to the top or bottom, opened in the source editor, disabled, or, once confirmed, deleted.
 */
public final class MenuCallback implements Function1<Object, Object> {
    /**
     * Picks the switch branch in invoke; only 19 is handled.
     */
    public final int kind;
    public final Object adapter;
    public final Object book;
    public final Object popup;

    public MenuCallback(int kind, Object adapter, Object book, Object popup) {
        this.kind = kind;
        this.adapter = adapter;
        this.book = book;
        this.popup = popup;
    }

    @Override
    public Object invoke(Object key) {
        switch (kind) {
            case 19: {
                // These casts throw ClassCastException if kind 19 was built with objects of other
                // types.
                ChangeSourceAdapter sourceAdapter = (ChangeSourceAdapter) adapter;
                SearchBook searchBook = (SearchBook) book;
                ((ActionMenuPopup) popup).dismiss();
                if ("topSource".equals(key)) {
                    sourceAdapter.callback.moveSourceToTop(searchBook);
                } else if ("bottomSource".equals(key)) {
                    sourceAdapter.callback.moveSourceToBottom(searchBook);
                } else if ("editSource".equals(key)) {
                    Context context = sourceAdapter.context;
                    Intent intent = new Intent(context, BookSourceEditActivity.class);
                    // The editor is given the row's origin under "sourceUrl", so it opens that
                    // source.
                    intent.putExtra("sourceUrl", searchBook.getOrigin());
                    // Android refuses to start an activity from a non-Activity context unless the
                    // intent carries FLAG_ACTIVITY_NEW_TASK.
                    if (!(context instanceof android.app.Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                } else if ("disableSource".equals(key)) {
                    sourceAdapter.callback.disableSource(searchBook);
                } else if ("deleteSource".equals(key)) {
                    Context context = sourceAdapter.context;
                    // Deletion runs only from the OK button; cancel dismisses without a callback.
                    new AlertDialog.Builder(context)
                            .setMessage(context.getString(R.string.sure_del) + "\n" + searchBook.getOriginName())
                            .setNegativeButton(android.R.string.cancel, null)
                            .setPositiveButton(android.R.string.ok, (dialog, which) -> sourceAdapter.callback.removeBook(searchBook))
                            .show();
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("MenuCallback has no action of kind " + kind);
        }
    }
}
