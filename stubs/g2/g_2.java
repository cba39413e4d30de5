// Stand-in for Compose runtime-saveable's Saver under its renamed name g2.g_2: e saves a value within its holder's scope.
package g2;

public interface g_2 {
    Object e(b_2 scope, Object value);
}
