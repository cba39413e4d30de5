package app.explore;

import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.cover.SeekBarChangeListener;
import app.dialog.AlertBuilder;
import app.parse.FileUtils;
import app.ui.binding.LoadMoreBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A setup block of an alert (DialogHelper.alert), picked by kind. Kind 27, the background blur dialog: a seek bar
 * (0 to 25) over the blur stored under the key; OK stores the bar's value (FileUtils.applyProgress) and runs the
 * fragment's refresh.
 */
public final class AlertBlock implements Function1 {
    public final int kind;
    public final Object owner;
    public final Object key;
    public final Object after;

    public AlertBlock(int kind, Object owner, Object key, Object after) {
        this.kind = kind;
        this.owner = owner;
        this.key = key;
        this.after = after;
    }

    @Override
    public Object invoke(Object target) {
        AlertBuilder alert = (AlertBuilder) target;
        Fragment fragment = (Fragment) owner;
        String prefKey = (String) key;
        LinearLayout root = new LinearLayout(alert.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(48, 24, 48, 0);
        TextView label = new TextView(alert.context);
        SeekBar bar = new androidx.appcompat.widget.AppCompatSeekBar(alert.context);
        bar.setMax(25);
        root.addView(label);
        root.addView(bar);
        LoadMoreBinding binding = new LoadMoreBinding(root, bar, label, 0);
        bar.setOnSeekBarChangeListener(new SeekBarChangeListener(binding, 0));
        bar.setProgress(FileUtils.getPrefInt(alert.context, 0, prefKey));
        label.setText(String.valueOf(bar.getProgress()));
        alert.builder.setView(root);
        // The OK (ActionHandler 12): store the bar's value, then run the refresh (ConnectionTask).
        alert.okButton(dialog -> new app.callbacks.ActionHandler(binding, fragment, prefKey, after, 12).invoke(dialog));
        return Unit.INSTANCE;
    }
}
