// The web (HTML) editor dialog, opened from the read menu's title bar ("Edit as HTML"): the current chapter's text
// in the editor page (assets/web/editor/index.html), bound by ViewBindingFactory 5. The page and the editor in it tell
// when they are ready and when a save runs; the toolbar's save (app.dispatch3.MultiCallback kind 12) calls the page's
// window.__save(), which hands the text to this dialog's WebEditorHost interface: it is kept as the chapter's edit
// (as the content edit dialog keeps one) and shown on the page.
package app.binding2;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.DialogFragment;

import com.moread.reader.R;

import java.nio.charset.StandardCharsets;

import app.autotask.BookSession;
import app.dispatch3.MultiCallback;
import app.reader.ContentEditDialog;
import app.ui.binding.WebEditorBinding;
import io.legado.app.ui.book.read.page.entities.TextChapter;

public class WebEditorDialog extends DialogFragment {
    public boolean pageReady;
    public boolean editorReady;
    public boolean isSaving;

    private WebEditorBinding binding;
    private WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_web_editor, container, false);
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding = (WebEditorBinding) new ViewBindingFactory(5).invoke(this);
        TextChapter chapter = BookSession.curTextChapter;
        binding.toolBar.setTitle(chapter != null ? chapter.title : "");
        binding.toolBar.getMenu().add(0, R.id.menu_save, 0, R.string.action_save);
        binding.toolBar.setOnMenuItemClickListener(new MultiCallback(this, 12));
        webView = new WebView(requireContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new Host(), "WebEditorHost");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView page, String url) {
                pageReady = true;
                binding.loadingProgress.setVisibility(View.GONE);
                loadContent();
            }
        });
        binding.webViewContainer.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        web.WebViewHolder.webView = webView;
        webView.loadUrl("file:///android_asset/web/editor/index.html");
    }

    /** Puts the chapter's text (read off the main thread) into the page's editor. */
    private void loadContent() {
        int index = BookSession.durChapterIndex;
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            TextChapter chapter = BookSession.readChapter(index);
            String text = chapter == null ? "" : chapter.getContent();
            main.post(() -> {
                if (webView == null) return;
                String b64 = Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
                webView.evaluateJavascript("window.setCodeFromAndroid('" + b64 + "');", null);
                editorReady = true;
            });
        }, "webEditor").start();
    }

    @Override
    public void onDestroyView() {
        if (web.WebViewHolder.webView == webView) web.WebViewHolder.webView = null;
        webView = null;
        super.onDestroyView();
    }

    /** The page's side of the save (window.__save). */
    public final class Host {
        @JavascriptInterface
        public void save(String text) {
            new Handler(Looper.getMainLooper()).post(() -> {
                isSaving = true;
                ContentEditDialog.saveChapter(WebEditorDialog.this, text);
                isSaving = false;
                if (isAdded()) dismiss();
            });
        }
    }
}
