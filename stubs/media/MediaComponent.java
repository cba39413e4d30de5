// Stand-in for a renamed Media3 marker interface under media.MediaComponent; no member is called.
package media;

public interface MediaComponent {
}
