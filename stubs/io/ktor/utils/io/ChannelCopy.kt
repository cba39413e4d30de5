// Stand-in for the write step of ktor-io's ByteReadChannel.copyTo(WritableByteChannel, limit) under its renamed name io.ktor.utils.io.a: writes the buffer's bytes to the channel, no more than limit bytes in all (copied counts them), and returns Unit.
@file:JvmName("ChannelCopyKt")

package io.ktor.utils.io

import java.nio.ByteBuffer
import java.nio.channels.WritableByteChannel

fun a(limit: Long, copied: zp.z_2, channel: WritableByteChannel, buffer: ByteBuffer): Any? {
    val left = limit - copied.a
    if (left < buffer.remaining()) {
        val end = buffer.limit()
        buffer.limit(buffer.position() + left.toInt())
        while (buffer.hasRemaining()) {
            channel.write(buffer)
        }
        buffer.limit(end)
        copied.a += left
    } else {
        var written = 0L
        while (buffer.hasRemaining()) {
            written += channel.write(buffer)
        }
        copied.a += written
    }
    return Unit
}
