package io.legado.app.utils

import java.security.MessageDigest

/** MD5 digests of strings as lower-case hex. */
object MD5Utils {
    /** The 32-character hex MD5 of [str]'s UTF-8 bytes. */
    @JvmStatic
    fun md5Encode(str: String?): String =
        MessageDigest.getInstance("MD5").digest(str.orEmpty().toByteArray()).joinToString("") { "%02x".format(it) }
}
