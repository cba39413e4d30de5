// Stand-in for a library no-argument callback under the renamed name runtime.Runnable0.
package runtime;

public interface Runnable0 {
    Object invoke();
}
