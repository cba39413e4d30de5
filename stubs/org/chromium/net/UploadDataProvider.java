// Stand-in for Cronet's org.chromium.net.UploadDataProvider (Cronet is not served here): the body a request
// uploads. Only its length; no engine here ever reads it.
package org.chromium.net;

import java.io.IOException;

public abstract class UploadDataProvider {
    public abstract long getLength() throws IOException;
}
