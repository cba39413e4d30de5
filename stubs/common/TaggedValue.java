// Stand-in for a small tagged holder passed to app.media.MediaKeyHandler's second constructor under the renamed name common.TaggedValue.
package common;

public final class TaggedValue {
    public final int tag;

    public TaggedValue(int tag) {
        this.tag = tag;
    }
}
