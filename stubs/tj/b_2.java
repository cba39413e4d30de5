// Stand-in for a download progress event under its renamed name tj.b_2: a the bytes read so far.
package tj;

public class b_2 {
    public final long a;

    public b_2(long bytesRead) {
        this.a = bytesRead;
    }
}
