// The rows of a StyleListFragment: each highlight style shown as a sample in its fill and text colours; a tap
// picks it.
package app.reader;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.legado.app.help.HighlightStyle;

import java.util.ArrayList;
import java.util.List;

public class StyleMenuAdapter extends RecyclerView.Adapter<StyleMenuAdapter.Holder> {
    public final StyleListFragment fragment;
    public final Context context;
    /**
     * The list belongs to the adapter. setItems copies the styles into it rather than keeping the
     * caller's list.
     */
    private final List<HighlightStyle> items = new ArrayList<>();

    public StyleMenuAdapter(StyleListFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    public void setItems(List<HighlightStyle> styles) {
        items.clear();
        items.addAll(styles);
        // Every row is redrawn, because the new list may differ in both length and order.
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are plain TextViews built in code rather than from a layout. Each shows the sample
        // "Aa".
        TextView view = new TextView(context);
        // 12 dp is converted to pixels and the fraction is dropped. For example, density 2.0 gives
        // 24 px and density 1.5 gives 18 px.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setText("Aa");
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        HighlightStyle style = items.get(position);
        TextView view = (TextView) holder.itemView;
        view.setBackgroundColor(style.getFill());
        // A text colour of 0 counts as no colour set. The else branch restores the row's original
        // colours, so a reused row does not keep the previous style's colour.
        if (style.getTextColor() != 0) view.setTextColor(style.getTextColor());
        else view.setTextColor(holder.defaultTextColors);
        // The bold and italic flags are ORed together. A style with both gives BOLD | ITALIC,
        // which is Typeface.BOLD_ITALIC.
        int typeface = (style.getBold() ? Typeface.BOLD : 0) | (style.getItalic() ? Typeface.ITALIC : 0);
        view.setTypeface(Typeface.DEFAULT, typeface);
        // The listener is set again on every bind so it holds this row's style. A tap only records
        // the pick in the fragment.
        view.setOnClickListener(v -> fragment.onStyleSelected(style));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        private final ColorStateList defaultTextColors;

        public Holder(TextView view) {
            super(view);
            // The colours are captured when the holder is created, before any bind changes them,
            // so they stay the TextView's defaults.
            defaultTextColors = view.getTextColors();
        }
    }
}
