// Stand-in for Compose UI's configuration holder under its renamed name l3.m: f the value a change hands on.
package l3;

public class m {
    public Object f;
}
