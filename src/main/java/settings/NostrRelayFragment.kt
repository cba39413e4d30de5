// The settings page of the Nostr relays: the saved relay list, discovery with its progress in a dialog, a
// health check of each relay (a REQ with limit 1 answered by EOSE) with its NIP-11 information.
package settings

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import app.context.AppContextHolder
import app.parse.FileUtils
import com.moread.reader.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nostr.RelayInfoFetcher
import nostr.RelayManager
import nostr.RelayProbe

open class NostrRelayFragment : Fragment() {
    private lateinit var relayList: EditText
    private lateinit var health: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_nostr_relays, container, false)
        relayList = view.findViewById(R.id.et_relays)!!
        health = view.findViewById(R.id.ll_relay_health)!!
        relayList.setText(RelayManager.getActiveRelays().joinToString("\n"))
        view.findViewById<Button>(R.id.btn_relays_save)!!.setOnClickListener { save() }
        view.findViewById<Button>(R.id.btn_relays_discover)!!.setOnClickListener { discover() }
        view.findViewById<Button>(R.id.btn_relays_check)!!.setOnClickListener { check() }
        return view
    }

    /** Saves the wss:// addresses typed, one a line. */
    fun save() {
        val relays = RelayManager.parseRelayList(relayList.text.toString())
        FileUtils.putString(AppContextHolder.context, "nostrRelays", relays.joinToString("\n"))
        relayList.setText(relays.joinToString("\n"))
    }

    /** Probes every known relay, keeps the reachable ones as the list; the progress shows in a dialog. */
    fun discover() {
        val progress = AlertDialog.Builder(requireContext()).setTitle(R.string.nostr_relays).setMessage("").show()
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) progress.dismiss()
        })
        viewLifecycleOwner.lifecycleScope.launch {
            val found = withContext(Dispatchers.IO) {
                RelayManager.discoverRelays { message -> activity?.runOnUiThread { if (isAdded) progress.setMessage(message) } }
            }
            progress.dismiss()
            if (found != null) relayList.setText(RelayManager.getActiveRelays().joinToString("\n"))
        }
    }

    /** Checks each relay of the list: reachable or not, with its name, software and NIPs when it publishes them. */
    fun check() {
        val relays = RelayManager.parseRelayList(relayList.text.toString())
        health.removeAllViews()
        viewLifecycleOwner.lifecycleScope.launch {
            val results = withContext(Dispatchers.IO) {
                relays.map { relay -> async { Triple(relay, RelayProbe.isReachable(relay, 10_000L), RelayInfoFetcher(relay).fetch()) } }.awaitAll()
            }
            for ((relay, reachable, info) in results) {
                val line = TextView(requireContext())
                val state = getString(if (reachable) R.string.nostr_relay_reachable else R.string.nostr_relay_unreachable)
                val details = info?.let { listOfNotNull(it.name, it.software, it.supportedNips.takeIf { n -> n.isNotEmpty() }?.let { n -> "NIP " + n.sortedBy { x -> x as Int }.joinToString(",") }) }
                line.text = (listOf(relay, state) + details.orEmpty()).joinToString(" · ")
                health.addView(line)
            }
        }
    }
}
