package app.scan

import kotlinx.coroutines.channels.SendChannel

/**
 * Where a folder scan (MultiTaskCoroutine case 2) sends what it finds: [producerHolder], when set, collects the found
 * items and sends the list so far on its channel after each folder.
 */
class ChannelHolder(var producerHolder: ProducerHolder? = null) {
    class ProducerHolder(val producer: SendChannel<List<FoundItem>>) {
        val items = ArrayList<FoundItem>()
    }
}
