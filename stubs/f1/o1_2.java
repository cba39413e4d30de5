// Stand-in for Compose foundation's scroll scope under its renamed name f1.o1_2: a the scrolling logic it scrolls.
package f1;

public class o1_2 {
    public q1_2 a;
}
