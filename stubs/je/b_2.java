// Stand-in for material's BaseOnSliderTouchListener under the renamed name je.b_2: a is onStartTrackingTouch,
// b onStopTrackingTouch.
package je;

public interface b_2 {
    void a(g_2 slider);

    void b(g_2 slider);
}
