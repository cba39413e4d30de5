package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The views of activity_rule_sub: the subscription list and its empty message. Has no inflate;
 * the caller supplies the views, and no null checks are made.
 */
public final class ActivityRuleSubBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView recyclerView;
    public final TextView tvEmptyMsg;

    public ActivityRuleSubBinding(LinearLayout rootView, RecyclerView recyclerView, TextView tvEmptyMsg) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.tvEmptyMsg = tvEmptyMsg;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
