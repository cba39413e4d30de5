// Stand-in for Media3's audio-session-released event under its renamed name si.a_2 (analytics flag 1013): no listener here acts on it.
package si;

public class a_2 implements s6.u_2.Event {
    @Override
    public void invoke(Object listener) {
        if (listener instanceof Runnable) {
            ((Runnable) listener).run();
        }
    }
}
