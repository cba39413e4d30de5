// The reading screen as the Nostr signer's client (kind 1: registered while the screen is shown, so the signer's
// result comes back to it).
package app.reader;

import android.content.Intent;

import io.legado.app.ui.book.read.ReadBookActivity;

public final class ReadActivityCallback implements SignerClient {
    public final ReadBookActivity activity;
    public final int kind;

    public ReadActivityCallback(ReadBookActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void launch(Intent intent) {
        activity.signerLauncher.launch(intent);
    }
}
