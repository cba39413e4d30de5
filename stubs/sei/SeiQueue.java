// Stand-in for Media3's ReorderingSeiMessageQueue under the renamed name sei.SeiQueue: SEI messages come in decode order and go to the consumer in presentation order, holding back at most maxSize of them (0 passes each one straight on).
package sei;

import java.util.PriorityQueue;

import mediautil.ByteReader;

public final class SeiQueue {
    /** C.TIME_UNSET */
    private static final long TIME_UNSET = Long.MIN_VALUE + 1;

    private static final class Message {
        final long timeUs;
        final long order;
        final ByteReader data;

        Message(long timeUs, long order, ByteReader data) {
            this.timeUs = timeUs;
            this.order = order;
            this.data = data;
        }
    }

    private final SeiConsumer consumer;
    private final PriorityQueue<Message> pending = new PriorityQueue<>((a, b) ->
            a.timeUs != b.timeUs ? Long.compare(a.timeUs, b.timeUs) : Long.compare(a.order, b.order));
    private int maxSize;
    private long added;

    public SeiQueue(SeiConsumer consumer) {
        this.consumer = consumer;
    }

    public void setMaxSize(int maxSize) {
        if (maxSize < 0) {
            throw new IllegalArgumentException("maxSize " + maxSize);
        }
        this.maxSize = maxSize;
        flushDownTo(maxSize);
    }

    /** add: queues a copy of the bytes left in data (a message without a time goes straight on, after those queued). */
    public void consume(long timeUs, ByteReader data) {
        if (maxSize == 0 || timeUs == TIME_UNSET) {
            flushDownTo(0);
            consumer.consume(timeUs, data);
            return;
        }
        pending.add(new Message(timeUs, added++, data.copyOfRemaining()));
        flushDownTo(maxSize);
    }

    /** Hands every queued message on, in presentation order. */
    public void flush() {
        flushDownTo(0);
    }

    private void flushDownTo(int size) {
        while (pending.size() > size) {
            Message message = pending.poll();
            consumer.consume(message.timeUs, message.data);
        }
    }
}
