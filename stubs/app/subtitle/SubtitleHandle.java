// Stand-in for a releasable library handle under the renamed name app.subtitle.SubtitleHandle (its
// one implementer, app.compat.ProxyHolder, only releases it).
package app.subtitle;

public interface SubtitleHandle {
    void release();
}
