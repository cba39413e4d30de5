// Stand-in for CameraX's AsyncFunction under the renamed name app.async.AsyncMapper: maps a value to a future.
package app.async;

import app.concurrent.ComposeViewNode;

public interface AsyncMapper {
    ComposeViewNode apply(Object input);
}
