/*
 * Confirm callbacks for the two text dialogs of the Nostr signer settings fragment, chosen by
 * mode. Each reads the text field of the binding captured when the dialog was built, saves the
 * value and reloads the fragment. Mode 0 handles the user agent and any other mode the relay list;
 * the two differ in where and how the value is stored.
 */
package app.cover;

import android.content.DialogInterface;
import android.text.Editable;

import kotlin.Unit;
import app.defaults.DefaultValues;
import kotlin.jvm.functions.Function1;
import app.parse.FileUtils;
import app.context.AppContextHolder;
import app.text.StringUtils;
import app.ui.binding.EditTextDialogBinding;

import io.legado.app.ui.widget.text.AutoCompleteTextView;

public final class TextInputConfirm implements Function1 {
    public final int mode;
    public final EditTextDialogBinding binding;
    public final NostrSignerSettingsFragment fragment;

    public TextInputConfirm(EditTextDialogBinding editTextDialogBinding, NostrSignerSettingsFragment settingsFragment, int i) {
        this.mode = i;
        this.binding = editTextDialogBinding;
        this.fragment = settingsFragment;
    }

    @Override // app.function.Callback
    public final Object invoke(Object obj) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        String str = null;
        NostrSignerSettingsFragment settingsFragment = this.fragment;
        EditTextDialogBinding editTextDialogBinding = this.binding;
        DialogInterface dialogInterface = (DialogInterface) obj;
        switch (i) {
            case 0:
                dialogInterface.getClass();
                // A null Editable leaves str null, which is treated like blank text.
                Editable text = ((AutoCompleteTextView) editTextDialogBinding.editView).getText();
                if (text != null) {
                    str = text.toString();
                }
                // Blank input removes the key instead of saving spaces, so "  " and an empty field
                // both clear the user agent.
                if (str != null && !StringUtils.isBlank(str)) {
                    FileUtils.putFragmentPref(settingsFragment, "userAgent", str);
                } else {
                    FileUtils.removeFragmentPref(settingsFragment, "userAgent");
                }
                // The row shows the value saved, as the relay row does.
                settingsFragment.reload();
                break;
            default:
                dialogInterface.getClass();
                DefaultValues defaultValues = DefaultValues.INSTANCE;
                Editable relaysText = ((AutoCompleteTextView) editTextDialogBinding.editView).getText();
                if (relaysText != null) {
                    str = relaysText.toString();
                }
                // Relay text is saved as is, even when empty, and in the app-wide preferences
                // rather than the fragment's. A null Editable becomes "".
                if (str == null) {
                    str = "";
                }
                FileUtils.putPref(AppContextHolder.get(), "nostrRelays", str);
                settingsFragment.reload();
                break;
        }
        return unit;
    }
}
