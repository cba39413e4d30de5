// Stand-in for a Compose UI type under its renamed name d2.i_2 (a composable's first parameter in ImageSaveTask's
// Compose case); Compose does not run here, so it carries nothing.
package d2;

public interface i_2 {
}
