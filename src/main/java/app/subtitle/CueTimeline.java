/*
 * Wraps one raw ArrayList whose element type depends on which group of methods uses it. The groups
 * are a start-ordered cue timeline implementing CueStore, a list ordered by entry.a.b, class-keyed
 * lookups over e1_2 items, ordered renderer and conversion registries, and a spread helper. Each
 * group casts items to its own element type, so any one instance must stick to a single group. In
 * the cue methods, -9223372036854775807L in an end time means the cue has no end.
 */
package app.subtitle;

import f0.e1_2;

import ga.l_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import ue.g0_2;
import ue.q_2;
import ue.w0_2;

import wc.j_2;

import yq.u0;

public final class CueTimeline implements CueStore   {

    public final int kind;
    /**
     * Stays null only for kind 4, until insertSorted or mergeFrom creates the list.
     */
    public ArrayList items;

    /**
     * Kind 4 leaves items null and kind 2 presizes the list for two elements. Every other kind
     * starts with an empty list.
     */
    public CueTimeline(byte marker, int kind) {
        this.kind = kind;
        switch (kind) {
            case 2:
                items = new ArrayList(2);
                return;
            case 3:
                items = new ArrayList();
                return;
            case 4:
                items = null;
                return;
            case 5:
                items = new ArrayList();
                return;
            case 6:
                items = new ArrayList();
                return;
            case 7:
                items = new ArrayList();
                return;
            case 10:
                items = new ArrayList();
                return;
            default:
                items = new ArrayList();
                return;
        }
    }

    public CueTimeline(u0 owner) {
        kind = 8;
        items = new ArrayList(1);
    }

    public CueTimeline(int initialCapacity) {
        kind = 9;
        items = new ArrayList(initialCapacity);
    }

    /**
     * The list is copied, so later changes to the argument do not reach items.
     */
    public CueTimeline(List list) {
        kind = 1;
        items = new ArrayList(list);
    }

    public static void describeItems(CueTimeline timeline) {
        ArrayList arrayList = new ArrayList();
        // Each item must be an e1_2, or the for-each cast throws ClassCastException.
        for (e1_2 item : (ArrayList<e1_2>) timeline.items) {
            arrayList.add(item.getClass().getSimpleName());
        }
        String.join(" | ", arrayList);
    }

    @Override
    public g0_2 getCues(long timeUs) {
        // findIndex counts the cues whose start is at or before timeUs. At 0, no cue has started
        // yet.
        int findIndex = findIndex(timeUs);
        if (findIndex == 0) {
            return w0_2.e;
        }
        // Only the latest-starting cue can be shown. With cues 0–5 and 10–20, t=7 gives index 1,
        // and end 5 ≤ 7 returns w0_2.e. t=12 gives index 2 and returns that cue's a.
        d8.a_2 cue = (d8.a_2) items.get(findIndex - 1);
        long endTimeUs = cue.d;
        if (endTimeUs == -9223372036854775807L || timeUs < endTimeUs) {
            return cue.a;
        }
        return w0_2.e;
    }

    @Override
    public long getPreviousEventTime(long timeUs) {
        // There is no earlier event when the list is empty or timeUs precedes the first start.
        if (items.isEmpty() || timeUs < ((d8.a_2) items.get(0)).b) {
            return -9223372036854775807L;
        }
        // This finds the first later-starting cue and reports the previous cue's end if it has
        // already passed, else its start. With cues 0–5 and 10, t=7 gives 5 and t=3 gives 0.
        for (int i = 1; i < items.size(); i++) {
            long startTimeUs = ((d8.a_2) items.get(i)).b;
            if (timeUs == startTimeUs) {
                return startTimeUs;
            }
            if (timeUs < startTimeUs) {
                d8.a_2 previous = (d8.a_2) items.get(i - 1);
                long endTimeUs = previous.d;
                return (endTimeUs == -9223372036854775807L || endTimeUs > timeUs) ? previous.b : endTimeUs;
            }
        }
        // When every cue has started, the same end-or-start rule is applied to the final entry.
        d8.a_2 last = (d8.a_2) q_2.g(items);
        long lastEndTimeUs = last.d;
        return (lastEndTimeUs == -9223372036854775807L || timeUs < lastEndTimeUs) ? last.b : lastEndTimeUs;
    }

