// Stand-in for Chromium's ProxyChangeListener (a device part over Cronet's native library, which does not load here): c the native pointer (0 when none is bound), ProxyReceiver the proxy-change broadcast receiver.
package org.chromium.net;

public class ProxyChangeListener {
    public long c;

    public class ProxyReceiver {
        public static final int b = 0;
        public final ProxyChangeListener this$0 = ProxyChangeListener.this;
    }
}
