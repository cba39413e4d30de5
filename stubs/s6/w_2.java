// Stand-in for Media3's media-source holder snapshot under its renamed name s6.w_2: b its timeline.
package s6;

public class w_2 {
    public i6.m0_2 b;
}
