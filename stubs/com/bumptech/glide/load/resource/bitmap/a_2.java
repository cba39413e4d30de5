// Stand-in for Glide's RecyclableBufferedInputStream under its renamed name a_2 (Glide is not served here): a buffered stream whose buffer a comes from a pool and goes back on f (release); c is the mark limit.
package com.bumptech.glide.load.resource.bitmap;

import engine.BufferPool;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class a_2 extends FilterInputStream {
    private final BufferPool pool;
    public volatile byte[] a;
    public int c;
    private int count;
    private int pos;
    private int markPos = -1;

    public a_2(InputStream in, BufferPool pool) {
        super(in);
        this.pool = pool;
        this.a = (byte[]) pool.h(65536, byte[].class);
    }

    private int fill() throws IOException {
        if (markPos == -1 || pos - markPos >= c) {
            int read = in.read(a);
            if (read > 0) {
                markPos = -1;
                pos = 0;
                count = read;
            }
            return read;
        }
        if (markPos == 0 && c > a.length && count == a.length) {
            byte[] bigger = (byte[]) pool.h(Math.min(a.length * 2, c), byte[].class);
            System.arraycopy(a, 0, bigger, 0, a.length);
            pool.l(a);
            a = bigger;
        } else if (markPos > 0) {
            System.arraycopy(a, markPos, a, 0, a.length - markPos);
        }
        pos -= markPos;
        count = markPos = 0;
        int read = in.read(a, pos, a.length - pos);
        count = read <= 0 ? pos : pos + read;
        return read;
    }

    @Override
    public synchronized int available() throws IOException {
        return count - pos + in.available();
    }

    @Override
    public synchronized int read() throws IOException {
        if (pos >= count && fill() == -1) {
            return -1;
        }
        if (pos >= count) {
            return -1;
        }
        return a[pos++] & 0xFF;
    }

    @Override
    public synchronized int read(byte[] target, int offset, int length) throws IOException {
        // Returns only bytes already in the buffer, after at most one refill, so a call can return
        // fewer than length. The real stream keeps reading from the source while it reports bytes
        // available.
        if (length == 0) {
            return 0;
        }
        if (pos >= count && fill() <= 0 && pos >= count) {
            return -1;
        }
        int copied = Math.min(count - pos, length);
        System.arraycopy(a, pos, target, offset, copied);
        pos += copied;
        return copied;
    }

    @Override
    public synchronized long skip(long byteCount) throws IOException {
        if (byteCount <= 0) {
            return 0;
        }
        if (count - pos >= byteCount) {
            pos += (int) byteCount;
            return byteCount;
        }
        long skipped = count - pos;
        pos = count;
        if (markPos != -1 && byteCount <= c) {
            if (fill() == -1) {
                return skipped;
            }
            long more = Math.min(count - pos, byteCount - skipped);
            pos += (int) more;
            return skipped + more;
        }
        return skipped + in.skip(byteCount - skipped);
    }

    @Override
    public boolean markSupported() {
        return true;
    }

    @Override
    public synchronized void mark(int readLimit) {
        c = Math.max(c, readLimit);
        markPos = pos;
    }

    /**
     * Throws a plain IOException here. The real stream throws its InvalidMarkException, an
     * IOException subclass, with this message.
     */
    @Override
    public synchronized void reset() throws IOException {
        if (markPos == -1) {
            throw new IOException("Mark has been invalidated, pos: " + pos + " markLimit: " + c);
        }
        pos = markPos;
    }

    /** release: gives the buffer back to the pool. */
    public synchronized void f() {
        if (a != null) {
            pool.l(a);
            a = null;
        }
    }
}
