// Stand-in for Typesafe Config's Parseable under the renamed name app.include.IncludeTarget: something an include
// names, parsed on demand.
package app.include;

import app.config.ParsedSource;

public abstract class IncludeTarget {
    public abstract ParsedSource parse();
}
