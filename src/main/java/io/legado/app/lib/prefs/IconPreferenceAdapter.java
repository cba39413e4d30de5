/*
 * Binds the rows of an icon list preference from the config passed in at construction. Each row
 * shows the label and mipmap icon found at the same index as the item's value in the config
 * arrays, and is checked when the item equals the current value. Rows are inflated from
 * item_icon_preference, and their icon and label views are wrapped in an IconPreferenceViewHolder.
 */
package io.legado.app.lib.prefs;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import app.explore.ClickListener;

import app.adapter.BindingViewHolder;

import app.adapter.HeaderFooterAdapter2;

import binding.ViewHolder;

import app.ui.binding.IconPreferenceViewHolder;

import com.moread.reader.R;

import errors.ErrorReporter;

import views.ViewFinder;

import jn.ItemClickListener;

import java.util.List;
import java.util.Objects;

public final class IconPreferenceAdapter extends HeaderFooterAdapter2 {
    public final IconListPreference.Config config;

    public IconPreferenceAdapter(final IconListPreference.Config config, final Context context) {
        super(context);
        this.config = config;
    }

    @Override
    public IconPreferenceViewHolder onCreateItemBinding(@NonNull final ViewGroup parent) {
        final View view = inflater.inflate(R.layout.item_icon_preference, parent, false);
        // missingId tracks which lookup failed, so the error names the first absent view: the icon
        // ID until the icon is found, then the label ID.
        int missingId = R.id.icon;
        final ImageView iconView = (ImageView) ViewFinder.findView(R.id.icon, view);
        if (iconView != null) {
            missingId = R.id.label;
            final CheckedTextView checkTextView = (CheckedTextView) ViewFinder.findView(R.id.label, view);
            if (checkTextView != null) {
                return new IconPreferenceViewHolder((RelativeLayout) view, iconView, checkTextView);
            }
        }
        ErrorReporter.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    @Override
    public void onBindItem(
        @NonNull final BindingViewHolder holder,
        @NonNull final ViewHolder viewHolder,
        final Object item,
        @NonNull final List payloads) {

        final var binding = (IconPreferenceViewHolder) viewHolder;
        final var entry = item.toString();
        final var values = config.entryValues;
        var index = -1;
        if (values != null) {
            // Scans from the end, so when a value appears twice the last position wins; index
            // stays -1 if there is no match or no values array.
            for (var i = values.length - 1; i >= 0; i--) {
                if (Objects.equals(values[i], entry)) {
                    index = i;
                    break;
                }
            }
        }

        // entries and iconNames are read at the same index as entryValues, so they must be
        // parallel arrays that contain this item.
        if (config.entries != null) {
            binding.checkTextView.setText(config.entries[index]);
        }

        if (config.iconNames != null) {
            final var resources = context.getResources();
            final var packageName = context.getPackageName();
            // The icon name is looked up as a mipmap in the app's own package. An unknown name
            // yields 0, and the getDrawable call that follows throws; the exception is swallowed
            // and the icon view is left unchanged.
            final var drawableId = resources.getIdentifier(config.iconNames[index].toString(), "mipmap", packageName);

            Drawable drawable = null;
            try {
                drawable = context.getDrawable(drawableId);
            } catch (Exception e) {
            }
            if (drawable != null) {
                binding.iconView.setImageDrawable(drawable);
            }
        }

        // Compares the item's string form with the stored value, so the row matching the current
        // value is shown checked.
        binding.checkTextView.setChecked(Objects.equals(item.toString(), config.value));
        binding.root.setOnClickListener(new ItemClickListener(6, config, item));
    }

    @Override
    public void onBindCommon(@NonNull final BindingViewHolder holder, @NonNull final ViewHolder binding) {
        holder.itemView.setOnClickListener(new ClickListener(19, this, holder, config));
    }
}
