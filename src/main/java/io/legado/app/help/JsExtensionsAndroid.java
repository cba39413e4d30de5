// The helpers a source's script reaches as `java` (io.legado.app.data.entities.BaseSource.putBindings binds one);
// the tree's rule engine calls none of its members.
package io.legado.app.help;

public interface JsExtensionsAndroid {
}
