package app.binding2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import io.legado.app.ui.widget.image.PhotoView;

/** The photo viewer: a comment's picture (its URL, or a path) shown whole in a dialog. */
public final class ShowAction extends DialogFragment {
    public final String src;
    public final String sourceOrigin;

    public ShowAction(String src, String sourceOrigin) {
        this.src = src;
        this.sourceOrigin = sourceOrigin;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PhotoView view = new PhotoView(requireContext());
        app.util.ViewFinder.loadImage(requireContext(), src).H(view);
        return view;
    }
}
