// Stand-in for Typesafe Config's classpath-resource parse under the renamed name com.typesafe.config.a_2: a(name,
// options) parses the resources of that name through the served library; a is their root object.
package com.typesafe.config;

import app.include.IncludedObject;
import app.options.ParseOptions;

public final class a_2 {
    public final IncludedObject a;

    private a_2(IncludedObject root) {
        this.a = root;
    }

    public static a_2 a(String name, ParseOptions options) {
        return new a_2(new IncludedObject(ConfigFactory.parseResources(name, options.options).root()));
    }
}
