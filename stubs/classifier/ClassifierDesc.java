// Stand-in for kotlin-reflect's ClassifierDescriptor under the renamed name
// classifier.ClassifierDesc: a class, type alias or type parameter of the reflected code.
package classifier;

public interface ClassifierDesc {
}
