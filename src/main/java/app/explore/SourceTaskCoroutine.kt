/*
 * Suspend extension helpers for several screens. One rebuilds a source's explore kinds into a
 * shared cache under a mutex. One turns content-observer signals into a flow of the animation
 * scale setting. Two connect a remote Nostr signer, one of them saving the resulting account. One
 * submits or clears a source login. One forwards table-of-contents pages to a collector. Each
 * helper runs on its caller's scope and moves blocking work to Dispatchers.IO or timeouts where
 * needed.
 */
package app.explore

import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.provider.Settings
import com.moread.reader.R
import app.log.AppLog
import app.constant.AppPattern as Patterns
import connect.fetchSignerPubkey
import app.event.ActionRegistry as EventBus
import hex.hexDigitValue
import io.legado.app.data.appDb
import io.legado.app.data.entities.BaseSource
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookChapter
import io.legado.app.data.entities.BookSourceContract
import io.legado.app.data.entities.ExploreContainer
import io.legado.app.data.entities.rule.ExploreKind
import io.legado.app.data.entities.rule.TocRule
import io.legado.app.exception.NoStackTraceException
import io.legado.app.help.nostr.NostrPublisher as NostrClient
import io.legado.app.ui.login.SourceCallbackJsExtensions
import kinds.ExploreKinds
import kinds.exploreKinds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlin.jvm.internal.Ref
import login.SourceLoginDialog
import nostr.BunkerConnection
import nostr.ClientKeyPair
import nostr.NostrConnectToken as NostrConnectParams
import nostr.NostrConnect as NostrRequests
import nostr.Session as SignerAccount
import nostr.AccountManager as SignerStore
import nostr.awaitConnect
import org.json.JSONArray
import org.json.JSONObject
import app.nostr.signer.NostrSignerDialog
import sourcelogin.submitLoginForm
import toc.TocPageCollector
import app.utils.splitNotBlank
import app.utils.toastOnUi
import java.util.Locale
import java.util.concurrent.CancellationException

object SourceTaskCoroutine {

    /** 加载分类详情，并写回对应的发现容器 */
    suspend fun CoroutineScope.loadExploreKinds(
        container: ExploreContainer,
        state: ExploreCache
    ) {
        // A missing source yields an empty kind list, so only titles that carry their own URL can
        // survive the filter below.
        val source = appDb.bookSourceDao.getBookSource(container.sourceUrl)
        var kinds: List<ExploreKind> = if (source == null) {
            emptyList()
        } else {
            ExploreKinds.copyOf(source.exploreKinds())
        }
        // With blank kindTitles the source's kinds are kept as they are; otherwise the stored
        // titles pick and order the kinds.
        if (!container.kindTitles.isBlank()) {
            val titles = container.kindTitles.splitNotBlank(Patterns.groupSplitRegex)
            kinds = if (titles.isEmpty()) {
                ExploreKinds.copyOf(kinds)
            } else {
                val allKinds = ExploreKinds.copyOf(kinds)
                // URLs pair with titles by position. For example, titles [A, B] and urls [u1] make
                // A prefer a kind titled A with URL u1, then any kind titled A. B has no URL, so
                // it takes any kind titled B, or else becomes ExploreKind(B, ""), which the filter
                // drops.
                val urls = container.kindUrls.splitNotBlank(Patterns.groupSplitRegex)
                // 按标题（及对应地址）匹配已有分类，找不到时新建
                titles.mapIndexed { index, title ->
                    val url = urls.getOrNull(index)
                    allKinds.firstOrNull { it.title == title && url != null && it.url == url }
                        ?: allKinds.firstOrNull { it.title == title }
                        ?: ExploreKind(title, url ?: "")
                }.filter { !it.url.isNullOrBlank() }
            }
        }
        // The lock guards both entries and entriesData. The write happens only if the entry still
        // exists and still points at the same source, so a result loaded for a container that was
        // removed or re-pointed meanwhile is discarded.
        state.lock.withLock {
            val entry = state.entries[container.id]
            if (entry != null && entry.container.sourceUrl == container.sourceUrl) {
                state.entries[container.id] = entry.copy(kinds = kinds)
                // Publishes a fresh snapshot of every entry, not just the changed one.
                state.entriesData.update(state.entries.values.toList())
            }
        }
    }

    /** 监听动画时长缩放设置的变化并发射最新值 */
    suspend fun FlowCollector<Float>.collectScaleChanges(
        resolver: ContentResolver,
        uri: Uri,
        observer: ContentObserver,
        channel: Channel<Unit>,
        context: Context
    ) {
        // The observer is registered before the loop starts. The finally block unregisters it
        // whether collection ends normally, fails or is cancelled.
        resolver.registerContentObserver(uri, false, observer)
        try {
            // Each Unit received triggers one fresh read of the setting, with 1.0f used when it is
            // absent. The loop ends only when the channel is closed or the collector is cancelled.
            for (change in channel) {
                emit(
                    Settings.Global.getFloat(
                        context.contentResolver,
                        "animator_duration_scale",
                        1.0f
                    )
                )
            }
        } finally {
            resolver.unregisterContentObserver(observer)
        }
    }

