// Stand-in for Glide's EngineJobListener / ResourceListener under the renamed name app.engine.JobListener: told when a
// load job finishes or is cancelled.
package app.engine;

public interface JobListener {
}
