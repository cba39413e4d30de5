/*
 * List adapter that shows each String item as one text row of RssSourceDebugItemBinding. Rows are
 * inflated with the base class's inflater and bound by setting their text; each TextView gets at
 * most one AttachStateListener, kept in its R.id.tag1 tag. onBindCommon adds nothing to the
 * per-item binding.
 */
package app.rss.debug;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import app.adapter.BindingViewHolder;
import app.adapter.HeaderFooterAdapter2;

import app.ui.binding.RssSourceDebugItemBinding;

import app.widget.AttachStateListener;

import com.moread.reader.R;

import binding.ViewHolder;

import java.util.List;

public final class RssSourceDebugAdapter extends HeaderFooterAdapter2 {
    @Override
    public final ViewHolder onCreateItemBinding(ViewGroup parent) {
        LayoutInflater from = inflater;
        return RssSourceDebugItemBinding.inflate(from, parent);
    }

    @Override
    public final void onBindItem(BindingViewHolder holder, ViewHolder binding, Object item, List payloads) {
        RssSourceDebugItemBinding binding2 = (RssSourceDebugItemBinding) binding;
        // An item that is not a String fails this cast with a ClassCastException.
        String text = (String) item;
        TextView textView = binding2.textView;
        // Attach the state listener only once per view
        if (textView.getTag(R.id.tag1) == null) {
            AttachStateListener tag = new AttachStateListener(binding2, 2);
            textView.addOnAttachStateChangeListener(tag);
            // Storing the listener in the tag is what the null check above reads; without it every
            // rebind of a recycled view would add another listener.
            textView.setTag(R.id.tag1, tag);
        }
        textView.setText(text);
    }

    @Override
    public final void onBindCommon(BindingViewHolder holder, ViewHolder binding) {
    }

    public RssSourceDebugAdapter(Context context) {
        super(context);
    }
}
