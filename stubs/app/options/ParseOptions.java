// Stand-in for Typesafe Config's ConfigParseOptions under the renamed name app.options.ParseOptions, over the
// served com.typesafe:config.
package app.options;

import com.typesafe.config.ConfigParseOptions;

public class ParseOptions {
    public final ConfigParseOptions options;

    public ParseOptions(ConfigParseOptions options) {
        this.options = options;
    }
}
