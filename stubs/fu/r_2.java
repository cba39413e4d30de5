// Stand-in for epublib's SpineReference under the renamed name fu.r_2 (epublib is not served here): one entry of
// the reading order.
package fu;

public class r_2 {
    public final m resource;

    public r_2(m resource) {
        this.resource = resource;
    }
}
