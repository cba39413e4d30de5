// Stand-in for a Media3 extractor under the renamed name parsers.DefaultParser (the default reader that
// app.compat.ErrorThrower's factories hand out); nothing reads with it here.
package parsers;

import container.ContainerParser;

public class DefaultParser implements ContainerParser {
}
