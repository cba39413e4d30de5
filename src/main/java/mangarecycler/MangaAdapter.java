// The manga reader's page list: one picture per page (loaded with Glide as a manga page, which the app's loader of
// data: pictures asks for); it keeps the reader's display option (config, picked as currentValue), which no code here
// says how to draw.
package mangarecycler;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import mangamodel.MangaConfig;

import java.util.ArrayList;
import java.util.List;

public class MangaAdapter extends RecyclerView.Adapter<MangaAdapter.PageHolder> {
    public final List<String> pages = new ArrayList<>();
    public int currentValue;
    public MangaConfig config = new MangaConfig(0);

    @Override
    public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        image.setAdjustViewBounds(true);
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new PageHolder(image);
    }

    @Override
    public void onBindViewHolder(PageHolder holder, int position) {
        Glide.with(holder.itemView).load(pages.get(position)).set(app.loader.ImageLoader.MANGA, true).into((ImageView) holder.itemView);
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }

    public static final class PageHolder extends RecyclerView.ViewHolder {
        public PageHolder(ImageView itemView) {
            super(itemView);
        }
    }
}