    @Override
    public long getNextEventTime(long timeUs) {
        // The next event is the running cue's end if it comes before the next start, else that
        // start. With cues 0–5 and 10, t=3 gives 5 and t=7 gives 10. An end at or past the next
        // start yields the start.
        if (!items.isEmpty()) {
            if (timeUs < ((d8.a_2) items.get(0)).b) {
                return ((d8.a_2) items.get(0)).b;
            }
            for (int i = 1; i < items.size(); i++) {
                long startTimeUs = ((d8.a_2) items.get(i)).b;
                if (timeUs < startTimeUs) {
                    long previousEndTimeUs = ((d8.a_2) items.get(i - 1)).d;
                    return (previousEndTimeUs == -9223372036854775807L || previousEndTimeUs <= timeUs || previousEndTimeUs >= startTimeUs) ? startTimeUs : previousEndTimeUs;
                }
            }
            long lastEndTimeUs = ((d8.a_2) q_2.g(items)).d;
            if (lastEndTimeUs != -9223372036854775807L && timeUs < lastEndTimeUs) {
                return lastEndTimeUs;
            }
        }
        // Long.MIN_VALUE means no further event, either because the list is empty or because
        // timeUs is past the last end.
        return Long.MIN_VALUE;
    }

    @Override
    public void clear() {
        items.clear();
    }

    @Override
    public boolean add(d8.a_2 cueEntry, long currentTimeUs) {
        long startTimeUs = cueEntry.b;
        // The start must not be the unset marker; it is checked through l6.b_2.c.
        l6.b_2.c(startTimeUs != -9223372036854775807L);
        boolean isActive = false;

        if (startTimeUs <= currentTimeUs) {
            long endTimeUs = cueEntry.d;
            if (endTimeUs == -9223372036854775807L || currentTimeUs < endTimeUs) {
                isActive = true;
            }
        }
        // Scanning from the back inserts after the last entry whose start is ≤ the new start, so
        // equal starts stay in arrival order. A later-starting cue that has already begun hides
        // the new one, because getCues reads only index-1. For example, with starts 0 and 8,
        // adding start 5 at current 9 returns false.
        for (int size = items.size() - 1; size >= 0; size--) {
              if (startTimeUs >= ((d8.a_2) items.get(size)).b) {
                items.add(size + 1, cueEntry);
                return isActive;
              }
              if (((d8.a_2) items.get(size)).b <= currentTimeUs) {
                isActive = false;
              }
        }
        // Reached only when every existing start is later, so the new cue becomes the first entry.
        items.add(0, cueEntry);
        return isActive;
    }

    @Override
    public void discardBefore(long timeUs) {
      // Keeps the cue in effect at timeUs and drops all earlier ones. With 0–5 and 10–20 at t=12,
      // findIndex is 2 and end 20 ≥ 12, so only the first is removed. An end equal to timeUs is
      // kept.
      ArrayList list = items;
      int i = 0;
      int findIndex = findIndex(timeUs);
      if (findIndex != 0) {
        long endTimeUs = ((d8.a_2) list.get(findIndex - 1)).d;
        if (endTimeUs != -9223372036854775807L && endTimeUs < timeUs) {
          i = findIndex;
        } else {
          i = findIndex - 1;
        }
        list.subList(0, i).clear();
      }
    }

    /**
     * This is a linear scan that relies on items being sorted by start. It returns the first index
     * with start > timeUs, or size. For starts 0 and 10, t=10 gives 2.
     */
    public int findIndex(long timeUs) {
ArrayList list = items;
      for (int i = 0; i < list.size(); i++) {
      if (timeUs < ((d8.a_2) list.get(i)).b) {
      return i;
        }
      }
    return list.size();
}

    /**
     * Appends with no ordering, unlike add and insertSorted.
     */
    public void addItem(Object obj) {
        items.add(obj);
    }

