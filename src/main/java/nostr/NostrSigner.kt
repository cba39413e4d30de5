/*
 * Gets an event signed by an external signer app in two steps: first a silent query of the app's
 * content provider, then, if that yields nothing, an Intent to the app. With an appClient
 * registered, the answer comes back through a one-slot channel kept in pending under a random id
 * and is awaited. Without one, the Intent is started from the application context and no answer is
 * awaited. sign turns whatever answer arrives into a signed JSON event.
 */
package nostr

import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import splitties.init.appCtx
import app.reader.SignerClient
import java.io.IOException
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.channels.Channel
import org.json.JSONObject

object NostrSigner {
    @JvmField
    val instance: NostrSigner = this

    @JvmField
    @Volatile
    var appClient: SignerClient? = null

    @JvmField
    val pending = ConcurrentHashMap<String, Any>()

    suspend fun queryResult(
        packageName: String,
        type: String,
        content: String,
        current: String
    ): SignResult? {
        val cursor = withContext(Dispatchers.IO) {
            appCtx.contentResolver.query(
                Uri.parse("content://$packageName.${type.uppercase()}"),
                arrayOf(content, "", current),
                null,
                null,
                null
            )
        } ?: return null
        cursor.use {
            // A "rejected" column counts as refusal even when rows exist, and it throws instead of
            // letting signEvent fall back to the Intent.
            if (it.getColumnIndex("rejected") >= 0) {
                throw IllegalStateException("The signer request was rejected")
            }
            if (!it.moveToFirst()) return null
            val result = if (it.getColumnIndex("result") >= 0) it.getString(it.getColumnIndex("result")) else null
            val event = if (it.getColumnIndex("event") >= 0) it.getString(it.getColumnIndex("event")) else null
            // Null is returned only when both columns are missing or blank, which is the case that
            // sends signEvent on to the Intent.
            if ((result.isNullOrBlank()) && (event.isNullOrBlank())) return null
            return SignResult(result, event, null)
        }
    }

    suspend fun signEvent(
        packageName: String,
        current: String,
        unsignedEvent: String
    ): SignResult? {
        queryResult(packageName, "sign_event", unsignedEvent, current)?.let { return it }

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("nostrsigner:$unsignedEvent"))
        intent.setPackage(packageName)
        intent.putExtra("type", "sign_event")
        intent.putExtra("current_user", current)

        // The screen that holds the launcher starts the app for a result; MiscHelper.onResult hands the
        // answer to the request waiting under the same id.
        appClient?.let { client ->
            val id = UUID.randomUUID().toString()
            // Capacity 1 lets whoever answers send the result without waiting for receive to be
            // called.
            val answer = Channel<SignerResult>(1)
            pending[id] = answer
            try {
                // The launch runs on the main thread; the coroutine then suspends in receive until
                // an answer arrives or it is cancelled.
                withContext(Dispatchers.Main.immediate) { client.launch(intent.putExtra("id", id)) }
                return when (val result = answer.receive()) {
                    is Success -> result.result
                    is ErrorResult -> throw IllegalStateException(result.message)
                    else -> throw IllegalStateException("The signer request was rejected")
                }
            } finally {
                pending.remove(id)
            }
        }

        // With no such screen: FLAG_ACTIVITY_NEW_TASK is needed because appCtx is not an Activity
        // context. This path always returns null.
        return withContext(Dispatchers.Main.immediate) {
            appCtx.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            null
        }
    }

    /** [event] signed by the signer app of [account]: the signed event it gives, or [event] with its signature. */
    suspend fun sign(account: ExternalAccount, event: JSONObject): JSONObject {
        val answer = signEvent(account.packageName, account.userPubkey, event.toString())
            ?: throw IOException("External signer ${account.packageName} did not answer; approve signing in the signer app")
        // A full signed event from the signer is used as is; otherwise result is taken as the
        // signature and added, with the account pubkey, to a fresh copy of the input, so the
        // caller's object is left unchanged.
        if (!answer.event.isNullOrEmpty()) return JSONObject(answer.event)
        if (answer.result.isNullOrEmpty()) throw IOException("External signer returned no signature")
        return JSONObject(event.toString()).put("pubkey", account.userPubkey).put("sig", answer.result)
    }
}
