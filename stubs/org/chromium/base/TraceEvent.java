// Stand-in for Chromium base's TraceEvent (Cronet's base is not served here): c opens a scoped trace section on this thread, close ends it.
package org.chromium.base;

import android.os.Trace;

public final class TraceEvent implements AutoCloseable {
    private TraceEvent(String name) {
        Trace.beginSection(name.length() > 127 ? name.substring(0, 127) : name);
    }

    public static TraceEvent c(String name) {
        return new TraceEvent(name);
    }

    @Override
    public void close() {
        Trace.endSection();
    }
}
