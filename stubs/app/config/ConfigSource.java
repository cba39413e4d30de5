// Stand-in for Typesafe Config's ParseableURL under the renamed name app.config.ConfigSource: a config at a URL,
// parsed through the served com.typesafe:config; relativeTo resolves an include beside it (null when it can't).
package app.config;

import app.include.IncludeTarget;
import app.options.ParseOptions;
import app.token.StaticToken;

import com.typesafe.config.ConfigFactory;

import java.net.MalformedURLException;
import java.net.URL;

public class ConfigSource extends IncludeTarget {
    public static final StaticToken token = new StaticToken("include");

    public final URL url;
    public final ParseOptions options;

    public ConfigSource(URL url, ParseOptions options) {
        this.url = url;
        this.options = options;
    }

    public static ConfigSource fromUrl(URL url, ParseOptions options) {
        return new ConfigSource(url, options);
    }

    public IncludeTarget relativeTo(String href) {
        try {
            return new ConfigSource(new URL(url, href), options);
        } catch (MalformedURLException e) {
            return null;
        }
    }

    @Override
    public ParsedSource parse() {
        return new ParsedSource(ConfigFactory.parseURL(url, options.options));
    }

    @Override
    public String toString() {
        return "ConfigSource(" + url + ")";
    }
}
