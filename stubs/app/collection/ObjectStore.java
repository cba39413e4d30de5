// Stand-in for a library object container under the renamed name app.collection.ObjectStore: objects kept by key.
package app.collection;

import java.util.HashMap;

public class ObjectStore extends HashMap<Object, Object> {
}
