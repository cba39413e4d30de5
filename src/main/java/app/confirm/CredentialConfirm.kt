package app.confirm

import android.content.DialogInterface
import app.ui.binding.EditTextDialogBinding

/**
 * The confirm of a credential dialog (the signer password), chosen by [kind]. Its body is not in the
 * tree, so confirming fails with that reason.
 */
class CredentialConfirm(val binding: EditTextDialogBinding, val kind: Int) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface): Unit =
        throw UnsupportedOperationException("CredentialConfirm kind $kind is not available in this app")
}
