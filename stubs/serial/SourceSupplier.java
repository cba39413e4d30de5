// Stand-in for a kotlinx-serialization serializer under the renamed name serial.SourceSupplier: the descriptors of the
// sealed class's subclasses, which the descriptor's builder (serial.SourceFactory) adds.
package serial;

import kotlinx.serialization.descriptors.SerialDescriptor;

public interface SourceSupplier {
    SerialDescriptor[] subclassDescriptors();
}
