// The list of highlight rules on the rules screen: one row per rule with its name and an on/off switch
// (a flip is saved through app.ui.dispatch.LambdaDispatcher kind 11).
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
        Switch row = new Switch(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        return new BindingViewHolder(() -> row);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        HighlightRule rule = rules.get(position);
        Switch row = (Switch) holder.itemView;
        row.setOnCheckedChangeListener(null);
        row.setText(rule.getName());
        row.setChecked(rule.isEnabled());
        row.setOnCheckedChangeListener((button, checked) -> new LambdaDispatcher(11, this, holder).invoke(checked));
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
