/*
 * Holds the suspension state for ReaderOwner.syncFiles; resuming stores the incoming value, sets
 * the sign bit of state and re-enters syncFiles with a null first argument, returning whatever it
 * gives.
 */
package app.reader.text;

import io.legado.app.lib.webdav.WebDavException;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import sync.SyncSource;

import java.io.File;
import java.util.Set;

public final class FileSyncContinuation extends ContinuationImpl {

    /**
     * The remaining fields carry values from one resumption to the next; nothing in this class
     * reads them.
     */
    public Object result;
    public int state;
    public File[] files;
    public SyncSource source;
    public Set pending;
    public int fileIndex;
    public File[] remaining;
    public int retryCount;
    public int batchIndex;
    public final ReaderOwner owner;

    public FileSyncContinuation(ReaderOwner readerOwner, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = readerOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.syncFiles(null, this);
    }
}
