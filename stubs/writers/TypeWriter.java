// Stand-in for json-smart's JsonReaderI as a converter, under the renamed name writers.TypeWriter: apply (convert)
// turns a parsed JSON value into the reader's type.
package writers;

public interface TypeWriter {
    Object apply(Object value);
}
