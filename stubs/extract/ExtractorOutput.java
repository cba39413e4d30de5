// Stand-in for Media3's ExtractorOutput under the renamed name extract.ExtractorOutput.
package extract;

public interface ExtractorOutput {
    void endTracks();
}
