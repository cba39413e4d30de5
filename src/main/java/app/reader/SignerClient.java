// The reader's link to an external NIP-55 signer app: what a reading activity registers as NostrSigner.appClient
// while it is shown, so the signer's activity result is routed back to it (BaseReadActivity sets and clears it).
package app.reader;

import android.content.Intent;

public interface SignerClient {
    /** Starts the signer app's intent for a result; the answer goes to MiscHelper.onResult. */
    void launch(Intent intent);
}
