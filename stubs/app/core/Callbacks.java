// Stand-in for the callbacks object of an unidentified library piece merged into app.core.FileLruCache (its list constructor keeps it in lastModified); no caller reads a member of it.
package app.core;

public class Callbacks {
}
