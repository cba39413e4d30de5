// Stand-in for an unidentified text-tree parent under the renamed name hh.l1_2: i(index) the position of its child at
// index.
package hh;

public class l1_2 extends gh.e_2 {
    public Object i(int index) {
        return index;
    }
}
