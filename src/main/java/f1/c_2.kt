/*
 * Gesture helpers that work on positions packed as two floats in one Long, the first in the high
 * 32 bits and the second in the low 32 bits. The loop a polls its host until no change in the list
 * is pressed, b and c test opposite combinations of two flags, and d flags NaN or small values. e
 * and f project packed positions onto one axis.
 */
package f1

import e3.l1_2
import z2.i_2
import z2.p_2
import z2.x_2

object c_2 {
   @JvmField
   val a = l1_2(16)

   // Waits for events until no pointer of the latest event is pressed.
   @JvmStatic
   suspend fun a(host: x_2, input: i_2) {
      var changes: List<*> = host.e.s.a
      // The first check uses the host's current event list, so if nothing is already pressed no
      // further input is awaited.
      while (changes.any { (it as p_2).d }) {
         changes = host.a(input).a
      }
   }

   @JvmStatic
   fun b(state: w2.b_2): Boolean {
      return !state.h && state.d
   }

   @JvmStatic
   fun c(state: w2.b_2): Boolean {
      return state.h && !state.d
   }

   @JvmStatic
   fun d(value: Float): Boolean {
      // NaN also counts as negligible; for example 0.4 and -0.49 pass while 0.5 does not.
      return value.isNaN() || Math.abs(value) < 0.5F
   }

   @JvmStatic
   fun e(pointerEvent: w2.b_2, orientation: b1_2?, pressIndicator: w2.a_2, result: Boolean): Long {
      var previous = pointerEvent.g
      if (orientation != null) {
         // Keeps only the coordinate selected by the indicator, moved onto the orientation's axis.
         val coordinate: Float? = when (pressIndicator.a) {
            // Indicator 1 reads the high float and 2 the low float; any other value leaves
            // previous untouched.
            1 -> Float.fromBits((previous shr 32).toInt())
            2 -> Float.fromBits((previous and 0xffffffffL).toInt())
            else -> null
         }
         if (coordinate != null) {
            // For example, with Horizontal and a coordinate of 3.0 this packs (3.0, 0.0);
            // otherwise it packs (0.0, 3.0).
            previous = if (orientation == b1_2.Horizontal) {
               (coordinate.toRawBits().toLong() shl 32) or (0.0F.toRawBits().toLong() and 0xffffffffL)
            } else {
               (0.0F.toRawBits().toLong() shl 32) or (coordinate.toRawBits().toLong() and 0xffffffffL)
            }
         }
      }

      val offset = p2.b_2.d(f(pointerEvent, orientation, pressIndicator), previous)
      // When result is false and the event's i flag is set, the computed offset is discarded and
      // zero is returned.
      if (!result && pointerEvent.i) {
         return 0L
      }

      return offset
   }

   @JvmStatic
   fun f(pointerEvent: w2.b_2, orientation: b1_2?, pressIndicator: w2.a_2): Long {
      // Without an orientation, the packed position is returned unchanged.
      if (orientation == null) {
         return pointerEvent.c
      }

      val coordinate: Float = when (pressIndicator.a) {
         1 -> Float.fromBits((pointerEvent.c shr 32).toInt())
         2 -> Float.fromBits((pointerEvent.c and 0xffffffffL).toInt())
         else -> return pointerEvent.c
      }

      return if (orientation == b1_2.Horizontal) {
         (coordinate.toRawBits().toLong() shl 32) or (0xffffffffL and 0.0F.toRawBits().toLong())
      } else {
         (0.0F.toRawBits().toLong() shl 32) or (0xffffffffL and coordinate.toRawBits().toLong())
      }
   }
}
