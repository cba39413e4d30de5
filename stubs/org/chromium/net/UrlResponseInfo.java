// Stand-in for Cronet's org.chromium.net.UrlResponseInfo (Cronet is not served here): the status line, headers
// and protocol of a response. Only the members the app calls.
package org.chromium.net;

import java.util.List;
import java.util.Map;

public abstract class UrlResponseInfo {
    public abstract int getHttpStatusCode();

    public abstract String getHttpStatusText();

    public abstract List<Map.Entry<String, String>> getAllHeadersAsList();

    public abstract String getNegotiatedProtocol();
}
