// Stand-in for the back-navigation state kept by app.core.TtsHelper's kind 8 (an unidentified library piece; no caller reads a member of it) under the renamed name sheet.BackState.
package sheet;

public class BackState {
}
