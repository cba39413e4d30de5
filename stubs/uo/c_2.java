// Stand-in for Markwon (the renderer built by fj.s0_2.k) under its renamed name uo.c_2: b parses the markdown, a shows it in a TextView. The stand-in renders no markup: the text is shown as written.
package uo;

import android.content.Context;
import android.widget.TextView;

import java.util.List;

public class c_2 {
    public final Context context;
    public final List<Object> plugins;

    public c_2(Context context, List<Object> plugins) {
        this.context = context;
        this.plugins = plugins;
    }

    public CharSequence b(String markdown) {
        return markdown;
    }

    public void a(TextView textView, CharSequence markdown) {
        textView.setText(markdown);
    }
}
