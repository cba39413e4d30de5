// Stand-in for Cronet's org.chromium.net.UploadDataProviders (Cronet is not served here): upload providers
// made from data in memory. Only the members the app calls.
package org.chromium.net;

public final class UploadDataProviders {
    private UploadDataProviders() {
    }

    /** A provider that uploads [data]. */
    public static UploadDataProvider create(byte[] data) {
        byte[] copy = data.clone();
        return new UploadDataProvider() {
            @Override
            public long getLength() {
                return copy.length;
            }
        };
    }
}
