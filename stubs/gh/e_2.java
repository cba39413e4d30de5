// Stand-in for an unidentified parsed-text parent node under the renamed name gh.e_2 (ModeHolder flushes text into it).
package gh;

public class e_2 {
}
