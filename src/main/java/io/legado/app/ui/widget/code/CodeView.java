// A text field for code (scripts, rules) that colours its text: strings, numbers, comments and keywords. While
// textWatching is on, each edit re-colours the text; highlight colours it now.
package io.legado.app.ui.widget.code;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CodeView extends EditText {
    private static final Pattern KEYWORDS = Pattern.compile(
            "\\b(var|let|const|function|return|if|else|for|while|do|break|continue|new|this|null|true|false|"
                    + "typeof|instanceof|try|catch|finally|throw|switch|case|default|in|of|class)\\b");
    private static final Pattern NUMBERS = Pattern.compile("\\b\\d+(\\.\\d+)?\\b");
    private static final Pattern STRINGS = Pattern.compile("\"(\\\\.|[^\"\\\\])*\"|'(\\\\.|[^'\\\\])*'");
    private static final Pattern COMMENTS = Pattern.compile("//[^\\n]*|/\\*(.|\\n)*?\\*/");

    /** Whether edits re-colour the text. */
    public boolean textWatching = true;

    public CodeView(Context context) {
        this(context, null);
    }

    public CodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The highlight runs through DispatchRunnable kind 8, which stops watching while
                // it colours.
                if (textWatching) new app.dispatch3.DispatchRunnable(CodeView.this, 8).run();
            }
        });
    }

    /** Colours editable: removes the earlier colours, then keywords, numbers, strings and comments (later wins). */
    public void highlight(Editable editable) {
        if (editable == null) return;
        for (ForegroundColorSpan span : editable.getSpans(0, editable.length(), ForegroundColorSpan.class)) {
            editable.removeSpan(span);
        }
        colour(editable, KEYWORDS, Color.rgb(0xCC, 0x78, 0x32));
        colour(editable, NUMBERS, Color.rgb(0x68, 0x97, 0xBB));
        colour(editable, STRINGS, Color.rgb(0x6A, 0x87, 0x59));
        colour(editable, COMMENTS, Color.rgb(0x80, 0x80, 0x80));
    }

    private static void colour(Editable editable, Pattern pattern, int color) {
        Matcher matcher = pattern.matcher(editable);
        while (matcher.find()) {
            editable.setSpan(new ForegroundColorSpan(color), matcher.start(), matcher.end(),
                    Editable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
