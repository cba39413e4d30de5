// Stand-in for an unidentified kotlin-reflect type under the renamed name ls.g_2 (about/ActionDispatcher case 10).
package ls;

public class g_2 {
}
