// Stand-in for androidx.appcompat's SearchView (no AAR is served here): a one-line text field whose
// listener (search.QueryTextListener, the renamed OnQueryTextListener) hears each change of the
// query and the keyboard's search action.
package androidx.appcompat.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import search.QueryTextListener;

public class SearchView extends LinearLayout {
    private final EditText queryText;
    private QueryTextListener listener;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        queryText = new EditText(context);
        queryText.setSingleLine(true);
        queryText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        queryText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null) listener.onQueryChange(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        queryText.setOnEditorActionListener((v, actionId, event) -> submit());
        addView(queryText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    private boolean submit() {
        return listener != null && listener.onQuerySubmit(getQuery().toString());
    }

    public void setOnQueryTextListener(QueryTextListener listener) {
        this.listener = listener;
    }

    public CharSequence getQuery() {
        return queryText.getText();
    }

    /** Sets the query text (its listener hears the change), then submits it when submit is true. */
    public void setQuery(CharSequence query, boolean submit) {
        queryText.setText(query);
        queryText.setSelection(queryText.length());
        if (submit) submit();
    }

    public void setQueryHint(CharSequence hint) {
        queryText.setHint(hint);
    }
}
