/*
 * Holds the JavaScript source editor's views and can build them itself. inflate inflates the
 * layout, looks up the three children by id, and keeps the outer FrameLayout as the root that
 * getRoot returns.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.moread.reader.R;

import io.legado.app.ui.widget.code.CodeView;

/**
 * The views of activity_js_source_edit: the web editor's container, the native code view and the
 * loading indicator, inside contentView (the root).
 */
public final class ActivityJsSourceEditBinding implements ViewBinding {
    public final FrameLayout contentView;
    public final FrameLayout webContainer;
    public final CodeView codeView;
    public final ProgressBar loadingView;

    public ActivityJsSourceEditBinding(FrameLayout contentView, FrameLayout webContainer, CodeView codeView,
            ProgressBar loadingView) {
        this.contentView = contentView;
        this.webContainer = webContainer;
        this.codeView = codeView;
        this.loadingView = loadingView;
    }

    @Override
    public FrameLayout getRoot() {
        return contentView;
    }

    /**
     * The parent passed to inflate is null and attachToRoot is false, so the caller must add the
     * root to a container itself, and the root's own layout_ attributes are not applied. The
     * findViewById results are not checked: a missing id leaves that field null, and a view of
     * another type throws ClassCastException at its cast.
     */
    public static ActivityJsSourceEditBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_js_source_edit, null, false);
        return new ActivityJsSourceEditBinding((FrameLayout) root,
                (FrameLayout) root.findViewById(R.id.web_container),
                (CodeView) root.findViewById(R.id.code_view),
                (ProgressBar) root.findViewById(R.id.loading_view));
    }
}
