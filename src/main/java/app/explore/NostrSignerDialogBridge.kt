package app.explore

import android.os.Handler
import android.os.Looper
import app.nostr.signer.NostrSignerDialog

/*
 * The signer dialog as the remote-signer sign-in code of this package (SourceTaskCoroutine) uses it:
 * firstConnectDone is the dialog's once-per-showing flag for onFirstConnect, and showNostrAuthUrl
 * asks the user to open an authorization URL the signer sent.
 */

/** Whether onFirstConnect has run for the current showing of the dialog (show() clears it). */
var NostrSignerDialog.firstConnectDone: Boolean
    get() = callbackInvoked
    set(value) {
        callbackInvoked = value
    }

/**
 * Shows the signer's authorization URL (an auth_url answer) in a confirmation dialog on the main
 * thread; the browser opens only from its button (DispatchRunnable kind 13).
 */
fun NostrSignerDialog.showNostrAuthUrl(url: String) {
    Handler(Looper.getMainLooper()).post(DispatchRunnable(13, this, url))
}
