// Stand-in for a renamed Media3 volume-scaling interface under volume.VolumeCurve: maps a volume factor.
package volume;

public interface VolumeCurve {
    float scale(float volumeFactor);
}
