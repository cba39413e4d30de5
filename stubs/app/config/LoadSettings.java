// Stand-in for Typesafe Config's loading defaults under the renamed name app.config.LoadSettings: the parse options
// an include starts from.
package app.config;

import app.options.ParseOptions;

import com.typesafe.config.ConfigParseOptions;

public class LoadSettings {
    public final ParseOptions defaults = new ParseOptions(ConfigParseOptions.defaults());
}
