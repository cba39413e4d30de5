// Stand-in for a Compose Material type under its renamed name q1.i_2 (a composable's parameter in ImageSaveTask's
// Compose case); Compose does not run here, so it carries nothing.
package q1;

public interface i_2 {
}
