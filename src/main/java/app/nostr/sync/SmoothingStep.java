/*
 * Advances a ValueSmoother by one frame. It derives a duration from the frame time, moves the
 * value and velocity toward TARGET through the smoother's spec, and passes the change in value on
 * to next.
 */
package app.nostr.sync;

import bq.a_2;
import c1.i_2;
import jp.y_2;
import kotlin.jvm.functions.Function1;

public final class SmoothingStep implements Function1 {

   public final Function1 next;
   public final float step;
   public final ValueSmoother smoother;

   public SmoothingStep(ValueSmoother z, float s, Function1 n) {
      smoother = z;
      step = s;
      next = n;
   }

   @Override
   public final Object invoke(Object obj) {

      long time = ((Long) obj).longValue();
      ValueSmoother smoother = this.smoother;

      // Long.MIN_VALUE marks that there is no previous frame, so the first call measures zero
      // elapsed time.
      if (smoother.lastFrameTime == Long.MIN_VALUE) {
         smoother.lastFrameTime = time;
      }

      i_2 value = new i_2(smoother.value);
      float step = this.step;
      i_2 i = ValueSmoother.TARGET;

      final long duration;
      // A zero step takes the spec's own duration from the current value to TARGET instead of
      // dividing by zero.
      if (step == 0.0F) {
         duration = smoother.spec.t(new i_2(smoother.value), i, smoother.velocity);
      } else {
         duration = a_2.v((time - smoother.lastFrameTime) / step);
      }

      i_2 cast = (i_2)smoother.spec.l(duration, value, i, smoother.velocity);
      smoother.velocity =
         (i_2)smoother.spec.x(
            duration,
            value,
            i,
            smoother.velocity
         );
      smoother.lastFrameTime = time;
      // Delta is the old value minus the new one, so a move from 10 to 7 sends 3.
      final float delta = smoother.value - cast.c;
      smoother.value = cast.c;
      next.invoke(Float.valueOf(delta));

      return y_2.a;
   }
}
