package importbook

import android.net.Uri
import app.cronet.coroutine.MultiTaskCoroutine
import app.parse.SafDocument
import app.scan.ChannelHolder
import app.scan.FoundItem
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.runBlocking

/**
 * The books and archives of [root] and all its sub-folders, folder after folder (each folder's files by name): the
 * scan step (MultiTaskCoroutine case 2) takes each folder's listing, queues its sub-folders and hands
 * on what it found.
 */
fun scanFolder(root: File): List<File> = runBlocking {
    val subFolders = Channel<SafDocument>(Channel.UNLIMITED)
    val holder = ChannelHolder(ChannelHolder.ProducerHolder(Channel<List<FoundItem>>(Channel.CONFLATED)))
    val pending = Ref.IntRef().apply { element = 1 }
    var folder: File? = root
    while (folder != null) {
        val listing = folder.listFiles().orEmpty().sortedBy { it.name.lowercase() }
            .map { SafDocument.fromUri(it.isDirectory, Uri.fromFile(it)) }
        MultiTaskCoroutine(2, ArrayList(listing), pending, ArrayList<SafDocument>(), holder, subFolders).run()
        folder = if (pending.element > 0) subFolders.tryReceive().getOrNull()?.uri?.path?.let(::File) else null
    }
    holder.producerHolder!!.items.map { File(it.file.uri.path!!) }
}
