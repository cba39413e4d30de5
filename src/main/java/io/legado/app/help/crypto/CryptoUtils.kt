// The app's hashing helpers: a message digest of bytes, and bytes written as hex.
package io.legado.app.help.crypto

import java.security.MessageDigest

/** The digest of data by the named algorithm (e.g. "SHA-256"). */
fun digest(algorithm: String, data: ByteArray): ByteArray =
    MessageDigest.getInstance(algorithm).digest(data)

/** Two lower-case hex digits per byte. */
fun ByteArray.toHexString(): String = joinToString("") { "%02x".format(it.toInt() and 0xff) }
