// Stand-in for Glide's EngineJob under the renamed name engine.LoadJob (only passed along by its callers here).
package engine;

public interface LoadJob {
}
