// The read-aloud sleep timer: activeMinutes is the length of the timer running (0 for none); remaining is the
// minutes it still has to run.
package app.service;

public final class ReadAloudTimer {
    public static volatile int activeMinutes;
    public static volatile int remaining;

    private ReadAloudTimer() {
    }
}
