// Stand-in for Typesafe Config's ParseableNotFound under the renamed name app.config.MissingSource: an include that
// was not found; parsing it gives an empty object when its options allow missing files, else fails with the message.
package app.config;

import app.include.IncludeTarget;
import app.options.ParseOptions;

import com.typesafe.config.ConfigException;
import com.typesafe.config.ConfigFactory;
import com.typesafe.config.ConfigOriginFactory;

public class MissingSource extends IncludeTarget {
    public final String name;
    public final String message;
    public final ParseOptions options;

    public MissingSource(String name, String message, ParseOptions options) {
        this.name = name;
        this.message = message;
        this.options = options;
    }

    @Override
    public ParsedSource parse() {
        if (options.options.getAllowMissing()) return new ParsedSource(ConfigFactory.empty());
        throw new ConfigException.IO(ConfigOriginFactory.newSimple(name), message);
    }
}
