/*
 * A contract for a time-ordered cue collection: looking up cues, finding neighbouring event times,
 * adding, discarding and clearing.
 */
package app.subtitle;

import ue.g0_2;

public interface CueStore {
  g0_2 getCues(long timeUs);

  long getPreviousEventTime(long timeUs);

  long getNextEventTime(long timeUs);

  void clear();

  boolean add(d8.a_2 cues, long timeUs);

  void discardBefore(long timeUs);
}
