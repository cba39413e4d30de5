// Stand-in for Guava's ImmutableCollection under the renamed name immutable.ValueCollection.
package immutable;

import java.util.Collection;

public interface ValueCollection extends Collection {
}
