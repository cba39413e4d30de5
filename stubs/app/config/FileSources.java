// Stand-in for Typesafe Config's Parseable.newFile under the renamed name app.config.FileSources: parses the file at
// path through the served com.typesafe:config.
package app.config;

import app.options.ParseOptions;
import app.source.SourceKind;

import com.typesafe.config.ConfigFactory;

import java.io.File;

public final class FileSources {
    private FileSources() {
    }

    public static Object open(SourceKind kind, String path, ParseOptions options) {
        return new ParsedSource(ConfigFactory.parseFile(new File(path), options.options));
    }
}
