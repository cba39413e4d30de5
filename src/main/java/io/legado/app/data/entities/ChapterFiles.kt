// The name of a chapter's cached content file: its index (five digits) and the MD5 of its title.
package io.legado.app.data.entities

import java.security.MessageDigest

fun BookChapter.getFileName(suffix: String = "nb"): String {
    val md5 = MessageDigest.getInstance("MD5").digest(title.toByteArray()).joinToString("") { "%02x".format(it) }
    return String.format("%05d-%s.%s", index, md5, suffix)
}
