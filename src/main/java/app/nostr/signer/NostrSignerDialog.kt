/*
 * Shows a dialog that offers three ways to connect a Nostr signer: an on-device NIP-55 signer app,
 * a bunker URI, and a nostrconnect QR code. show() resets the per-show callback state, fills the
 * views from saved signer state and builds the dialog. When wss relays are available, it also
 * builds a nostrconnect URI with a random secret, draws it as a QR code, and launches a coroutine
 * that waits for a remote signer. handleSignerResult() takes the result of the external signer
 * request, saves its package and pubkey, makes nip55 the active signer, fires the callbacks,
 * closes the dialog and syncs the pubkey. Dismissing the dialog cancels the pending QR wait
 * through SignerDialogListener.
 */
package app.nostr.signer

import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.binding.BookClickListener
import app.common.ErrorLogger
import app.compose.view.LoaderTask
import app.config.AppConfig
import app.context.AppContextHolder
import app.event.ActionRegistry
import app.explore.ClickListener
import app.palette.ThemeUtils
import app.parse.AppUtils
import app.parse.FileUtils
import app.parse.RequestParams
import app.update.AwaitDeferredCoroutine
import app.util.Preconditions
import com.moread.reader.R
import io.legado.app.databinding.DialogNostrSignerBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import appcompat.dialog.f_2
import appcompat.dialog.i_2
import nostr.ErrorResult
import nostr.NostrConnect
import nostr.NostrConnectToken
import nostr.RejectedResult
import nostr.RelayManager
import nostr.SignerIntents
import nostr.AccountManager as SignerSession
import nostr.Success
import rd.b_2
import java.net.URLEncoder
import java.util.Locale
import org.json.JSONObject

            /** Nostr 签名器选择对话框：本地 NIP-55 外部签名器、bunker 登录与 nostrconnect 二维码连接。 */
            class NostrSignerDialog(
                val fragment: Fragment,
                val callback: (String) -> Unit,
            ) {
                /**
                 * Dialog built by show(), kept so dismissDialog can close it; null when none has
                 * been built or after dismissal.
                 */
                var dialog: i_2? = null
                /**
                 * show() resets this to a no-op; it is invoked on every successful connection,
                 * unlike onFirstConnect.
                 */
                var onConnected: () -> Unit = {}
                /**
                 * Coroutine waiting for a nostrconnect reply; null when there are no active relays
                 * or the QR bitmap could not be made. The dialog's dismiss listener cancels it.
                 */
                var qrJob: Job? = null
                /**
                 * Guards onFirstConnect so it runs at most once per show(); show() sets it back to
                 * false.
                 */
                var callbackInvoked: Boolean = false
                /**
                 * Set by show() to the caller's callback; handleSignerResult runs it only while
                 * callbackInvoked is still false.
                 */
                var onFirstConnect: () -> Unit = {}
                /** Run after the user disconnects the signer from this dialog. */
                var onDisconnected: () -> Unit = {}
                /** The activity the dialog's fragment is attached to. */
                val activity: androidx.fragment.app.FragmentActivity get() = fragment.requireActivity()

                /**
                 * Dismisses only a dialog that is still showing, but always clears the reference,
                 * so repeated calls do nothing.
                 */
                fun dismissDialog(): Unit {
                    dialog?.takeIf { it.isShowing }?.dismiss()
                    dialog = null
                }
                /**
                 * Handles the activity result of an external signer request. It returns silently
                 * when the fragment is no longer attached, because no context is available for
                 * toasts.
                 */
                fun handleSignerResult(resultCode: Int, intent: Intent?): Unit {
                    val context = fragment.context ?: return
                    when (val result = SignerIntents.parseResult(resultCode, intent)) {
                        is Success -> {
                            val connection = result.result
                            // Normalises the returned key by trimming it and lowercasing it with
                            // the root locale. It is accepted only as exactly 64 hex characters:
                            // an uppercase 64-hex reply becomes lowercase, while a 63-character
                            // reply becomes null and ends in the failure toast.
                            val pubkey = connection.result?.trim()?.lowercase(Locale.ROOT)?.takeIf { it.length == 64 && SignerIntents.isHexString(it) }
                            val packageName = connection.packageName?.takeIf { it.isNotBlank() }
                            if (pubkey == null || packageName == null) {
                                AppUtils.toast(context, context.getString(R.string.nostr_external_signer_failed), 0)
                                return
                            }
                            // Persists the signer as JSON of the form {"packageName": ...,
                            // "userPubkey": ...} under the "externalSigner" key. apply() writes
                            // asynchronously.
                            SignerSession.getPrefs().edit().putString("externalSigner", JSONObject().put("packageName", packageName).put("userPubkey", pubkey).toString()).apply()
                            SignerSession.setActiveSigner("nip55")
                            onConnected()
                            // Flipping the flag before calling onFirstConnect keeps a second
                            // successful result in the same show() from repeating the callback.
                            if (!callbackInvoked) {
                                callbackInvoked = true
                                onFirstConnect()
                            }
                            // Closes the dialog before the pubkey sync starts. The sync is tied to
                            // the fragment's view lifecycle, not to the dialog.
                            dismissDialog()
                            syncPubkey(pubkey)
                            ActionRegistry.get("refreshReviewSummary").post("")
                            AppUtils.toast(context, context.getString(R.string.nostr_signer_connected), 0)
                        }
                        is ErrorResult -> {
                            ErrorLogger.log("Nostr external signer failed: ${result.message}", context = "Nostr")
                            AppUtils.toast(context, result.message, 0)
                        }
                        // A rejection only shows a toast; any previously stored signer and the
                        // active-signer setting stay as they were.
                        RejectedResult -> AppUtils.toast(context, context.getString(R.string.nostr_external_signer_rejected), 0)
                    }
                }

                /**
                 * Launches the pubkey check in the fragment's view lifecycle scope, so it is
                 * cancelled when the view is destroyed. viewLifecycleOwner throws if the fragment
                 * currently has no view.
                 */
                fun syncPubkey(expectedPubkey: String): Unit {
                    fragment.viewLifecycleOwner.lifecycleScope.launch(block = LoaderTask(this, expectedPubkey, null, 7))
                }

                companion object {

                    /**
                     * Falls back to the package name itself when the lookup fails, for example
                     * when the package is not installed, because runCatching absorbs the
                     * exception.
                     */
                    @JvmStatic
                    fun getAppLabel(packageName: String): String {
                        return runCatching {
                            val packageManager = AppContextHolder.getContext().packageManager
                            packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)).toString()
                        }.getOrDefault(packageName)
                    }

                    /**
                     * Must run before any signer result is handled, because it installs
                     * onFirstConnect and resets callbackInvoked and onConnected for this showing.
                     */
                    @JvmStatic
                    fun show(instance: NostrSignerDialog, firstConnectCallback: () -> Unit): Unit {
                        instance.onConnected = {}
                        instance.onFirstConnect = firstConnectCallback
                        instance.callbackInvoked = false
                        val context = instance.fragment.requireContext()
                        val dialogBinding = DialogNostrSignerBinding.inflate(instance.fragment.layoutInflater)
                        // The second argument is true outside night theme, so the secondary text
                        // colour follows the current theme.
                        val secondaryTextColor = ThemeUtils.resolveSecondaryTextColor(context, !AppConfig.isNightTheme())
                        with(dialogBinding) {
                            tvQrSummary.setTextColor(secondaryTextColor)
                            tvLocalSummary.setTextColor(secondaryTextColor)
                            tilBunker.setHintTextColor(ColorStateList.valueOf(secondaryTextColor))
                            btnBunkerLogin.setTextColor(ThemeUtils.getPrimaryTextColor(context))
                        }
                        val externalSigner = SignerSession.loadExternalSigner()
                        // Picks one of four summaries. No saved signer and none installed gives
                        // not-installed. No saved signer gives connect. A saved signer that is
                        // active gives in-use with the app label. A saved but inactive signer
                        // gives switch.
                        dialogBinding.tvLocalSummary.setText(
                            when {
                                externalSigner == null && !SignerIntents.hasExternalSigner(AppContextHolder.getContext()) -> context.getString(R.string.nostr_external_signer_not_installed)
                                externalSigner == null -> context.getString(R.string.nostr_signer_local_connect)
                                SignerSession.getActiveSigner() == "nip55" -> context.getString(R.string.nostr_signer_local_in_use, getAppLabel(externalSigner.packageName))
                                else -> context.getString(R.string.nostr_signer_local_switch, getAppLabel(externalSigner.packageName))
                            },
                        )
                        val bunkerSession = SignerSession.loadBunkerSession()
                        // Prefills the bunker field from the saved bunker session. Failing that,
                        // it uses the restored "nostrRestoredBunkerUri" preference, and otherwise
                        // it leaves the field empty.
                        dialogBinding.etBunker.setText(bunkerSession?.bunkerUri ?: FileUtils.getPrefString(AppContextHolder.getContext(), "nostrRestoredBunkerUri", null) ?: "")
                        dialogBinding.rowLocal.setOnClickListener(BookClickListener(21, externalSigner, instance))
                        dialogBinding.btnBunkerLogin.setOnClickListener(ClickListener(15, dialogBinding, context, instance))
                        val title = context.getString(R.string.nostr_signer)
                        val builder = b_2(instance.fragment.requireActivity())
                        val params = builder.c as f_2
                        params.d = title
                        builder.w(dialogBinding.root)
                        // Kind 1 makes the listener cancel qrJob when the dialog closes, so a
                        // pending nostrconnect wait does not outlive the dialog.
                        params.o = DialogInterface.OnDismissListener(SignerDialogListener(instance, 1))
                        val dialog = builder.n()
                        FileUtils.applyDialogTint(dialog)
                        // In e-ink mode the window gets no dimming, no animations and a bordered
                        // background.
                        if (AppConfig.isEInkMode) {
                            dialog.window?.let { window ->
                                window.attributes = window.attributes.apply {
                                    dimAmount = 0f
                                    windowAnimations = 0
                                }
                                window.setBackgroundDrawableResource(R.drawable.bg_eink_border_dialog)
                            }
                        }
                        instance.dialog = dialog
                        val activeRelays = RelayManager.getActiveRelays()
                        // The value of this if expression becomes qrJob. It is null when no relays
                        // are configured, in which case the QR image is hidden.
                        instance.qrJob = if (activeRelays.isEmpty()) {
                            dialogBinding.tvQrSummary.setText(R.string.nostr_relays_missing)
                            dialogBinding.ivQr.visibility = View.GONE
                            null
                        } else {
                            val clientKey = NostrConnect.generateKeyPair()
                            val relays = activeRelays.map { it.trim() }.filter { it.startsWith("wss://", ignoreCase = true) }.distinct()
                            if (relays.isEmpty()) {
                                Preconditions.fail("At least one wss:// relay is required")
                                return
                            }
                            // nostrconnect:// 连接串：随机 secret、relay 列表、权限与应用名
                            val secretBytes = ByteArray(16)
                            NostrConnect.secureRandom.nextBytes(secretBytes)
                            val secret = NostrConnect.bytesToHex(secretBytes)
                            // Each relay becomes its own relay= parameter, and every value is
                            // URL-encoded before the parts are joined with &. For example, one
                            // relay gives relay=wss%3A%2F%2Fa&secret=...&perms=...&name=Legado.
                            val query = buildList {
                                relays.forEach { add("relay=" + URLEncoder.encode(it, Charsets.UTF_8.name())) }
                                add("secret=" + URLEncoder.encode(secret, Charsets.UTF_8.name()))
                                add("perms=" + URLEncoder.encode(NostrConnect.permissions, Charsets.UTF_8.name()))
                                add("name=" + URLEncoder.encode("Legado", Charsets.UTF_8.name()))
                            }.joinToString("&")
                            // The client's freshly generated public key is the URI authority, so
                            // each show() yields a new connection identity.
                            val uri = "nostrconnect://${clientKey.publicKey}?$query"
                            // The token bundles the URI, secret and relays for both the QR click
                            // handler and the waiting coroutine.
                            val token = NostrConnectToken(uri, secret, relays)
                            val qrBitmap = RequestParams.createQrBitmap(uri, null, 28)
                            // The summary shows a failure message when no bitmap was made.
                            // Otherwise it depends on whether a bunker session is already saved.
                            dialogBinding.tvQrSummary.text = if (qrBitmap == null) {
                                context.getString(R.string.nostr_signer_failed)
                            } else {
                                context.getString(
                                    if (SignerSession.loadBunkerSession() == null) R.string.nostr_signer_qr_summary else R.string.nostr_signer_qr_connected,
                                )
                            }
                            // Becomes qrJob: null when the QR failed, otherwise the Job of the
                            // coroutine that waits on the token with the client key pair.
                            if (qrBitmap == null) {
                                dialogBinding.ivQr.visibility = View.GONE
                                null
                            } else {
                                dialogBinding.ivQr.visibility = View.VISIBLE
                                dialogBinding.ivQr.setImageBitmap(qrBitmap)
                                dialogBinding.ivQr.setOnClickListener(BookClickListener(22, context, token))
                                instance.fragment.viewLifecycleOwner.lifecycleScope.launch(block = AwaitDeferredCoroutine(token, clientKey, instance, context, null, 4))
                            }
                        }
                    }
                }
            }
