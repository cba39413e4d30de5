// Stand-in for kotlin-reflect's SourceElement under its renamed name resolve.SourceElement: where a declaration comes from; NONE when unknown.
package resolve;

public interface SourceElement {
    SourceElement NONE = new SourceElement() {
        @Override
        public String toString() {
            return "NO_SOURCE";
        }
    };
}
