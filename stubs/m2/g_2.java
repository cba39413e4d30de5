// Stand-in for Compose UI's DragAndDropNode under its renamed name m2.g_2 (a Modifier.Node): p the last child
// drag-and-drop node the pointer was over, o this node's own drag-and-drop target.
package m2;

public class g_2 extends j2.i_2 {
    public g_2 p;
    public Object o;
}
