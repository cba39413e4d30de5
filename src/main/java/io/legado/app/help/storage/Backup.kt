package io.legado.app.help.storage

import android.content.Context
import android.database.Cursor
import app.parse.FileUtils
import app.reader.ReaderInitSupplier
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.legado.app.data.appDb
import io.legado.app.help.config.ThemeConfig
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Properties
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream
import nostr.AccountManager
import utils.CacheStore
import webdav.WebDav

/**
 * The app's backup: the backup set (the files that ReaderInitSupplier 24 names: the bookshelf, sources, rules and
 * the rest of the tables, one JSON file each, the texts the app keeps elsewhere, and the settings in config.xml)
 * written to the backup folder (ReaderInitSupplier 23), packed in a zip and put on the WebDAV server of the app's
 * setting (webDavUrl, folder legado/); restore reads the newest backup zip back into the app.
 */
object Backup {
    /** Where a backup file's data lives: [read] gives the file's text (null when there is none), [write] puts it back. */
    class Place(val read: (Context) -> String?, val write: (Context, String) -> Unit)

    /**
     * Where the data of each file of the backup set lives; a name without a place (shareReadConfig.json) has no
     * data in this app and is left out.
     */
    val places: Map<String, Place> = mapOf(
        "bookshelf.json" to table("books"), "bookmark.json" to table("bookmarks"), "highlight.json" to table("highlights"),
        "highlightRule.json" to table("highlightRules"), "bookGroup.json" to table("book_groups"),
        "bookSource.json" to table("book_sources"), "rssSources.json" to table("rssSources"),
        "rssStar.json" to table("rssStars"), "replaceRule.json" to table("replace_rules"),
        "readRecord.json" to table("readRecord"), "searchHistory.json" to table("searchKeywords"),
        "sourceSub.json" to table("ruleSubs"), "txtTocRule.json" to table("txtTocRules"), "httpTTS.json" to table("httpTTS"),
        "keyboardAssists.json" to table("keyboardAssists"), "dictRule.json" to table("dictRules"),
        "servers.json" to table("servers"), "autoTask.json" to table("auto_task_rules"),
        "exploreContainer.json" to table("exploreContainers"),
        // The signer account's bunker address; restored, the signer dialog offers it (nostrRestoredBunkerUri).
        "nostrAccount.json" to Place({ AccountManager.loadBunkerSession()?.let { JsonObject().apply { addProperty("bunkerUri", it.bunkerUri) }.toString() } },
            { context, text -> FileUtils.putPref(context, "nostrRestoredBunkerUri", JsonParser.parseString(text).asJsonObject["bunkerUri"].asString) }),
        "directLinkUploadRule.json" to Place({ CacheStore.get().getString("directLinkUploadRule.json") },
            { _, text -> CacheStore.get().put("directLinkUploadRule.json", text) }),
        "readConfig.json" to prefs(listOf("readConfig")), "themeConfig.json" to prefs(ThemeConfig.getDefaultConfigs()),
        "coverRule.json" to prefs(listOf("coverRule")),
        "config.xml" to Place(::config, ::restoreConfig),
    )
    private const val REMOTE_DIR = "legado/"
    private val gson = GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create()

    /** The files of the backup set, in their order. */
    @Suppress("UNCHECKED_CAST")
    private fun names(): Array<String> = ReaderInitSupplier(24)() as Array<String>

    /** The backup folder, made if missing. */
    fun backupDir(): File = File(ReaderInitSupplier(23)() as String)

    /** The WebDAV folder of the app's setting, or null when none is set. */
    fun remoteDir(context: Context): String? =
        FileUtils.getPrefString(context, "webDavUrl", null)?.takeIf { it.isNotBlank() }
            ?.let { (if (it.endsWith("/")) it else "$it/") + REMOTE_DIR }

    /** Writes the backup set to the backup folder and packs it; gives the zip's bytes. */
    fun zip(context: Context): ByteArray {
        val dir = backupDir()
        val out = ByteArrayOutputStream()
        ZipOutputStream(out).use { zip ->
            for (name in names()) {
                val file = File(dir, name)
                val text = places[name]?.read?.invoke(context)
                if (text == null) {
                    file.delete()
                    continue
                }
                file.writeText(text)
                zip.putNextEntry(ZipEntry(name))
                zip.write(file.readBytes())
                zip.closeEntry()
            }
        }
        return out.toByteArray()
    }

