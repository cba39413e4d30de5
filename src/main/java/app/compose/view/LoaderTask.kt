package app.compose.view

import app.common.ErrorLogger
import app.nostr.signer.NostrSignerDialog
import app.core.DatabaseQuery
import app.parse.AppUtils
import app.search.scope.SearchScopeDialog
import androidx.room.util.DBUtil
import io.legado.app.data.appDb
import io.legado.app.data.entities.BookSource
import com.moread.reader.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nostr.AccountManager

/**
 * Coroutine bodies launched by the app's screens, chosen by [kind]; [completion] and the kind are the
 * compiled lambda's continuation and label. Kind 7: the signer dialog's syncPubkey (a the dialog, b
 * the public key the signer just gave): reads back, off the main thread, the account the active
 * signer now has stored and checks that it is that key; when it is not (the account was not saved,
 * or another signer took over), the mismatch is logged and the user told the connection failed.
 * Kinds 4 and 5: the search-scope dialog's list of groups (a the dialog) and of sources (a the
 * filter text, b the dialog).
 */
class LoaderTask(
    private val a: Any?,
    private val b: Any?,
    private val completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    /** A body that takes one value. */
    constructor(a: Any?, completion: Any?, kind: Int) : this(a, null, completion, kind)

    /** The form MultiTaskCoroutine's case 1 makes (a download request and its queue); the tree holds no body for it. */
    constructor(a: Any?, b: Any?) : this(a, b, null, -1)

    /** Runs the body in a scope of the caller's context. */
    suspend fun run() = kotlinx.coroutines.coroutineScope { invoke(this) }

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            7 -> {
                val dialog = a as NostrSignerDialog
                val expectedPubkey = b as String
                val storedPubkey = withContext(Dispatchers.IO) {
                    when (AccountManager.getActiveSigner()) {
                        "nip55" -> AccountManager.loadExternalSigner()?.userPubkey
                        "nip46" -> AccountManager.loadBunkerSession()?.userPubkey
                        else -> null
                    }
                }
                if (storedPubkey != expectedPubkey) {
                    ErrorLogger.log("Nostr signer account not stored for $expectedPubkey (active: $storedPubkey)", context = "Nostr")
                    val context = dialog.fragment.context ?: return
                    AppUtils.toast(context, context.getString(R.string.nostr_signer_failed), 0)
                }
            }
            4 -> {
                // The search-scope dialog lists the enabled sources' groups, the current scope's
                // groups checked; a scope of sources switches it to the source list instead.
                val dialog = a as SearchScopeDialog
                val current = dialog.searchActivity.viewModel().searchScope
                if (current.isSource() && dialog.scopes.isEmpty() && !dialog.binding.rbSource.isChecked) {
                    dialog.scopeItems.addAll(appDb.bookSourceDao.getAll().filter { it.bookSourceUrl in current.sourceUrls() })
                    dialog.binding.rbSource.isChecked = true
                    return
                }
                @Suppress("UNCHECKED_CAST")
                val groups = withContext(Dispatchers.IO) {
                    DBUtil.performBlocking(appDb, true, false, DatabaseQuery(1)) as List<String>
                }.flatMap { it.split(",", ";") }.map { it.trim() }.filter { it.isNotEmpty() }.distinct()
                dialog.scopes = groups
                if (dialog.scopeItems.isEmpty()) dialog.scopeItems.addAll(current.groups().filter { it in groups })
                dialog.adapter.notifyDataSetChanged()
            }
            5 -> {
                // The dialog lists the enabled sources whose name or URL holds the query.
                val query = a as String?
                val dialog = b as SearchScopeDialog
                val sources = withContext(Dispatchers.IO) { appDb.bookSourceDao.getAll() }.filter {
                    it.enabled && (query.isNullOrBlank() || query in it.bookSourceName || query in it.bookSourceUrl)
                }
                // The checked sources are the same objects as the listed ones, so they show checked.
                val checked = dialog.scopeItems.map { (it as? BookSource)?.bookSourceUrl }
                val listed = sources.map { it.bookSourceUrl }
                dialog.scopeItems.removeAll { it !is BookSource || it.bookSourceUrl in listed }
                dialog.scopeItems.addAll(sources.filter { it.bookSourceUrl in checked })
                dialog.scopes = sources
                dialog.adapter.notifyDataSetChanged()
            }
            else -> throw IllegalStateException("LoaderTask has no body of kind $kind")
        }
    }
}
