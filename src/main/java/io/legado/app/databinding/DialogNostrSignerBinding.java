package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.moread.reader.R;

/**
 * The views of dialog_nostr_signer: the nostrconnect QR and its summary, the local signer row and its
 * summary, and the bunker URI field with its login button.
 */
public final class DialogNostrSignerBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvQrSummary;
    public final ImageView ivQr;
    public final LinearLayout rowLocal;
    public final TextView tvLocalSummary;
    public final TextInputLayout tilBunker;
    public final EditText etBunker;
    public final Button btnBunkerLogin;

    private DialogNostrSignerBinding(LinearLayout rootView, TextView tvQrSummary, ImageView ivQr,
            LinearLayout rowLocal, TextView tvLocalSummary, TextInputLayout tilBunker, EditText etBunker,
            Button btnBunkerLogin) {
        this.rootView = rootView;
        this.tvQrSummary = tvQrSummary;
        this.ivQr = ivQr;
        this.rowLocal = rowLocal;
        this.tvLocalSummary = tvLocalSummary;
        this.tilBunker = tilBunker;
        this.etBunker = etBunker;
        this.btnBunkerLogin = btnBunkerLogin;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogNostrSignerBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_nostr_signer, null, false));
    }

    /** Binds an inflated dialog_nostr_signer; throws when one of its views is missing. */
    public static DialogNostrSignerBinding bind(View rootView) {
        int[] ids = {R.id.tv_qr_summary, R.id.iv_qr, R.id.row_local, R.id.tv_local_summary, R.id.til_bunker,
                R.id.et_bunker, R.id.btn_bunker_login};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = rootView.findViewById(ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        + rootView.getResources().getResourceName(ids[i]));
            }
        }
        return new DialogNostrSignerBinding((LinearLayout) rootView, (TextView) views[0], (ImageView) views[1],
                (LinearLayout) views[2], (TextView) views[3], (TextInputLayout) views[4], (EditText) views[5],
                (Button) views[6]);
    }
}
