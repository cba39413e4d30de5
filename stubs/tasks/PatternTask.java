// Stand-in for an unidentified library task under the name tasks.PatternTask: a task run on the caller's thread, with a shared pattern (REGEX) set by its owner.
package tasks;

import kotlin.text.Regex;

public abstract class PatternTask implements Runnable {
    public static Regex REGEX;
}
