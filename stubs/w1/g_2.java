// Stand-in for Compose runtime's PersistentCompositionLocalMap under its renamed name w1.g_2 (swapped in for a call; no member read here).
package w1;

public class g_2 {
}
