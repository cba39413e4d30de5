// Stand-in for Media3's ExtractorOutput under the renamed name extractor.OutputSink: track(id, type) gives the output of one track.
package extractor;

public interface OutputSink {
    TrackSink track(int id, int type);
}
