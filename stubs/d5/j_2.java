// Stand-in for androidx.customview.poolingcontainer's PoolingContainerListener under its renamed name d5.j_2: a is called when the view's container releases it.
package d5;

public interface j_2 {
    void a();

    /** A missing argument named by message (app/bridge/DispatchHolder kind 25): NullPointerException. */
    static void j(String message) {
        throw new NullPointerException(message);
    }
}
