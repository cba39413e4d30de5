// The list of highlight rules on the rules screen: one row per rule with its name, an on/off switch
// (a flip is saved through app.ui.dispatch.LambdaDispatcher kind 11) and its menu.
package app.highlight;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BindingViewHolder;
import app.elrovik.ItemTouchCallback;
import app.ui.dispatch.LambdaDispatcher;

import io.legado.app.data.entities.HighlightRule;
import io.legado.app.ui.highlight.HighlightRuleActivity;

import java.util.ArrayList;
import java.util.List;

public class HighlightRuleAdapter extends RecyclerView.Adapter<BindingViewHolder>
        implements ItemTouchCallback.Callback {
    public final Context context;
    public final HighlightRuleActivity activity;
    /** The rules shown, in list order. */
    public final List<HighlightRule> rules = new ArrayList<>();

    public HighlightRuleAdapter(Context context, HighlightRuleActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    public HighlightRuleAdapter(HighlightRuleActivity activity) {
        this(activity, activity);
    }

    public void setItems(List<HighlightRule> items) {
        rules.clear();
        rules.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        android.widget.LinearLayout row = new android.widget.LinearLayout(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.addView(new android.widget.TextView(context), new android.widget.LinearLayout.LayoutParams(0, -2, 1f));
        row.addView(new Switch(context));
        android.widget.TextView more = new android.widget.TextView(context);
        more.setText("⋮");
        more.setPadding(pad, 0, 0, 0);
        row.addView(more);
        return new BindingViewHolder(() -> row);
    }

    /**
     * A row: the rule's name (a tap edits the rule), its on/off switch, and its menu (top, bottom, delete;
     * app.ui.dispatch.LambdaDispatcher kind 12).
     */
    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        HighlightRule rule = rules.get(position);
        ViewGroup row = (ViewGroup) holder.itemView;
        android.widget.TextView name = (android.widget.TextView) row.getChildAt(0);
        name.setText(rule.getName());
        name.setOnClickListener(v -> {
            app.ui.highlight.HighlightRuleEditDialog dialog = new app.ui.highlight.HighlightRuleEditDialog();
            android.os.Bundle args = new android.os.Bundle();
            args.putLong("id", rule.getId());
            dialog.setArguments(args);
            app.parse.ActivityStarterKt.show(activity, dialog);
        });
        Switch toggle = (Switch) row.getChildAt(1);
        toggle.setOnCheckedChangeListener(null);
        toggle.setChecked(rule.isEnabled());
        toggle.setOnCheckedChangeListener((button, checked) -> new LambdaDispatcher(11, this, holder).invoke(checked));
        row.getChildAt(2).setOnClickListener(v -> {
            android.widget.PopupMenu menu = new android.widget.PopupMenu(context, v);
            String[] actions = {"top", "bottom", "del"};
            int[] titles = {com.moread.reader.R.string.to_top, com.moread.reader.R.string.to_bottom, com.moread.reader.R.string.delete};
            for (int i = 0; i < actions.length; i++) menu.getMenu().add(0, i, i, titles[i]);
            menu.setOnMenuItemClickListener(item -> {
                new LambdaDispatcher(12, this, rule).invoke(actions[item.getItemId()]);
                return true;
            });
            menu.show();
        });
    }

    @Override
    public int getItemCount() {
        return rules.size();
    }

    /** A dragged rule takes the place of the row it was dragged over. */
    @Override
    public boolean swap(int srcPosition, int targetPosition) {
        if (srcPosition < 0 || targetPosition < 0 || srcPosition >= rules.size() || targetPosition >= rules.size()) {
            return false;
        }
        rules.add(targetPosition, rules.remove(srcPosition));
        notifyItemMoved(srcPosition, targetPosition);
        return true;
    }

    /**
     * After a drop, the rules are numbered in list order and those whose sortOrder changed are saved
     * (the rules insert replaces a stored rule with the same id).
     */
    @Override
    public void onClearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        List<HighlightRule> changed = new ArrayList<>();
        for (int i = 0; i < rules.size(); i++) {
            HighlightRule rule = rules.get(i);
            if (rule.getSortOrder() != i) {
                rule.setSortOrder(i);
                changed.add(rule);
            }
        }
        if (!changed.isEmpty()) activity.addRules(changed.toArray(new HighlightRule[0]));
    }
}
