/*
 * Keeps one cookie string per host in the app database's cookies table, each method running one
 * blocking statement on appDb through Room's DBUtil. Every method first turns its url into the row
 * key with domain, so a full address and its bare host reach the same row.
 */
package io.legado.app.help.http

import androidx.room.util.DBUtil
import io.legado.app.data.appDb
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/** The cookies the app keeps per domain (the `cookies` table), as "name=value; ..." text. */
object CookieStore {

    private fun domain(url: String): String = url.toHttpUrlOrNull()?.host ?: url

    fun getCookie(url: String): String =
        DBUtil.performBlocking(appDb, true, false) { connection ->
            connection.prepare("select cookie from cookies where url = ?").use {
                it.bindText(1, domain(url))
                // Empty both when no row matches and when the stored cookie is null.
                if (it.step()) it.getText(0) ?: "" else ""
            }
        }

    fun replaceCookie(url: String, cookie: String) {
        DBUtil.performBlocking(appDb, false, false) { connection ->
            connection.prepare("insert or replace into cookies (url, cookie) values (?, ?)").use {
                it.bindText(1, domain(url))
                it.bindText(2, cookie)
                // One step runs the statement; its result is not used.
                it.step()
            }
        }
    }

    fun removeCookie(url: String) {
        DBUtil.performBlocking(appDb, false, false) { connection ->
            connection.prepare("delete from cookies where url = ?").use {
                it.bindText(1, domain(url))
                it.step()
            }
        }
    }
}
