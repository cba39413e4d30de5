// Stand-in for a compose-ui-text value class under the renamed name app.data.converters.BookSourceDao (not a DAO): it holds one saved value.
package app.data.converters;

public final class BookSourceDao {
    public final Object value;

    public BookSourceDao(Object value) {
        this.value = value;
    }
}
