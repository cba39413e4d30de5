// Stand-in for an unidentified library interface under the renamed name tasks.Cancellable: something that can be
// cancelled.
package tasks;

public interface Cancellable {
    void cancel();
}
