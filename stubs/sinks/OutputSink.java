// Stand-in for Media3's ExtractorOutput under the renamed name sinks.OutputSink: receives the tracks an extractor finds.
package sinks;

public interface OutputSink {
    void endTracks();
}
