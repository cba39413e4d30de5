// Stand-in for an unidentified library atomic counter under the renamed name atomic.AtomicInt (read by
// ui/owner/AwaitDeferredCoroutine case 11): an AtomicInteger.
package atomic;

import java.util.concurrent.atomic.AtomicInteger;

public class AtomicInt extends AtomicInteger {
}
