// Stand-in for Glide's ResourceCallback (a load's listener) under the renamed name engine.LoadListener (only
// passed along by its callers here).
package engine;

public interface LoadListener {
}
