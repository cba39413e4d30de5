// Stand-in for the holder of a frame's ImageInfo under the renamed name metadata.FrameInfoHolder.
package metadata;

import imaging.FrameInfo;

public final class FrameInfoHolder {
    public final FrameInfo info;

    public FrameInfoHolder(FrameInfo info) {
        this.info = info;
    }
}
