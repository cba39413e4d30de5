// Stand-in for material's BaseSlider under the renamed name je.g_2: the slider type the touch listener is handed
// (the material Slider stand-in is one).
package je;

public interface g_2 {
}
