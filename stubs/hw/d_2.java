// Stand-in for BouncyCastle's CryptoServicesRegistrar under the renamed name hw.d_2: a holds the services constraints in force (none).
package hw;

import java.util.concurrent.atomic.AtomicReference;

public final class d_2 {
    public static final AtomicReference<Object> a = new AtomicReference<>(new c_2());

    private d_2() {
    }
}
