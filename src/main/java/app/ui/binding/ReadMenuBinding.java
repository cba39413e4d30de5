// The views of the reader's menu that are looked up: the root and the brightness bar (a slider with its label).
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.slider.Slider;

import binding.ViewHolder;

public final class ReadMenuBinding implements ViewHolder {
    /** The brightness bar: its slider. */
    public static final class BrightnessBar {
        public final LinearLayout root;
        public final Slider slider;

        public BrightnessBar(LinearLayout root, Slider slider) {
            this.root = root;
            this.slider = slider;
        }
    }

    public final View root;
    public final BrightnessBar brightnessBar;
    /** The bars at the top and the bottom of the menu, and the centre area between them (null if not given). */
    public final View topBar;
    public final View bottomBar;
    public final View menuCenter;
    /** The book's name, the chapter's title and address, the chapter buttons and the page label. */
    public android.widget.Toolbar titleBar;
    public android.widget.TextView tvChapterName;
    public android.widget.TextView tvChapterUrl;
    public android.widget.TextView tvPre;
    public android.widget.TextView tvNext;
    public android.widget.TextView tvPageProgress;
    /** The brightness bar's indicator icon (tinted by app.sidesheet.SheetTask 7). */
    public android.widget.ImageView indicator;

    public ReadMenuBinding(View root, BrightnessBar brightnessBar) {
        this(root, brightnessBar, null, null, null);
    }

    public ReadMenuBinding(View root, BrightnessBar brightnessBar, View topBar, View bottomBar, View menuCenter) {
        this.root = root;
        this.brightnessBar = brightnessBar;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.menuCenter = menuCenter;
    }

    /** Inflates view_read_menu into the menu (the layout is a merge) and binds its views. */
    public static ReadMenuBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent) {
        inflater.inflate(com.moread.reader.R.layout.view_read_menu, parent);
        BrightnessBar bar = new BrightnessBar(parent.findViewById(com.moread.reader.R.id.ll_brightness),
                parent.findViewById(com.moread.reader.R.id.brightness_slider));
        ReadMenuBinding binding = new ReadMenuBinding(parent, bar, parent.findViewById(com.moread.reader.R.id.top_bar),
                parent.findViewById(com.moread.reader.R.id.bottom_bar), parent.findViewById(com.moread.reader.R.id.menu_center));
        binding.titleBar = parent.findViewById(com.moread.reader.R.id.title_bar);
        binding.tvChapterName = parent.findViewById(com.moread.reader.R.id.tv_chapter_name);
        binding.tvChapterUrl = parent.findViewById(com.moread.reader.R.id.tv_chapter_url);
        binding.tvPre = parent.findViewById(com.moread.reader.R.id.tv_pre);
        binding.tvNext = parent.findViewById(com.moread.reader.R.id.tv_next);
        binding.tvPageProgress = parent.findViewById(com.moread.reader.R.id.tv_page_progress);
        binding.indicator = parent.findViewById(com.moread.reader.R.id.iv_brightness_indicator);
        return binding;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
