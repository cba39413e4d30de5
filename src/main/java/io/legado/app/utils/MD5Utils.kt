package io.legado.app.utils

import java.security.MessageDigest

/** MD5 digests of strings as lower-case hex. */
object MD5Utils {
    /** The 32-character hex MD5 of [str]'s UTF-8 bytes. */
    @JvmStatic
    fun md5Encode(str: String?): String =
        MessageDigest.getInstance("MD5").digest(str.orEmpty().toByteArray()).joinToString("") { "%02x".format(it) }

    /** The 16-character form: the middle of [md5Encode]. */
    fun md5Encode16(str: String?): String = md5Encode(str).substring(8, 24)

    /** The MD5 of the stream's bytes, read to its end, as hex. */
    fun md5Encode(input: java.io.InputStream): String {
        val digest = MessageDigest.getInstance("MD5")
        val buffer = ByteArray(8192)
        while (true) {
            val read = input.read(buffer)
            if (read < 0) break
            digest.update(buffer, 0, read)
        }
        return digest.digest().joinToString("") { "%02x".format(it) }
    }
}
