// Stand-in for kotlin-reflect's ReceiverValue under its renamed name ds.d_2: the receiver's type.
package ds;

public interface d_2 {
    is.x_2 getType();
}
