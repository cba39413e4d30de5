@file:JvmName("UriExt")

package utils

import android.content.Context
import android.net.Uri

/** Whether the string is a content:// address. */
fun String.isContentScheme(): Boolean = startsWith("content://")

/** The file path of a file:// or plain address; other addresses have none. */
fun getRealPath(context: Context, uri: Uri): String? =
    if (uri.scheme == null || uri.scheme == "file") uri.path else null
