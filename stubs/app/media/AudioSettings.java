// Stand-in for Media3's AudioAttributes under the renamed name app.media.AudioSettings (app/epub/Wrapper builds the
// platform attributes for it with Media3's defaults).
package app.media;

public class AudioSettings {
}
