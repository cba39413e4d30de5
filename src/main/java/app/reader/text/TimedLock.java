/*
 * Pairs a lock with a timestamp that is volatile, so any thread can read its latest write without
 * holding the lock.
 */
package app.reader.text;

import java.util.concurrent.locks.ReentrantLock;

public final class TimedLock {

    public final ReentrantLock lock = new ReentrantLock();

    public volatile long timestamp;
}
