// Stand-in for Media3's LoadEventInfo under the renamed name app.rank.RankRequest: which load
// started (its task id) and the URI it reads.
package app.rank;

import android.net.Uri;

public final class RankRequest {
    public final long loadTaskId;
    public final Uri uri;

    public RankRequest(long loadTaskId, Uri uri) {
        this.loadTaskId = loadTaskId;
        this.uri = uri;
    }
}
