// Stand-in for Compose UI's FontFamily.Resolver under its renamed name r3.d_2 (only passed on and compared here).
package r3;

public interface d_2 {
}
