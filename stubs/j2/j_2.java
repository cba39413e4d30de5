// Stand-in for a Compose UI type under its renamed name j2.j_2 (a composable's parameter in ImageSaveTask's
// Compose case); Compose does not run here, so it carries nothing.
package j2;

public interface j_2 {
}
