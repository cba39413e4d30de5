// Stand-in for an unidentified library atomic counter under the renamed name d2.AtomicInt: an AtomicInteger whose bits 27-30 carry a state tag.
package d2;

import java.util.concurrent.atomic.AtomicInteger;

public class AtomicInt extends AtomicInteger {
}
