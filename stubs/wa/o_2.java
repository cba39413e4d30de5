// Stand-in for the renamed library value type wa.o_2 that a posted state update carries (DispatchRunnable case 1); only passed on.
package wa;

public class o_2 {
    /** When made over an ImageReader (CameraX's AndroidImageReaderProxy): the reader it wraps. */
    public final android.media.ImageReader reader;

    public o_2() {
        this.reader = null;
    }

    public o_2(android.media.ImageReader reader) {
        this.reader = reader;
    }
}
