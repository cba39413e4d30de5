// Stand-in for the state object passed to ui.ComposeViewNode.attach, under the renamed name
// async.AwaitDeferredCoroutine (unidentified library class; only its type is used).
package async;

public class AwaitDeferredCoroutine {
}
