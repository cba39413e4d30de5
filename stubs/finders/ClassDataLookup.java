// Stand-in for kotlin-reflect's ClassDataFinder under the renamed name finders.ClassDataLookup: the data of a class,
// or null when unknown.
package finders;

import names.ClassKey;

public interface ClassDataLookup {
    ClassData findClassData(ClassKey key);
}