    /**
     * Keeps entries ascending by a.b and creates the list for kind 4 on first use.
     */
    public void insertSorted(j_2 entry) {
        if (items == null) {
            items = new ArrayList();
        }
        int idx = 0;
        int size = items.size();
        while (true) {
            if (idx >= size) {
                items.add(entry);
                return;
            }
            // Because the comparison is strictly greater, entries with equal keys land after the
            // existing ones.
            if (((j_2) items.get(idx)).a.b > entry.a.b) {
                break;
            }
            idx++;
        }
        items.add(idx, entry);
    }

    public void mergeFrom(CueTimeline other) {
        if (other.items != null) {
            if (items == null) {
                items = new ArrayList(other.items.size());
            }
            for (j_2 entry : (ArrayList<j_2>) other.items) {
                insertSorted(entry);
            }
        }
    }

    /**
     * Null is ignored. The elements of arrays of objects, collections, iterables and iterators are
     * appended in order, and any other type throws. Collection is tested before Iterable so that
     * addAll handles it.
     */
    public void addSpread(Object values) {
        ArrayList list = items;
        if (values != null) {
            if (values instanceof Object[]) {
                Object[] arr = (Object[]) values;
                if (arr.length > 0) {
                    // The list grows once before the copy instead of repeatedly during it.
                    list.ensureCapacity(list.size() + arr.length);
                    Collections.addAll(list, arr);
                    return;
                }
                return;
            }
            if (values instanceof Collection) {
                list.addAll((Collection) values);
                return;
            }
            if (values instanceof Iterable) {
                for (Object element : (Iterable) values) {
                    list.add(element);
                }
                return;
            }
            if (values instanceof Iterator) {
                Iterator it = (Iterator) values;
                while (it.hasNext()) {
                    list.add(it.next());
                }
                return;
            }
            throw new UnsupportedOperationException("Don't know how to spread " + values.getClass());
        }
    }

    /**
     * Matches subclasses too, whereas findByClass needs the exact class.
     */
    public boolean containsInstanceOf(Class cls) {
        for (e1_2 entry : (ArrayList<e1_2>) items) {
            if (cls.isAssignableFrom(entry.getClass())) {
                return true;
            }
        }
        return false;
    }

    public e1_2 findByClass(Class cls) {
        for (e1_2 entry : (ArrayList<e1_2>) items) {
            if (entry.getClass() == cls) {
                return entry;
            }
        }
        return null;
    }

    // CameraX's callers name findByClass get (camera2's k) and containsInstanceOf contains.
    public e1_2 get(Class cls) {
        return findByClass(cls);
    }

    public e1_2 k(Class cls) {
        return findByClass(cls);
    }

    public boolean contains(Class cls) {
        return containsInstanceOf(cls);
    }

    /**
     * Registration order decides the result, because the first entry whose class key accepts cls
     * wins. This method shares the instance's lock with findCompatible.
     */
    public l_2 findRenderer(Class cls) {
        synchronized (this) {
            int size = items.size();
            for (int i = 0; i < size; i++) {
                ya.e_2 entry = (ya.e_2) items.get(i);
                if (entry.a.isAssignableFrom(cls)) {
                    return entry.b;
                }
            }
            return null;
        }
    }

    /**
     * If source already converts to target, only target is returned. Otherwise this collects, in
     * list order, each distinct output type of the entries that accept source and yield a subtype
     * of target.
     */
    public synchronized ArrayList findCompatible(Class source, Class target) {
        ArrayList result;
        result = new ArrayList();
        if (target.isAssignableFrom(source)) {
            result.add(target);
        } else {
            for (va.b_2 b : (ArrayList<va.b_2>) items) {
                if (b.a.isAssignableFrom(source) && target.isAssignableFrom(b.b)) {
                    // The contains check keeps duplicate output types out of the result.
                    if (!result.contains(b.b)) {
                        result.add(b.b);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Only kind 4 overrides the text: each entry goes on its own line, with a trailing newline. A
     * null list gives "".
     */
    @Override public String toString() {
        switch (kind) {
            case 4:
                String result;
                if (items == null) {
                    result = "";
                } else {
                    StringBuilder builder = new StringBuilder();
                    for (j_2 entry : (ArrayList<j_2>) items) {
                        builder.append(entry.toString());
                        builder.append('\n');
                    }
                    result = builder.toString();
                }
                return result;
            default:
                return super.toString();
        }
    }

}
