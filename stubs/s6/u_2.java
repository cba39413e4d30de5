// Stand-in for Media3's player component listener under its renamed name s6.u_2 (video, audio, text and metadata output in one).
package s6;

public interface u_2 {
}
