// Stand-in for kotlin-reflect's ClassifierDescriptor under its renamed name descriptors.Classifier (read by convert.TypeHolder's annotation and type cases, which nothing here runs).
package descriptors;

public interface Classifier {
    /** getOriginal: a descriptor not substituted is its own original. */
    default Object a() {
        return this;
    }
}
