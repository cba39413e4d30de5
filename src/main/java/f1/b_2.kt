package f1

import app.export.c2_2
import e1.q0_2

// Mode 0 takes an offset as its argument; the other modes take a coroutine scope.
class b_2(val c: k1_2, val d: Long, val a: Int) : suspend (Any?) -> Any? {
   /**
    * This constructor sets d to 0 and selects mode 0.
    */
   constructor(c: k1_2) : this(c, 0L, 0)

   override suspend fun invoke(input: Any?): Any? {
      when (a) {
         0 -> return h1_2.a(c.O0, (input as p2.b_2).a)
         1 -> c.O0.g(q0_2.UserInput, c2_2(d, null))
         // Mode 2 passes true; every mode above 2 passes false.
         2 -> c.O0.c(d, true)
         else -> c.O0.c(d, false)
      }
      return Unit
   }
}
