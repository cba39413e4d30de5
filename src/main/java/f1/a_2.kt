package f1

import kotlinx.coroutines.CoroutineScope

class a_2(val b: k1_2, val c: Float, val d: Float) : suspend (CoroutineScope) -> Unit {
   override suspend fun invoke(scope: CoroutineScope) {
      // Packs both coordinates into one value: c in the high 32 bits, d in the low 32 bits.
      val offset = (c.toRawBits().toLong() shl 32) or (d.toRawBits().toLong() and 0xffffffffL)
      // With c = 1f and d = 2f the packed value is 0x3F80000040000000.
      h1_2.a(b.O0, offset)
   }
}
