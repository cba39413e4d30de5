// Stand-in for kotlin.text's digitToIntOrNull(radix = 16) under its renamed name hex.hexDigitValue: hands on to kotlin-stdlib.
package hex

/** The value of a hexadecimal digit, or null when the character is none. */
fun hexDigitValue(c: Char): Int? = c.digitToIntOrNull(16)
