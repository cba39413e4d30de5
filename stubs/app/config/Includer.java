// Stand-in for Typesafe Config's FullIncluder under the renamed name app.config.Includer: includes a name, a file,
// a classpath resource or a URL into the context's document.
package app.config;

import app.core.TypedHolder;
import app.include.IncludedObject;

import java.io.File;
import java.net.URL;

public interface Includer {
    IncludedObject include(TypedHolder context, String name);

    IncludedObject includeFile(TypedHolder context, File file);

    IncludedObject includeResources(TypedHolder context, String name);

    IncludedObject includeUrl(TypedHolder context, URL url);

    Includer asIncluder();
}
