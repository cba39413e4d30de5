// Stand-in for a CameraX pending request under the renamed name app.requests.PendingRequest: completer finishes
// it.
package app.requests;

import app.completion.Completions;

public class PendingRequest {
    public final Completions.Completer completer;

    public PendingRequest(Completions.Completer completer) {
        this.completer = completer;
    }
}
