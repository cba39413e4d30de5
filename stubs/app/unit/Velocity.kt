// Stand-in for Compose's Velocity (renamed): two floats packed in a Long, x in the high half.
package app.unit

fun velocityX(velocity: Long): Float = Float.fromBits((velocity ushr 32).toInt())

fun velocityY(velocity: Long): Float = Float.fromBits(velocity.toInt())

fun copyVelocity(velocity: Long, x: Float = velocityX(velocity), y: Float = velocityY(velocity)): Long =
    (x.toBits().toLong() shl 32) or (y.toBits().toLong() and 0xFFFFFFFFL)