    /** 连接 Nostr 远程签名器并提示结果 */
    suspend fun CoroutineScope.handleNostrSignerLogin(
        conn: BunkerConnection,
        keypair: ClientKeyPair,
        bridge: NostrSignerDialog,
        loginTitle: String,
        inCoro: () -> Unit,
        context: Context
    ) {
        // runCatching also catches cancellation, so the check below rethrows it instead of
        // reporting it as a failed connection.
        val result = runCatching {
            withContext(Dispatchers.IO) {
                fetchSignerPubkey(conn, keypair, bridge, loginTitle)
            }
        }
        val error = result.exceptionOrNull()
        if (error is CancellationException) {
            throw error
        }
        result.onSuccess { pubkey ->
            bridge.onConnected()
            // The firstConnectDone flag on the bridge makes onFirstConnect run once per bridge,
            // while onConnected runs on every success.
            if (!bridge.firstConnectDone) {
                bridge.firstConnectDone = true
                bridge.onFirstConnect()
            }
            inCoro()
            bridge.syncPubkey(pubkey)
            EventBus.get("refreshReviewSummary").post("")
            context.toastOnUi(context.getString(R.string.nostr_signer_connected), 0)
        }.onFailure { e ->
            AppLog.put("Nostr signer connection failed", e, tag = "Nostr")
            // Falls back to the generic failure string when the exception has no localized
            // message.
            val message = e.localizedMessage ?: context.getString(R.string.nostr_signer_failed)
            context.toastOnUi(message, 0)
        }
    }

    /** NostrConnect 握手，取得用户公钥和中继列表后保存签名器账号 */
    suspend fun CoroutineScope.connectBunker(
        params: NostrConnectParams,
        keyPair: ClientKeyPair,
        dialog: NostrSignerDialog
    ): String {
        var relays = params.relays
        // A timeout here throws out of the function, so nothing is saved.
        val connect = withTimeout(120000L) {
            awaitConnect(relays, keyPair, params.secret)
        }
        val response = connect.response
        // The ack echoes the handshake request id, and its timestamp is in whole seconds.
        if (connect.needsAck) {
            val ack = JSONObject().put("id", response.requestId).put("result", "ack")
            val event = NostrRequests.buildEvent(
                keyPair,
                response.signerPubkey,
                ack,
                System.currentTimeMillis() / 1000L
            )
            NostrClient.publish(relays, event, 15000L)
        }
        val conn = BunkerConnection(response.signerPubkey, null, relays)
        val reply = NostrClient.sendRequest(
            conn,
            keyPair,
            NostrRequests.getPublicKeyRequest(keyPair, response.signerPubkey),
            onAuthUrl = dialog::showNostrAuthUrl
        )
        // A signer error aborts before any account is saved.
        reply.error?.let { throw NoStackTraceException(it) }
        // A missing result becomes an empty string, which then fails the require check with
        // IllegalArgumentException.
        val userPubkey = (reply.result ?: "").lowercase(Locale.ROOT)
        // 公钥必须是 64 位十六进制字符串
        require(userPubkey.length == 64 && userPubkey.all { hexDigitValue(it) != null }) {
            "Remote signer returned an invalid user public key"
        }
        // The relay query is optional. Any failure, null result or unparsable JSON keeps the
        // current relays.
        val relayJson = runCatching {
            NostrClient.sendRequest(
                conn,
                keyPair,
                NostrRequests.getRelaysRequest(keyPair, response.signerPubkey)
            ).result
        }.getOrNull()
        if (relayJson != null) {
            val array = runCatching { JSONArray(relayJson) }.getOrNull()
            val urls = array?.let { json ->
                (0 until json.length()).map { json.getString(it) }
            }
            if (urls != null) {
                urls.filter { it.startsWith("wss://", true) }
                    .takeIf { it.isNotEmpty() }
                    ?.let { relays = it }
            }
        }
        // The account is saved only after the user key has been validated, and with the final
        // relay list.
        SignerStore.save(
            SignerAccount(
                params.connectUri,
                keyPair.privateKey,
                keyPair.publicKey,
                response.signerPubkey,
                userPubkey,
                relays
            )
        )
        return userPubkey
    }

    /** 提交书源登录表单，表单为空时清除登录信息 */
    suspend fun CoroutineScope.submitLogin(
        loginData: HashMap<String, String>,
        dialog: SourceLoginDialog,
        source: BaseSource,
        book: Book?,
        chapter: BookChapter?,
        jsExtensions: SourceCallbackJsExtensions?
    ) {
        // An empty form is treated as a logout. Stored login info is removed off the main thread,
        // and the dialog closes without a toast.
        if (loginData.isEmpty()) {
            withContext(Dispatchers.IO) {
                source.removeLoginInfo()
            }
            dialog.closeDialog()
            return
        }
        try {
            val success = withContext(Dispatchers.IO) {
                submitLoginForm(source, loginData, book, chapter, jsExtensions)
            }
            // A false result leaves the dialog open and shows nothing.
            if (success) {
                dialog.context?.toastOnUi(R.string.success)
                dialog.closeDialog()
            }
        } catch (e: Exception) {
            // A cancelled coroutine rethrows here, so cancellation is neither logged nor shown as
            // a login error.
            ensureActive()
            AppLog.put("\u767b\u5f55\u51fa\u9519\n${e.localizedMessage}", e)
            dialog.context?.toastOnUi("\u767b\u5f55\u51fa\u9519\n${e.localizedMessage}", 0)
        }
    }

    /** 收集目录页并在信号量限制下并发解析 */
    suspend fun ProducerScope<Any?>.collectTocPages(
        flow: Flow<Any?>,
        semaphore: Semaphore,
        contract: BookSourceContract,
        book: Book,
        rule: TocRule,
        pending: Ref.ObjectRef<Any?>
    ) {
        // This ProducerScope, the shared semaphore and the pending holder are handed to the
        // collector. collect suspends until the upstream flow completes or fails.
        flow.collect(TocPageCollector(semaphore, this, contract, book, rule, pending))
    }
}
