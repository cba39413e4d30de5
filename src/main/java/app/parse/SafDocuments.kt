// Whether a document (SafDocument) still exists: a file:// document as a file, a content document through the
// document provider. A folder's documents (list), and the one named in a content folder, made where it is not there (child).
package app.parse

import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document
import app.compose.view.ProviderFactory
import app.context.AppContextHolder
import java.io.File
import java.io.IOException

fun SafDocument.exists(): Boolean =
    if (uri.scheme == "file") File(uri.path!!).exists() else runCatching { toDocumentFile() != null }.getOrDefault(false)

/** The id of a content document: a picked tree's own, or the document's in the tree. */
private val SafDocument.documentId: String
    get() = if (uri.pathSegments.size < 4) DocumentsContract.getTreeDocumentId(uri) else DocumentsContract.getDocumentId(uri)

/** The documents in this folder: a file:// folder's files, a content folder's children as its provider lists them. */
fun SafDocument.list(): List<SafDocument> {
    if (!AppUtils.isContentScheme(uri)) return File(uri.path!!).listFiles().orEmpty().map(FileUtils::fromFile)
    val children = DocumentsContract.buildChildDocumentsUriUsingTree(uri, documentId)
    @Suppress("UNCHECKED_CAST")
    val columns = ProviderFactory(23).invoke() as Array<String>
    return AppContextHolder.get().contentResolver.query(children, columns, null, null, null)?.use { c ->
        generateSequence { c.takeIf { it.moveToNext() } }.map {
            SafDocument(it.getString(1), it.getString(4) == Document.MIME_TYPE_DIR, it.getLong(2), it.getLong(3),
                DocumentsContract.buildDocumentUriUsingTree(uri, it.getString(0)))
        }.toList()
    }.orEmpty()
}

/** The document [name] in this content folder, made (a folder when [folder]) where it is not there. */
fun SafDocument.child(name: String, folder: Boolean): SafDocument = list().firstOrNull { it.name == name } ?: SafDocument(name, folder, 0, 0,
    DocumentsContract.createDocument(AppContextHolder.get().contentResolver, DocumentsContract.buildDocumentUriUsingTree(uri, documentId),
        if (folder) Document.MIME_TYPE_DIR else "application/octet-stream", name) ?: throw IOException("Cannot create $name"))
