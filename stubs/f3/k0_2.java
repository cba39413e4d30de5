// Stand-in for Compose UI's composition owner under its renamed name f3.k0_2 (app/export/MultiActionTask case 4);
// Compose does not run here, so it carries nothing.
package f3;

public interface k0_2 {
}
