// Stand-in for Media3's registered-receiver pair under the renamed name receivers.ReceiverBinding: context it is registered on and the receiver.
package receivers;

public class ReceiverBinding {
    public final Object context;
    public final Object receiver;

    public ReceiverBinding(Object context, Object receiver) {
        this.context = context;
        this.receiver = receiver;
    }
}
