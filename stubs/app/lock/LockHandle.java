// Stand-in for a library lock interface under the renamed name app.lock.LockHandle.
package app.lock;

public interface LockHandle {
    void lock();

    void unlock();
}
