// Stand-in for a renamed Compose two-way converter function (vector to value) under app.update.g_2.
package app.update;

public interface g_2 {
    Object invoke(Object vector);
}
