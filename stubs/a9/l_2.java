// Stand-in for Room's TableInfo under its renamed name a9.l_2 (the schema of one table, printed in migration errors).
package a9;

public class l_2 {
}
