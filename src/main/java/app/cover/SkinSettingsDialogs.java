/*
 * One-argument callbacks behind the dialogs and actions of the Nostr signer settings fragment,
 * chosen by mode. Modes 0, 1 and 3 fill an AlertBuilder with a text field and pass the field's
 * binding to a confirm callback that reads it later. Mode 2 starts a signer Intent through the
 * fragment's signerLauncher, and mode 4 disconnects the active signer. Modes 5 to 7 start
 * coroutines on the fragment's SignerState, and any other mode fills in a DialogState for picking
 * a book folder. Every mode returns Unit.
 */
package app.cover;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.core.widget.NestedScrollView;

import app.dialog.CoroutineUtils;
import app.chapterlist.DeleteFileTask;
import app.collection.ArraysHelper;
import kotlin.Unit;
import app.confirm.CredentialConfirm;
import app.core.ErrorHandlerWrapper;
import jobs.CoroutineTask;
import app.defaults.DefaultValues;
import app.dialog.AlertBuilder;
import app.event.ActionRegistry;
import app.export.ExportAction;
import kotlin.jvm.functions.Function1;
import app.lang.ObjectsUtils;
import nostr.AccountManager;
import app.parse.AppUtils;
import app.parse.FileUtils;
import app.context.AppContextHolder;
import app.task.LoadHighlightRulesCoroutine;
import app.ui.binding.EditTextDialogBinding;
import app.ui.dispatch.DialogState;

import com.moread.reader.R;

import io.legado.app.ui.widget.text.AutoCompleteTextView;

public final class SkinSettingsDialogs implements Function1 {
    public final int mode;
    public final NostrSignerSettingsFragment fragment;

    public SkinSettingsDialogs(NostrSignerSettingsFragment settingsFragment, int i) {
        this.mode = i;
        this.fragment = settingsFragment;
    }

