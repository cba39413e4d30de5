/*
 * Keeps a data source's transfer listeners and feeds them the source's events, which subclasses
 * raise in order: transferInitializing before opening, transferStarted once open, bytesTransferred
 * per read, and transferEnded on close. Only network sources change listener counters; for other
 * sources the hooks just walk the list. transferStarted stores the DataSpec that the later hooks
 * read, and transferEnded clears it.
 */
package app.media.datasource;

import android.os.SystemClock;

import java.util.ArrayList;

import bandwidth.TransferListener;

import common.ConstantList;

import util.Assertions;
import util.Constants;

public abstract class BaseDataSource implements DataSource {
    /**
     * Set by transferStarted and cleared by transferEnded, so it is null outside a transfer.
     */
    public DataSpec dataSpec;
    public final boolean isNetwork;
    /**
     * Loops run up to listenerCount, which addTransferListener keeps equal to this list's size.
     */
    public final ArrayList listeners;
    public int listenerCount;

    public BaseDataSource(boolean isNetwork) {
        this.isNetwork = isNetwork;
        this.listeners = new ArrayList(1);
    }

    /**
     * Adds the read count to each listener's pending bytes; nothing is counted for non-network
     * sources such as AssetDataSource.
     */
    public final void bytesTransferred(int i) {
        DataSpec dataSpec = this.dataSpec;
        String str = Constants.TAG;
        for (int index = 0; index < this.listenerCount; index++) {
            TransferListener transferListener = (TransferListener) this.listeners.get(index);
            boolean network = this.isNetwork;
            // Each listener is locked while its counters change, since transferEnded reads and
            // resets the same fields.
            synchronized (transferListener) {
                ConstantList lock = TransferListener.LOCK;
                boolean allowed;
                if (network) {
                    int flags = dataSpec.flags;
                    allowed = true;
                } else {
                    allowed = false;
                }
                if (allowed) {
                    transferListener.bytesSinceReport += i;
                }
            }
        }
    }

    @Override
    public final void addTransferListener(TransferListener transferListener) {
        transferListener.getClass();
        ArrayList arrayList = this.listeners;
        // A listener already in the list is not added again, so it receives each event once.
        if (arrayList.contains(transferListener)) {
            return;
        }
        arrayList.add(transferListener);
        this.listenerCount++;
    }

    public final void transferEnded() {
        DataSpec dataSpec = this.dataSpec;
        String str = Constants.TAG;
        for (int i = 0; i < this.listenerCount; i++) {
            TransferListener transferListener = (TransferListener) this.listeners.get(i);
            boolean network = this.isNetwork;
            synchronized (transferListener) {
                ConstantList lock = TransferListener.LOCK;
                boolean allowed;
                if (network) {
                    int flags = dataSpec.flags;
                    allowed = true;
                } else {
                    allowed = false;
                }
                if (allowed) {
                    // transferEnded must follow a matching transferStarted, so openCount has to be
                    // positive here.
                    Assertions.check(transferListener.openCount > 0);
                    transferListener.owner.getClass();
                    long nowMs = SystemClock.elapsedRealtime();
                    // Milliseconds since the last report or since the first open started the
                    // clock.
                    int elapsedMs = (int) (nowMs - transferListener.lastTimeMs);
                    transferListener.elapsedSinceSample += elapsedMs;
                    transferListener.totalBytes += transferListener.bytesSinceReport;
                    // A zero-millisecond interval adds no sample and keeps the pending bytes for
                    // the next report.
                    if (elapsedMs > 0) {
                        // The sample rate is in bits per second: 50,000 bytes over 400 ms gives
                        // 50000 × 8000 / 400 = 1,000,000, weighted by sqrt(50000) ≈ 223.
                        transferListener.estimator.addSample((transferListener.bytesSinceReport * 8000.0f) / elapsedMs, (int) Math.sqrt(transferListener.bytesSinceReport));
                        // The published bitrate changes only after 2000 ms of accumulated time or
                        // 524288 total bytes; before that the previous value is reported.
                        if (transferListener.elapsedSinceSample >= 2000 || transferListener.totalBytes >= 524288) {
                            transferListener.bitrate = (long) transferListener.estimator.getBitrate();
                        }
                        transferListener.notifyTransferred(elapsedMs, transferListener.bytesSinceReport, transferListener.bitrate);
                        transferListener.lastTimeMs = nowMs;
                        transferListener.bytesSinceReport = 0L;
                    }
                    transferListener.openCount--;
                }
            }
        }
        // Cleared for non-network sources too, ending the transfer in every case.
        this.dataSpec = null;
    }

    public final void transferInitializing() {
        // Only null-checks each listener; no listener state changes here.
        for (int i = 0; i < this.listenerCount; i++) {
            ((TransferListener) this.listeners.get(i)).getClass();
        }
    }

    public final void transferStarted(DataSpec dataSpec) {
        this.dataSpec = dataSpec;
        for (int i = 0; i < this.listenerCount; i++) {
            TransferListener transferListener = (TransferListener) this.listeners.get(i);
            boolean network = this.isNetwork;
            synchronized (transferListener) {
                ConstantList lock = TransferListener.LOCK;
                if (network) {
                    // The clock starts only on the first concurrent open; later opens share it and
                    // just raise openCount.
                    if (transferListener.openCount == 0) {
                        transferListener.owner.getClass();
                        transferListener.lastTimeMs = SystemClock.elapsedRealtime();
                    }
                    transferListener.openCount++;
                }
            }
        }
    }
}
