// Stand-in for an unidentified renamed library type under app.list.ListEntry (app/lambda2/ListSupplier kinds 3
// and up resolve the first entry of a list): an entry that resolves to its value.
package app.list;

public interface ListEntry {
    Object resolve();
}
