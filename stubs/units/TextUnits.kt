// Stand-in for Compose's TextUnit (sp) under the renamed name units.TextUnits: the packed value is the size as a float's
// bits with the sp unit flag in the high word.
package units

object TextUnits {
    @JvmStatic
    fun sp(value: Int): Long = (1L shl 32) or (value.toFloat().toRawBits().toLong() and 0xffffffffL)
}
