// The read menu's style panel: the text size, smaller or larger, the Chinese conversion (each change is saved to the reading style and
// posted under "upConfig", so the open chapter is laid out again), the padding dialog, the text and background
// colours (crypto.keys.MiscHelper takes the picker's result), the tip and review-icon colour dialogs, and the font dialog,
// whose pick is the page's text font (kept in the reading style).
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

public class ReadStyleDialog extends androidx.fragment.app.DialogFragment implements app.font.FontPathHolder {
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
        Button padding = new Button(requireContext());
        padding.setId(R.id.tv_padding);
        padding.setText(R.string.padding);
        padding.setOnClickListener(v -> app.parse.ActivityStarterKt.show(requireActivity(), new reader.ui.PaddingDialogFragment()));
        root.addView(padding);
        ChineseConverter converter = new ChineseConverter(requireContext());
        converter.setId(R.id.chinese_converter);
        // A new conversion lays the open chapter out again in it.
        converter.onChanged(() -> eventbus.EventBus.get("upConfig").post(new java.util.ArrayList<>(java.util.Arrays.asList(5))));
        root.addView(converter);
        LinearLayout colors = new LinearLayout(requireContext());
        colors.addView(readconfig.ReadStyleColors.colorButton(this, R.id.tv_text_color, R.string.text_color, "readTextColor",
                ReadBookConfig.getTextColor(), 23));
        colors.addView(readconfig.ReadStyleColors.colorButton(this, R.id.tv_bg_color, R.string.bg_color, "readBgColor",
                ReadBookConfig.getBgMeanColor(), 24));
        Button tips = new Button(requireContext());
        tips.setId(R.id.tv_tip_config);
        tips.setText(R.string.tip_config);
        tips.setOnClickListener(v -> app.parse.ActivityStarterKt.show(requireActivity(), new readconfig.TipConfigDialog()));
        colors.addView(tips);
        Button reviewIcon = new Button(requireContext());
        reviewIcon.setId(R.id.tv_review_icon_color);
        reviewIcon.setText(R.string.review_icon_color);
        reviewIcon.setOnClickListener(v -> app.parse.ActivityStarterKt.show(requireActivity(), new reader.ui.ReviewIconFragment()));
        colors.addView(reviewIcon);
        Button font = new Button(requireContext());
        font.setId(R.id.tv_text_font);
        font.setText(R.string.text_font);
        font.setOnClickListener(v -> openFontSelector(""));
        colors.addView(font);
        LinearLayout panel = new LinearLayout(requireContext());
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.addView(root);
        panel.addView(colors);
        size.setText(String.valueOf(ReadBookConfig.getTextSize()));
        return panel;
    }

    @Override
    public void openFontSelector(String tag) {
        app.parse.FileUtils.show(this, new app.font.FontSelectDialog());
    }

    @Override
    public String getFontPath() {
        return ReadBookConfig.getConfig().getTextFont();
    }

    /** The font picked is the page's text font: it is saved and the open chapter laid out again in it. */
    @Override
    public void setFontPath(String path) {
        ReadBookConfig.getConfig().setTextFont(path == null ? "" : path);
        ReadBookConfig.save();
        eventbus.EventBus.get("upConfig").post(new java.util.ArrayList<>(java.util.Arrays.asList(5)));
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
