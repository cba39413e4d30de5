// Stand-in for the options object of an unidentified library piece merged into app.core.FileLruCache (its list constructor keeps it in fileCount); no caller reads a member of it.
package app.core;

public class Options {
}
