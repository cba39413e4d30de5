// Stand-in for Room's TableInfo.Column under its renamed name a9.i_2 (one column of a table's schema).
package a9;

public class i_2 {
}
