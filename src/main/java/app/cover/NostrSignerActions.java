/*
 * Zero-argument actions for the Nostr signer settings fragment, chosen by mode. Mode 0 shows the
 * fragment's lazily created signer dialog and hands it a mode 2 instance, so the status is
 * refreshed when that dialog calls back. Mode 1 asks to confirm logout, but only when a bunker
 * session or an external signer is stored. Mode 2 refreshes the status. Any other mode builds a
 * new signer dialog whose Intent callback starts through the fragment's signerLauncher.
 */
package app.cover;

import androidx.fragment.app.FragmentActivity;

import app.alert.DialogParams;
import kotlin.Unit;
import app.dialog.AlertBuilder;
import kotlin.jvm.functions.Function0;
import nostr.ExternalAccount;
import nostr.Session;
import nostr.AccountManager;
import app.nostr.signer.NostrSignerDialog;

import com.moread.reader.R;

public final class NostrSignerActions implements Function0 {
    public final int mode;
    public final NostrSignerSettingsFragment fragment;

    public NostrSignerActions(NostrSignerSettingsFragment settingsFragment, int i) {
        this.mode = i;
        this.fragment = settingsFragment;
    }

    @Override // app.function.Producer
    public final Object invoke() {
        NostrSignerSettingsFragment settingsFragment = this.fragment;
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                NostrSignerDialog.show((NostrSignerDialog) settingsFragment.signerDialog.getValue(), new NostrSignerActions(settingsFragment, 2));
                return unit;
            case 1:
                Session loadBunkerSession = AccountManager.loadBunkerSession();
                ExternalAccount loadExternalSigner = AccountManager.loadExternalSigner();
                // With neither a bunker session nor an external signer stored, no dialog appears.
                if (loadBunkerSession != null || loadExternalSigner != null) {
                    String string = settingsFragment.getString(R.string.nostr_signer_logout);
                    String message = settingsFragment.getString(R.string.nostr_signer_logout_confirm);
                    FragmentActivity activity = settingsFragment.requireActivity();
                    activity.getClass();
                    AlertBuilder alertBuilder = new AlertBuilder(activity);
                    // Title and message are each set only when the string is non-null.
                    if (string != null) {
                        ((DialogParams) alertBuilder.controller.params).title = string;
                    }
                    if (message != null) {
                        alertBuilder.setMessage(message);
                    }
                    // This button runs SkinSettingsDialogs mode 4, which clears the active signer
                    // and refreshes the fragment.
                    alertBuilder.setNegativeButton(new SkinSettingsDialogs(settingsFragment, 4));
                    AlertBuilder.show(alertBuilder);
                    alertBuilder.create();
                }
                return unit;
            case 2:
                settingsFragment.refreshStatus();
                return unit;
            default:
                return new NostrSignerDialog(settingsFragment, new SkinSettingsDialogs(settingsFragment, 2));
        }
    }
}
