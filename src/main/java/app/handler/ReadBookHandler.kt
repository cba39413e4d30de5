package app.handler

import android.os.Handler
import android.os.Looper

/** A handler on the main thread for the reader's messages of one kind (ReaderInitSupplier 0 makes kind 11). */
class ReadBookHandler(val kind: Int) : Handler(Looper.getMainLooper())
