// Stand-in for a CameraX use-case config under the renamed name w.g_2 (a ModeHolder role takes it).
package w;

public interface g_2 {
}
