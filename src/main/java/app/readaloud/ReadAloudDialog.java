// The read-aloud control panel, opened by the read menu's read-aloud entry while read aloud runs or by its long
// press: read aloud, pause or resume, stop, the sleep timer (TimerConfigDialog) and the engine dialog (ThemeSettingsDialog).
package app.readaloud;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.moread.reader.R;

import io.legado.app.service.HttpReadAloudService;
import io.legado.app.service.ReadAloudService;
import reader.ui.ThemeSettingsDialog;

/**
 * The panel builds its rows in code with no layout file, and each row keeps a field so it can be
 * reached after onCreateView.
 */
public class ReadAloudDialog extends DialogFragment {
    public TextView playPause, stop, timer, engine;

    /** Sends action to the running read-aloud service. */
    public static void send(Context context, String action, int minute) {
        // Every action goes to HttpReadAloudService with the minute as an extra; only the timer
        // action uses it, so the other callers pass 0.
        context.startService(new Intent(context, HttpReadAloudService.class).setAction(action).putExtra("minute", minute));
    }

    /**
     * Appends one padded, clickable text row to root and returns it so the caller can keep it in a
     * field.
     */
    private TextView entry(LinearLayout root, int text, View.OnClickListener click) {
        TextView view = new TextView(root.getContext());
        view.setText(text);
        view.setPadding(32, 24, 32, 24);
        view.setOnClickListener(click);
        root.addView(view);
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // The label reflects the service state when the panel opens: not running gives read aloud,
        // paused gives resume, otherwise pause. The click checks the state again, so what it sends
        // matches the service at tap time.
        playPause = entry(root, !ReadAloudService.isRun ? R.string.read_aloud : ReadAloudService.pause ? R.string.aloud_resume : R.string.aloud_pause, v -> {
            send(requireContext(), !ReadAloudService.isRun ? ReadAloudService.ACTION_PLAY : ReadAloudService.pause ? ReadAloudService.ACTION_RESUME : ReadAloudService.ACTION_PAUSE, 0);
            dismiss();
        });
        stop = entry(root, R.string.aloud_stop, v -> {
            send(requireContext(), ReadAloudService.ACTION_STOP, 0);
            dismiss();
        });
        // The timer and engine rows open another dialog and leave this panel open, unlike the rows
        // above.
        timer = entry(root, R.string.aloud_timer, v -> new TimerConfigDialog().show(getParentFragmentManager(), "timerConfig"));
        engine = entry(root, R.string.speak_engine, v -> new ThemeSettingsDialog().show(getParentFragmentManager(), "ttsEngine"));
        return root;
    }
}
