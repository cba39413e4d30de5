// Stand-in for Compose UI's IntOffset under the renamed name app.unit.PackedOffset: x and y packed in one long (x high).
package app.unit

@JvmInline
value class PackedOffset(val packedValue: Long)
