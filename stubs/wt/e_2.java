// Stand-in for kotlinx-serialization's SerialDescriptor under its renamed name wt.e_2: a descriptor's serial
// name, kind and elements (names and descriptors, in order).
package wt;

import java.util.List;

public interface e_2 {
    String getSerialName();

    c_2 getKind();

    List<String> getElementNames();

    List<e_2> getElementDescriptors();

    /** elementsCount */
    default int d() {
        return getElementNames().size();
    }

    /** getElementName(index) */
    default String e(int index) {
        return getElementNames().get(index);
    }

    /** isElementOptional(index): the descriptors built here have no optional elements. */
    default boolean i(int index) {
        return false;
    }

    /** getElementDescriptor(index) */
    default e_2 g(int index) {
        return getElementDescriptors().get(index);
    }

    /** isNullable */
    default boolean b() {
        return false;
    }

    /** getElementAnnotations(index): the descriptors built here carry none. */
    default List<java.lang.annotation.Annotation> f(int index) {
        return java.util.Collections.emptyList();
    }
}
