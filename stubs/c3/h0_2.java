// Stand-in for Compose UI's inset kind under its renamed name c3.h0_2: c its start ruler, d its end ruler.
package c3;

public class h0_2 {
    public Object c;
    public Object d;
}
