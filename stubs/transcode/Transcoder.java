// Stand-in for Glide's ResourceTranscoder as held by another transcoder, under the renamed name
// transcode.Transcoder.
package transcode;

public interface Transcoder extends ResourceTranscoder {
}
