// Stand-in for Media3's ConditionVariable under its renamed name l6.f_2: c opens it, waking every waiter.
package l6;

public class f_2 {
    private boolean open;

    public synchronized void c() {
        if (!open) {
            open = true;
            notifyAll();
        }
    }

    public synchronized void block() throws InterruptedException {
        while (!open) {
            wait();
        }
    }
}
