// Stand-in for Glide's CenterCrop transformation under its renamed name qa.i_2.
package qa;

public class i_2 {
}
