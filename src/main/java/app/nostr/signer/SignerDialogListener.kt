/*
 * Adapts a NostrSignerDialog action to a function on the dialog interface, with the kind choosing
 * the action. show() passes kind 1 as the dismiss listener so that closing the dialog stops a
 * pending nostrconnect wait. Kind 0 switches the active signer to nip55.
 */
package app.nostr.signer

import android.content.DialogInterface
import app.event.ActionRegistry
import app.parse.AppUtils
import com.moread.reader.R
import nostr.AccountManager as SignerSession

            /** 对话框回调：0 切换为 NIP-55 外部签名器并刷新状态；其余取消仍在运行的二维码连接任务。 */
            class SignerDialogListener(
                val controller: NostrSignerDialog,
                val kind: Int,
            ) : (DialogInterface) -> Unit {
                /**
                 * Kind 0 needs the fragment to be attached, because requireContext throws
                 * otherwise. Any other kind cancels qrJob only while it is active; a null or
                 * finished job is ignored.
                 */
                override fun invoke(dialog: DialogInterface): Unit {
                    when (kind) {
                        0 -> {
                            SignerSession.setActiveSigner("nip55")
                            controller.onConnected()
                            ActionRegistry.get("refreshReviewSummary").post("")
                            AppUtils.toastRes(controller.fragment.requireContext(), R.string.nostr_signer_switched)
                        }
                        else -> { controller.qrJob?.takeIf { it.isActive }?.cancel() }
                    }
                }
            }
