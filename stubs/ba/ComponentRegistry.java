// Stand-in for Glide's Registry under the renamed name ba.ComponentRegistry: the model loaders an app module
// registers; registerLoader adds one for image-source models (GlideUrl), registerForType one for string models
// giving the named data class. loaderFor gives the first registered loader that handles a model.
package ba;

import java.util.ArrayList;
import java.util.List;

import loading.LoaderRegistry;
import loading.SourceLoader;
import loading.SourceLoaderFactory;

public final class ComponentRegistry implements LoaderRegistry {
    private final List<Object[]> entries = new ArrayList<>();

    public ComponentRegistry registerLoader(SourceLoaderFactory factory) {
        entries.add(new Object[]{loading.ImageSource.class, factory.build(this)});
        return this;
    }

    public ComponentRegistry registerForType(Class<?> dataClass, SourceLoaderFactory factory) {
        entries.add(new Object[]{String.class, factory.build(this)});
        return this;
    }

    public SourceLoader loaderFor(Object model) {
        for (Object[] entry : entries) {
            SourceLoader loader = (SourceLoader) entry[1];
            if (((Class<?>) entry[0]).isInstance(model) && loader.handles(model)) return loader;
        }
        return null;
    }
}
