// Stand-in for Media3's SeiReader under the renamed name app.dispatch.AwaitDeferredCoroutine: its caption track outputs.
package app.dispatch;

public class AwaitDeferredCoroutine {
    public Object[] outputs = new Object[0];
}
