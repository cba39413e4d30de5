// Stand-in for an unidentified library map of cached entries under the renamed name maps.EntryMap (key to resources.ResourceEntry).
package maps;

import java.util.HashMap;

public class EntryMap extends HashMap {
}
