package app.nostr.signer;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.context.AppContextHolder;
import nostr.ExternalAccount;
import nostr.RelayManager;
import nostr.ResponseParser;

/**
 * Signs through an external NIP-55 signer app (the account the user picked in the signer dialog),
 * asking its content provider "content://&lt;package&gt;.SIGN_EVENT" without bringing the app up.
 * A provider that does not answer (no standing permission) or that rejects fails with IOException.
 */
public final class ExternalSigner implements ResponseParser {
    private final ExternalAccount account;

    public ExternalSigner(ExternalAccount account) {
        this.account = account;
    }

    /** Signs the unsigned event; the signed event comes back at once (no suspension). */
    @Override
    public Object parseResponse(JSONObject json, kotlin.coroutines.jvm.internal.ContinuationImpl continuation)
            throws IOException, JSONException {
        ContentResolver resolver = AppContextHolder.getContext().getContentResolver();
        Uri uri = Uri.parse("content://" + account.packageName + ".SIGN_EVENT");
        String[] projection = {json.toString(), "", account.userPubkey};
        try (Cursor cursor = resolver.query(uri, projection, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                throw new IOException("External signer " + account.packageName + " did not answer; approve signing in the signer app");
            }
            if (cursor.getColumnIndex("rejected") >= 0) {
                throw new IOException("External signer rejected the event");
            }
            int eventColumn = cursor.getColumnIndex("event");
            String event = eventColumn >= 0 ? cursor.getString(eventColumn) : null;
            if (event != null && !event.isEmpty()) {
                return new JSONObject(event);
            }
            int resultColumn = cursor.getColumnIndex("result");
            String signature = resultColumn >= 0 ? cursor.getString(resultColumn) : null;
            if (signature == null || signature.isEmpty()) {
                throw new IOException("External signer returned no signature");
            }
            // Only the signature came back: it goes on the event as sent, signed by the account's key.
            JSONObject signed = new JSONObject(json.toString());
            signed.put("pubkey", account.userPubkey);
            signed.put("sig", signature);
            return signed;
        }
    }

    /** The relays the user publishes to. */
    @Override
    public List<String> getRelays() {
        return RelayManager.INSTANCE.getUserRelays();
    }

    @Override
    public String getPubkey() {
        return account.userPubkey;
    }
}
