package app.binding;

import android.view.View;

import app.adapter.BindingViewHolder;
import app.adapter.HeaderFooterAdapter2;
import app.explore.ExploreCoverDelegate;

import io.legado.app.data.entities.SearchBook;

/**
 * One click listener shared by several screens; kind picks the action and what target and extra
 * are. Kind 2: an explore cover (target the ExploreCoverDelegate, extra its holder) opens the book
 * under the holder's current position. Kind 4: a HeaderFooterAdapter2 row (target the adapter,
 * extra its holder) reports its item to the adapter's item click listener. Kinds 21 and 22: the
 * signer dialog's local signer row and its nostrconnect QR.
 */
public final class BookClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public BookClickListener(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2: {
                ExploreCoverDelegate delegate = (ExploreCoverDelegate) target;
                BindingViewHolder holder = (BindingViewHolder) extra;
                // The position is read at click time; a stale one finds no item and does nothing.
                Object item = delegate.getItem(holder.getLayoutPosition());
                if (item instanceof SearchBook) {
                    delegate.host.showBookInfo((SearchBook) item);
                }
                return;
            }
            case 4: {
                // A list row of a HeaderFooterAdapter2: its item goes to the adapter's item click
                // listener with the holder.
                HeaderFooterAdapter2 adapter = (HeaderFooterAdapter2) target;
                BindingViewHolder holder = (BindingViewHolder) extra;
                Object item = adapter.getItem(holder.getLayoutPosition());
                if (item != null && adapter.itemClickListener != null) {
                    adapter.itemClickListener.invoke(holder, item);
                }
                return;
            }
            case 21: {
                // The local (NIP-55) signer row of the signer dialog (target the saved external signer
                // or null, extra the dialog). A saved signer that is not in use is switched to; one
                // in use is left as it is; with none saved, the signer app is asked for the user's
                // public key (its answer comes back through handleSignerResult).
                nostr.ExternalAccount signer = (nostr.ExternalAccount) target;
                app.nostr.signer.NostrSignerDialog dialog = (app.nostr.signer.NostrSignerDialog) extra;
                android.content.Context context = view.getContext();
                if (signer != null) {
                    if (!"nip55".equals(nostr.AccountManager.getActiveSigner())) {
                        new app.nostr.signer.SignerDialogListener(dialog, 0).invoke(dialog.getDialog());
                    }
                    dialog.dismissDialog();
                    return;
                }
                if (!nostr.SignerIntents.hasExternalSigner(context)) {
                    app.parse.AppUtils.toast(context,
                            context.getString(com.moread.reader.R.string.nostr_external_signer_not_installed), 0);
                    return;
                }
                org.json.JSONArray permissions = new org.json.JSONArray();
                try {
                    for (Object permission : nostr.SignerIntents.supportedKinds) {
                        permissions.put(new org.json.JSONObject().put("type", "sign_event")
                                .put("kind", ((nostr.SignEventPermission) permission).kind));
                    }
                } catch (org.json.JSONException e) {
                    throw new IllegalStateException(e);
                }
                android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW,
                        android.net.Uri.parse("nostrsigner:"));
                intent.putExtra("type", "get_public_key");
                intent.putExtra("permissions", permissions.toString());
                // The dialog's callback launches the intent for a result (it is given the intent).
                ((kotlin.jvm.functions.Function1) dialog.getCallback()).invoke(intent);
                return;
            }
            case 22: {
                // The nostrconnect QR of the signer dialog (target the context, extra the token):
                // copies its link, for pasting into a signer on this device.
                android.content.Context context = (android.content.Context) target;
                nostr.NostrConnectToken token = (nostr.NostrConnectToken) extra;
                app.parse.FileUtils.copyToClipboard(context, token.uri);
                app.parse.AppUtils.toast(context,
                        context.getString(com.moread.reader.R.string.nostr_signer_uri_copied), 0);
                return;
            }
            default:
                throw new IllegalStateException("BookClickListener has no action of kind " + kind);
        }
    }
}
