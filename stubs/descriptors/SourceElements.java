// Stand-in for kotlin-reflect's SourceElement.NO_SOURCE under its renamed name descriptors.SourceElements (read by convert.TypeHolder's annotation and type cases, which nothing here runs).
package descriptors;

public final class SourceElements {
    public static final SourceElement NO_SOURCE = new SourceElement() {
        @Override
        public String toString() {
            return "NO_SOURCE";
        }
    };

    private SourceElements() {
    }
}
