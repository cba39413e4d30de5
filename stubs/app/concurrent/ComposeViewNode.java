// Stand-in for Guava's ListenableFuture as CameraX hands it on, under the renamed name app.concurrent.ComposeViewNode.
package app.concurrent;

public class ComposeViewNode extends futures.SettableFuture {
}
