// Stand-in for androidx.preference's Preference (no AAR is served here): the setting whose change a listener is told of.
package androidx.preference;

public class Preference {
}
