// Stand-in for Media3's ReorderingSeiMessageQueue.SeiConsumer under the renamed name sei.SeiConsumer: takes one SEI message in presentation order.
package sei;

import mediautil.ByteReader;

public interface SeiConsumer {
    void consume(long timeUs, ByteReader data);
}
