// The read menu's style panel: the text size, smaller or larger; each change is saved to the reading style and
// posted under "upConfig", so the open chapter is laid out again.
package io.legado.app.ui.book.read.config;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.moread.reader.R;

import io.legado.app.help.config.ReadBookConfig;

public class ReadStyleDialog extends androidx.fragment.app.DialogFragment {
    private TextView size;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.HORIZONTAL);
        Button smaller = new Button(requireContext());
        smaller.setId(R.id.tv_text_size_minus);
        smaller.setText("A-");
        size = new TextView(requireContext());
        size.setId(R.id.tv_text_size);
        Button larger = new Button(requireContext());
        larger.setId(R.id.tv_text_size_plus);
        larger.setText("A+");
        smaller.setOnClickListener(v -> changeTextSize(-1));
        larger.setOnClickListener(v -> changeTextSize(1));
        root.addView(smaller);
        root.addView(size);
        root.addView(larger);
        size.setText(String.valueOf(ReadBookConfig.getTextSize()));
        return root;
    }

    /** Text sizes run from 5 to 50. */
    private void changeTextSize(int step) {
        int value = Math.max(5, Math.min(50, ReadBookConfig.getTextSize() + step));
        ReadBookConfig.setTextSize(value);
        ReadBookConfig.save();
        size.setText(String.valueOf(value));
        eventbus.EventBus.get("upConfig").post(new java.util.ArrayList<>(java.util.Arrays.asList(8, 5)));
    }
}
