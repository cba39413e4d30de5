/*
 * Handles clicks on a rule subscription row. Kind 0 opens a screen chosen by the subscription's
 * type. Any other kind shows a dialog titled with the rule subscription string. Both paths look up
 * the subscription in the adapter's items at the holder's layout position at click time, so they
 * act on whatever item the holder shows when clicked.
 */
package app.rules.subscription;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.moread.reader.R;

import app.dispatch2.AwaitDeferredCoroutine;

import app.dialog.DialogHelper;

import editor.LocalProvisionError;
import app.ui.factory.BookSourceInputDialog;
import editor.RuleSubWebEditor;

import io.legado.app.data.entities.RuleSub;
import io.legado.app.ui.rss.subscription.RuleSubActivity;


import app.parse.ActivityStarterKt;

import app.adapter.BindingViewHolder;

public final class RuleSubClickListener implements View.OnClickListener {
    public final int kind;
    public final RuleSubAdapter holder;
    public final BindingViewHolder itemSource;

    public RuleSubClickListener(RuleSubAdapter ruleSubAdapter, BindingViewHolder bindingViewHolder, int kind) {
        this.kind = kind;
        this.holder = ruleSubAdapter;
        this.itemSource = bindingViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        RecyclerView.ViewHolder viewHolder = this.itemSource;
        RuleSubAdapter ruleSubAdapter = this.holder;
        switch (kind) {
            case 0:
                RuleSubActivity ruleSubActivity = ruleSubAdapter.activity;
                // getOrNull returns null for a position outside the list, such as -1 during a
                // layout change, and the click is then ignored.
                RuleSub ruleSub = (RuleSub) kotlin.collections.CollectionsKt.getOrNull(ruleSubAdapter.items, viewHolder.getLayoutPosition());
                if (ruleSub == null) {
                    return;
                }
                // Type 0 opens BookSourceInputDialog, type 1 opens RuleSubWebEditor and type 2
                // opens LocalProvisionError, each built from the subscription URL and false. Any
                // other type does nothing. For a type 1 row, for example, the activity starts
                // RuleSubWebEditor(url, false).
                int type = ruleSub.getType();
                if (type != 0) {
                    if (type != 1) {
                        if (type == 2) {
                            ActivityStarterKt.startActivity(ruleSubActivity, new LocalProvisionError(ruleSub.getUrl(), false));
                            return;
                        }
                        return;
                    }
                    ActivityStarterKt.startActivity(ruleSubActivity, new RuleSubWebEditor(ruleSub.getUrl(), false));
                    return;
                }
                ActivityStarterKt.startActivity(ruleSubActivity, new BookSourceInputDialog(ruleSub.getUrl(), false));
                return;
            default:
                RuleSubActivity ruleSubActivity2 = ruleSubAdapter.activity;
                RuleSub ruleSub2 = (RuleSub) kotlin.collections.CollectionsKt.getOrNull(ruleSubAdapter.items, viewHolder.getLayoutPosition());
                if (ruleSub2 == null) {
                    return;
                }
                // The dialog is shown on the activity with the rule subscription title and null as
                // the next argument. It also receives an AwaitDeferredCoroutine that carries the
                // activity and the subscription picked above.
                DialogHelper.show(ruleSubActivity2, R.string.rule_subscription, null, new AwaitDeferredCoroutine(19, ruleSubActivity2, ruleSub2));
                return;
        }
    }
}
