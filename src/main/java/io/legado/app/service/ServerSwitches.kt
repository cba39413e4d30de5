package io.legado.app.service

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import app.parse.FileUtils

/**
 * Starts and stops the app's servers from their switches: the boolean preference of each service (mcpService,
 * webService) is read when the app starts and whenever it changes; a changed port restarts a running service.
 */
object ServerSwitches {
    private val services = mapOf("mcpService" to McpService::class.java, "webService" to WebService::class.java)
    private val ports = mapOf("mcpPort" to "mcpService", "webPort" to "webService")
    private var listener: SharedPreferences.OnSharedPreferenceChangeListener? = null

    @JvmStatic
    fun watch(context: Context) {
        val app = context.applicationContext
        val prefs = FileUtils.getDefaultPreferences(app)
        services.keys.forEach { apply(app, prefs, it, false) }
        listener = SharedPreferences.OnSharedPreferenceChangeListener { changed, key ->
            when (key) {
                in services -> apply(app, changed, key!!, false)
                in ports -> apply(app, changed, ports.getValue(key!!), true)
            }
        }.also { prefs.registerOnSharedPreferenceChangeListener(it) }
    }

    private fun apply(context: Context, prefs: SharedPreferences, key: String, restart: Boolean) {
        val intent = Intent(context, services.getValue(key))
        if (restart || !prefs.getBoolean(key, false)) context.stopService(intent)
        if (prefs.getBoolean(key, false)) context.startService(intent)
    }
}
