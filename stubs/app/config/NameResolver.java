// Stand-in for Typesafe Config's NameSource under the renamed name app.config.NameResolver: what an include name points at.
package app.config;

import app.include.IncludeTarget;
import app.options.ParseOptions;

public interface NameResolver {
    IncludeTarget resolveName(String name, ParseOptions options);
}
