// Stand-in for a Compose UI node key (the target a LayoutNode keeps one saved entry for) under the renamed name c3.h_2.
package c3;

public class h_2 {
}