    @Override // app.function.Callback
    public final Object invoke(Object obj) {
        int i = this.mode;
        final NostrSignerSettingsFragment settingsFragment = this.fragment;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            // User agent editor. The field starts from DefaultValues.userAgent, and
            // TextInputConfirm mode 0 saves or clears it when the button is pressed.
            case 0: {
                AlertBuilder alertBuilder = (AlertBuilder) obj;
                alertBuilder.getClass();
                EditTextDialogBinding inflate = EditTextDialogBinding.inflate(settingsFragment.getLayoutInflater());
                AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) inflate.editView;
                autoCompleteTextView.setHint(settingsFragment.getString(R.string.user_agent));
                autoCompleteTextView.setText(DefaultValues.userAgent);
                NestedScrollView nestedScrollView = (NestedScrollView) inflate.contentView;
                nestedScrollView.getClass();
                // The scroll view around the field, not the field itself, becomes the dialog's
                // content.
                alertBuilder.controller.setView(nestedScrollView);
                alertBuilder.setNegativeButton(new TextInputConfirm(inflate, settingsFragment, 0));
                AlertBuilder.show(alertBuilder);
                return unit;
            }
            case 1: {
                AlertBuilder alertBuilder = (AlertBuilder) obj;
                alertBuilder.getClass();
                EditTextDialogBinding inflate = EditTextDialogBinding.inflate(settingsFragment.getLayoutInflater());
                AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) inflate.editView;
                autoCompleteTextView.setHint(settingsFragment.getString(R.string.nostr_relays_hint));
                // multi-line text input
                autoCompleteTextView.setInputType(131073);
                DefaultValues defaultValues = DefaultValues.INSTANCE;
                // A stored relay list takes priority. Only when none is stored are the seed relays
                // shown, one per line, so seeds {"a", "b"} prefill "a\nb".
                String pref = FileUtils.getPref(AppContextHolder.get(), "nostrRelays", null);
                if (pref == null) {
                    String[] stringArray = AppContextHolder.get().getResources().getStringArray(R.array.nostr_seed_relays);
                    stringArray.getClass();
                    pref = ArraysHelper.joinToString(stringArray, "\n", null, null, null, 62);
                }
                autoCompleteTextView.setText(pref);
                NestedScrollView nestedScrollView = (NestedScrollView) inflate.contentView;
                nestedScrollView.getClass();
                alertBuilder.controller.setView(nestedScrollView);
                // TextInputConfirm mode 1 writes the edited text back to "nostrRelays".
                alertBuilder.setNegativeButton(new TextInputConfirm(inflate, settingsFragment, 1));
                AlertBuilder.show(alertBuilder);
                return unit;
            }
            case 2: {
                Intent intent = (Intent) obj;
                intent.getClass();
                // Gets the Intent from the signer dialog built by NostrSignerActions and starts it
                // through the fragment's launcher.
                settingsFragment.signerLauncher.launch(intent, null);
                return unit;
            }
            case 3: {
                AlertBuilder alertBuilder = (AlertBuilder) obj;
                alertBuilder.getClass();
                EditTextDialogBinding inflate = EditTextDialogBinding.inflate(settingsFragment.getLayoutInflater());
                ((AutoCompleteTextView) inflate.editView).setHint("password");
                NestedScrollView nestedScrollView = (NestedScrollView) inflate.contentView;
                nestedScrollView.getClass();
                alertBuilder.controller.setView(nestedScrollView);
                // The typed text is read by CredentialConfirm mode 2, not by this class.
                alertBuilder.setNegativeButton(new CredentialConfirm(inflate, 2));
                AlertBuilder.show(alertBuilder);
                return unit;
            }
            case 4: {
                ((DialogInterface) obj).getClass();
                // The active signer decides what is cleared: "nip55" clears the external signer
                // and "nip46" resets the session. Otherwise a stored bunker session is reset, or,
                // with none, the external signer is cleared.
                String activeSigner = AccountManager.getActiveSigner();
                if (ObjectsUtils.equals(activeSigner, "nip55")) {
                    AccountManager.clearExternalSigner();
                } else if (ObjectsUtils.equals(activeSigner, "nip46")) {
                    AccountManager.resetSession();
                } else if (AccountManager.loadBunkerSession() != null) {
                    AccountManager.resetSession();
                } else {
                    AccountManager.clearExternalSigner();
                }
                settingsFragment.refreshStatus();
                // The status is refreshed first, then "refreshReviewSummary" is posted with an
                // empty value, and then the toast is shown.
                ActionRegistry.get("refreshReviewSummary").set("");
                String string = settingsFragment.getString(R.string.nostr_signer_disconnected);
                string.getClass();
                AppUtils.toast(settingsFragment, string);
                return unit;
            }
            case 5: {
                ((DialogInterface) obj).getClass();
                SignerState signerState = (SignerState) settingsFragment.signerState.getValue();
                // Mode 5 starts its task with no error callback, unlike modes 6 and 7.
                CoroutineUtils.launch(signerState, null, null, new LoadHighlightRulesCoroutine(signerState, null, 7), 31);
                return unit;
            }
            case 6: {
                ((DialogInterface) obj).getClass();
                SignerState signerState = (SignerState) settingsFragment.signerState.getValue();
                CoroutineTask task = CoroutineUtils.launch(signerState, null, null, new ExportAction(2, null, 26), 31);
                SignerActionCallback callback = new SignerActionCallback(signerState, null, 1);
                // Failures go to SignerActionCallback mode 1; mode 7 uses mode 0.
                task.onError = new ErrorHandlerWrapper(17, null, callback);
                return unit;
            }
            case 7: {
                ((DialogInterface) obj).getClass();
                SignerState signerState = (SignerState) settingsFragment.signerState.getValue();
                CoroutineTask task = CoroutineUtils.launch(signerState, null, null, new DeleteFileTask(signerState, null, 10), 31);
                SignerActionCallback callback = new SignerActionCallback(signerState, null, 0);
                task.onError = new ErrorHandlerWrapper(17, null, callback);
                return unit;
            }
            default: {
                DialogState dialogState = (DialogState) obj;
                dialogState.getClass();
                dialogState.title = settingsFragment.getString(R.string.select_book_folder);
                // Only fills in the given state's title and type; nothing is shown from here.
                dialogState.type = 2;
                return unit;
            }
        }
    }
}
