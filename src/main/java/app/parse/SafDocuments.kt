// Whether a document (SafDocument) still exists: a file:// document as a file, a content document through the
// document provider.
package app.parse

import java.io.File

fun SafDocument.exists(): Boolean =
    if (uri.scheme == "file") File(uri.path!!).exists() else runCatching { toDocumentFile() != null }.getOrDefault(false)
