// Stand-in for kotlin-reflect's StorageManager under its renamed name hs.l_2.
package hs;

public interface l_2 {
}
