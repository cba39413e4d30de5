package io.legado.app.ui.rss.article;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.binding.TitleBarBinding;
import io.legado.app.ui.widget.TitleBar;

/**
 * The RSS source's article screen: its title bar shows the source's (or sort's) title. The article
 * list itself is not written yet.
 */
public class RssSortActivity extends AppCompatActivity {
    private TitleBarBinding binding;

    public TitleBarBinding getBinding() {
        if (binding == null) {
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            TitleBar titleBar = new TitleBar(this);
            root.addView(titleBar);
            binding = new TitleBarBinding(root, titleBar);
        }
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());
    }
}
