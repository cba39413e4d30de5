// Stand-in for kotlinx-serialization's SerialDescriptor under the renamed name descriptors.TypeAdapter2 (an empty array
// of them is a descriptor's type parameters).
package descriptors;

import kotlinx.serialization.descriptors.SerialDescriptor;

public interface TypeAdapter2 extends SerialDescriptor {
}
