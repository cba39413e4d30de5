package io.legado.app.help.storage

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import app.parse.FileUtils
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.legado.app.data.appDb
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
import webdav.WebDav

/**
 * The app's backup: the backup set (the bookshelf, sources, rules and the rest of the tables, one JSON file each,
 * and the settings in config.xml) written to the backup folder, packed in a zip and put on the WebDAV server of
 * the app's setting (webDavUrl, folder legado/); restore reads the newest backup zip back into the app.
 */
object Backup {
    /** The backup set's files and the tables they hold. */
    val tables = linkedMapOf(
        "bookshelf.json" to "books", "bookmark.json" to "bookmarks", "highlight.json" to "highlights",
        "highlightRule.json" to "highlightRules", "bookGroup.json" to "book_groups", "bookSource.json" to "book_sources",
        "rssSources.json" to "rssSources", "rssStar.json" to "rssStars", "replaceRule.json" to "replace_rules",
        "readRecord.json" to "readRecord", "sourceSub.json" to "ruleSubs", "txtTocRule.json" to "txtTocRules",
        "httpTTS.json" to "httpTTS", "keyboardAssists.json" to "keyboardAssists", "dictRule.json" to "dictRules",
        "servers.json" to "servers", "autoTask.json" to "auto_task_rules", "exploreContainer.json" to "exploreContainers",
    )
    const val CONFIG_FILE = "config.xml"
    private const val REMOTE_DIR = "legado/"
    private val gson = GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create()

    /** The backup folder (files/backup), made if missing. */
    fun backupDir(context: Context): File = File(context.filesDir, "backup").apply { mkdirs() }

    /** The WebDAV folder of the app's setting, or null when none is set. */
    fun remoteDir(context: Context): String? =
        FileUtils.getPrefString(context, "webDavUrl", null)?.takeIf { it.isNotBlank() }
            ?.let { (if (it.endsWith("/")) it else "$it/") + REMOTE_DIR }

    /** Writes the backup set to the backup folder and packs it; gives the zip's bytes. */
    fun zip(context: Context): ByteArray {
        val dir = backupDir(context)
        val db = appDb.openDatabase()
        for ((name, table) in tables) {
            val rows = JsonArray()
            db.rawQuery("select * from `$table`", null).use { cursor ->
                while (cursor.moveToNext()) rows.add(row(cursor))
            }
            File(dir, name).writeText(gson.toJson(rows))
        }
        val config = Properties()
        for ((key, value) in FileUtils.getDefaultPreferences(context).all) {
            if (value != null && value !is Set<*> && !key.startsWith("webDav")) config[key] = typeOf(value) + ":" + value
        }
        File(dir, CONFIG_FILE).outputStream().use { config.storeToXML(it, null) }
        val out = ByteArrayOutputStream()
        ZipOutputStream(out).use { zip ->
            for (name in tables.keys + CONFIG_FILE) {
                zip.putNextEntry(ZipEntry(name))
                zip.write(File(dir, name).readBytes())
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

    /** Unpacks a backup zip into the backup folder and reads its tables and settings into the app. */
    fun restore(context: Context, zip: ByteArray) {
        val dir = backupDir(context)
        ZipInputStream(ByteArrayInputStream(zip)).use { input ->
            while (true) {
                val entry = input.nextEntry ?: break
                val name = File(entry.name).name
                if (name in tables || name == CONFIG_FILE) File(dir, name).writeBytes(input.readBytes())
            }
        }
        val db = appDb.openDatabase()
        db.beginTransaction()
        try {
            for ((name, table) in tables) {
                val file = File(dir, name).takeIf { it.exists() } ?: continue
                for (item in JsonParser.parseString(file.readText()).asJsonArray) {
                    val values = ContentValues()
                    for ((column, value) in item.asJsonObject.entrySet()) {
                        when {
                            value.isJsonNull -> values.putNull(column)
                            value.asJsonPrimitive.isNumber ->
                                if (value.asString.contains('.')) values.put(column, value.asDouble) else values.put(column, value.asLong)
                            else -> values.put(column, value.asString)
                        }
                    }
                    db.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE)
                }
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        val config = File(dir, CONFIG_FILE).takeIf { it.exists() } ?: return
        val properties = Properties().apply { config.inputStream().use { loadFromXML(it) } }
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
