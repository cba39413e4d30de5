// Stand-in for a parsed Typesafe Config document under the renamed name app.config.ParsedSource: its root object.
package app.config;

import app.include.IncludedObject;

import com.typesafe.config.Config;

public class ParsedSource {
    public final Document document;

    public ParsedSource(Config config) {
        document = new Document(new IncludedObject(config.root()));
    }

    public static final class Document {
        public final IncludedObject root;

        Document(IncludedObject root) {
            this.root = root;
        }
    }
}