    /** Backs up to the WebDAV server; gives the name of the uploaded zip. */
    fun backupToWebDav(context: Context): String {
        val dir = remoteDir(context) ?: error("WebDAV is not set up")
        WebDav(dir).makeAsDir()
        val name = "backup" + SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.ROOT).format(Date()) + ".zip"
        WebDav(dir + name).upload(zip(context), "application/zip")
        return name
    }

    /** Restores the newest backup zip on the WebDAV server; gives its name. */
    fun restoreFromWebDav(context: Context): String {
        val dir = remoteDir(context) ?: error("WebDAV is not set up")
        val latest = WebDav(dir).listFiles().filter { !it.isDir && it.name.startsWith("backup") && it.name.endsWith(".zip") }
            .maxWithOrNull(compareBy({ it.lastModified }, { it.name })) ?: error("no backup on the WebDAV server")
        restore(context, WebDav(dir + latest.name).download())
        return latest.name
    }

    /** Unpacks a backup zip into the backup folder and reads its files back into the app, in one transaction. */
    fun restore(context: Context, zip: ByteArray) {
        val dir = backupDir()
        val names = names()
        val unpacked = HashSet<String>()
        ZipInputStream(ByteArrayInputStream(zip)).use { input ->
            while (true) {
                val entry = input.nextEntry ?: break
                val name = File(entry.name).name
                if (name in names && unpacked.add(name)) File(dir, name).writeBytes(input.readBytes())
            }
        }
        val db = appDb.openDatabase()
        db.beginTransaction()
        try {
            for (name in names) {
                if (name in unpacked) places[name]?.write?.invoke(context, File(dir, name).readText())
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /** A table: its rows, each a JSON object of its columns; restored rows replace those of the same key. */
    private fun table(table: String) = Place({
        val rows = JsonArray()
        appDb.openDatabase().rawQuery("select * from `$table`", null).use { cursor ->
            while (cursor.moveToNext()) rows.add(row(cursor))
        }
        gson.toJson(rows)
    }, { _, text ->
        for (item in JsonParser.parseString(text).asJsonArray) {
            val columns = item.asJsonObject.entrySet().toList()
            val values = columns.map { (_, value) ->
                when {
                    value.isJsonNull -> null
                    value.asJsonPrimitive.isNumber -> if (value.asString.contains('.')) value.asDouble else value.asLong
                    else -> value.asString
                }
            }
            appDb.openDatabase().execSQL(
                "insert or replace into `$table` (${columns.joinToString { "`${it.key}`" }}) values (${columns.joinToString { "?" }})",
                values.toTypedArray()
            )
        }
    })

    /** Settings of the default preferences, as a JSON object of those that are set. */
    private fun prefs(keys: List<String>) = Place({ context ->
        val all = FileUtils.getDefaultPreferences(context).all
        keys.filter { all[it] != null }.takeIf { it.isNotEmpty() }?.let { set -> gson.toJson(set.associateWith { all[it] }) }
    }, { context, text ->
        val editor = FileUtils.getDefaultPreferences(context).edit()
        for ((key, value) in JsonParser.parseString(text).asJsonObject.entrySet()) {
            if (value.asJsonPrimitive.isNumber) editor.putInt(key, value.asInt) else editor.putString(key, value.asString)
        }
        editor.commit()
    })

    /** The settings (all but the WebDAV ones) as config.xml, each value with its type. */
    private fun config(context: Context): String {
        val config = Properties()
        for ((key, value) in FileUtils.getDefaultPreferences(context).all) {
            if (value != null && value !is Set<*> && !key.startsWith("webDav")) config[key] = typeOf(value) + ":" + value
        }
        return ByteArrayOutputStream().also { config.storeToXML(it, null) }.toString("UTF-8")
    }

    private fun restoreConfig(context: Context, text: String) {
        val properties = Properties().apply { loadFromXML(ByteArrayInputStream(text.toByteArray())) }
        val editor = FileUtils.getDefaultPreferences(context).edit()
        for (key in properties.stringPropertyNames()) {
            val (type, value) = properties.getProperty(key).split(":", limit = 2)
            when (type) {
                "b" -> editor.putBoolean(key, value.toBoolean())
                "i" -> editor.putInt(key, value.toInt())
                "l" -> editor.putLong(key, value.toLong())
                "f" -> editor.putFloat(key, value.toFloat())
                else -> editor.putString(key, value)
            }
        }
        editor.commit()
    }

    private fun typeOf(value: Any): String = when (value) {
        is Boolean -> "b"
        is Int -> "i"
        is Long -> "l"
        is Float -> "f"
        else -> "s"
    }

    private fun row(cursor: Cursor): JsonObject {
        val row = JsonObject()
        for (i in 0 until cursor.columnCount) {
            val name = cursor.getColumnName(i)
            when (cursor.getType(i)) {
                Cursor.FIELD_TYPE_NULL -> row.add(name, JsonNull.INSTANCE)
                Cursor.FIELD_TYPE_INTEGER -> row.addProperty(name, cursor.getLong(i))
                Cursor.FIELD_TYPE_FLOAT -> row.addProperty(name, cursor.getDouble(i))
                else -> row.addProperty(name, cursor.getString(i))
            }
        }
        return row
    }
}
