// The service that exports books to files in the background. Written so far: the shared table of
// the export state of each book, keyed by book URL, that the export list and its sort read.
package io.legado.app.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.concurrent.ConcurrentHashMap;

public class ExportBookService extends Service {
    /** Export state of each queued or running book, keyed by book URL. */
    public static final ConcurrentHashMap<String, Object> exportStates = new ConcurrentHashMap<>();

    /** Export progress of each running book (the position of the chapter last added), keyed by book URL. */
    public static final ConcurrentHashMap<String, Integer> exportProgress = new ConcurrentHashMap<>();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
