/*
 * A CueStore that keeps cues ordered by start and lets them overlap. getCues returns every cue
 * covering the time, arranged by CUE_ORDER. The event-time queries take into account the end of
 * every cue, not just the latest one.
 */
package app.subtitle;

import app.compat.ErrorThrower;

import java.util.ArrayList;

import ue.d0_2;
import ue.g0_2;
import ue.p_2;
import ue.u0;
import ue.w0_2;
import ue.z_2;

public final class SortedCueStore implements CueStore {

  /**
   * The order applied to the covering cues in getCues before their a values are collected.
   */
  public static final z_2 CUE_ORDER =
      new z_2(
          new p_2(new ErrorThrower(1), u0.b),
          new p_2(new ErrorThrower(2), u0.c));

  public final ArrayList cues;

  public SortedCueStore() {
    cues = new ArrayList();
  }

  @Override
  public g0_2 getCues(long timeUs) {
    // The scan stops at the first cue starting after timeUs, because later starts cannot cover it.
    if (!cues.isEmpty() && timeUs >= ((d8.a_2) cues.get(0)).b) {
      ArrayList arrayList = new ArrayList();
      int index = 0;
      for (int i = 0; i < cues.size(); i++) {
        d8.a_2 cue = (d8.a_2) cues.get(i);
        if (timeUs >= cue.b && timeUs < cue.d) {
          arrayList.add(cue);
        }
        if (timeUs < cue.b) {
          break;
        }
      }
      w0_2 sorted =
          g0_2.v(CUE_ORDER, arrayList);
      d0_2 builder = g0_2.m();
      while (index < sorted.d) {
        builder.d(((d8.a_2) sorted.get(index)).a);
        index++;
      }
      return builder.g();
    }
    return w0_2.e;
  }

  @Override
  public long getPreviousEventTime(long timeUs) {
    if (cues.isEmpty() || timeUs < ((d8.a_2) cues.get(0)).b) {
      return -9223372036854775807L;
    }
    // Takes the largest past start or end among cues that have begun by timeUs. With 0–4 and 2–10
    // at t=6, it returns max(4, 2) = 4.
    long result = ((d8.a_2) cues.get(0)).b;
    int i = 0;
    while (i < cues.size()) {
      long startTimeUs = ((d8.a_2) cues.get(i)).b;
      long endTimeUs = ((d8.a_2) cues.get(i)).d;
      if (endTimeUs <= timeUs) {
        result = Math.max(result, endTimeUs);
      } else if (startTimeUs > timeUs) {
        return result;
      } else {
        result = Math.max(result, startTimeUs);
      }
      i++;
    }
    return result;
  }

  /**
   * Takes the smallest end among running cues, together with the first future start. With 0–4,
   * 2–10 and 12–15 at t=3, that is min(4, 10, 12) = 4. Long.MIN_VALUE means none.
   */
  @Override
  public long getNextEventTime(long timeUs) {
    long result = -9223372036854775807L;
    for (int i = 0; i < cues.size(); i++) {
      long startTimeUs = ((d8.a_2) cues.get(i)).b;
      long endTimeUs = ((d8.a_2) cues.get(i)).d;
      if (timeUs < startTimeUs) {
        if (result == -9223372036854775807L) {
          result = startTimeUs;
        } else {
          result = Math.min(result, startTimeUs);
        }
        break;
      } else if (timeUs < endTimeUs) {
        if (result == -9223372036854775807L) {
          result = endTimeUs;
        } else {
          result = Math.min(result, endTimeUs);
        }
      }
    }
    if (result != -9223372036854775807L) {
      return result;
    }
    return Long.MIN_VALUE;
  }

  @Override
  public void clear() {
    cues.clear();
  }

  @Override
  public boolean add(d8.a_2 cueEntry, long currentTimeUs) {
    long startTimeUs = cueEntry.b;
    l6.b_2.c((startTimeUs == -9223372036854775807L) ^ true);
    // The c value must also not be the unset marker.
    l6.b_2.c((cueEntry.c == -9223372036854775807L) ^ true);
    // Active only when the cue covers currentTimeUs, regardless of its neighbours. The cue is
    // inserted after the last entry whose start is ≤ its own.
    boolean isActive = startTimeUs <= currentTimeUs && currentTimeUs < cueEntry.d;
    int size = cues.size() - 1;
    while (true) {
      if (size < 0) {
        cues.add(0, cueEntry);
        break;
      } else if (startTimeUs >= ((d8.a_2) cues.get(size)).b) {
        cues.add(size + 1, cueEntry);
        break;
      } else {
        size--;
      }
    }
    return isActive;
  }

  /**
   * Removes cues that start and end strictly before timeUs, and stops at the first later start.
   * After a removal, i stays put because the next cue shifts into that slot. With 0–4 and 2–10 at
   * t=6, only the first goes.
   */
  @Override
  public void discardBefore(long timeUs) {
    int i = 0;
    while (i < cues.size()) {
      long startTimeUs = ((d8.a_2) cues.get(i)).b;
      if (timeUs <= startTimeUs || timeUs <= ((d8.a_2) cues.get(i)).d) {
        if (timeUs < startTimeUs) {
          return;
        }
        i++;
      } else {
        cues.remove(i);
      }
    }
  }
}
