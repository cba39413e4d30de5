// Media3's ParsableByteArray under the renamed name bytes.ByteReader (the stand-in mediautil.ByteReader), and its
// SeiReader consumer interface under bytes.TimedDataConsumer.
package bytes

typealias ByteReader = mediautil.ByteReader

interface TimedDataConsumer {
    fun schedule(timestamp: Long, data: ByteReader)
}
