// Stand-in for CameraX's capture-pipeline surfaces under the renamed name e0.a_2: a the primary surface, b the optional secondary one.
package e0;

public class a_2 {
    public f0.k0_2 a;
    public f0.k0_2 b;
}
