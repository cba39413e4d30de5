/*
 * Reads and writes the books table. Each write hands BookBatchAction this DAO, the books and a
 * mode number (2 from insert, 1 from update, 0 from delete), and runs it blocking in a write
 * transaction. Reads go through query, which prepares the SQL, resolves every column by name and
 * builds one Book per row. getBook runs query as a blocking read, and flowAll gives it to a flow
 * keyed on the books table. The three adapters are created with the DAO and shared by every call.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import io.legado.app.data.entities.Book;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * The books DAO: writes through the merged adapters (insert kind 1, delete kind 1, update kind 2)
 * in BookBatchAction transactions, and reads whole books back by column name.
 */
public final class BookDao {
    /**
     * Every read and write of this DAO runs on this database.
     */
    public final RoomDatabase db;
    /**
     * The books kind, 1, of the insert kinds, whose statement and binding are the nineteen-column
     * books entry.
     */
    public final InsertAdapter insertAdapter = new InsertAdapter(1);
    public final DeleteOrUpdateAdapter deleteAdapter = new DeleteOrUpdateAdapter(1);
    public final DeleteOrUpdateAdapter updateAdapter = new DeleteOrUpdateAdapter(2);

    /** The database, as app/legado/tasks/ExploreTask runs its blocks on it. */
    public RoomDatabase getHandle() {
        // Returns the same database the DAO was built with.
        return db;
    }

    public BookDao(RoomDatabase db) {
        // The field initializers have already built the adapters before this line; they do not
        // depend on db.
        this.db = db;
    }

    /** Saves the books; a book whose bookUrl is stored already replaces that row. */
    public void insert(Book... books) {
        // The arguments mean not read-only and in a transaction. If saving any book fails, Room
        // rolls back the whole batch.
        DBUtil.performBlocking(db, false, true, new BookBatchAction(this, books, 2));
    }

    /** Rewrites the stored rows of the books (matched by bookUrl); books not stored are skipped. */
    public void update(Book... books) {
        // Mode 1 is passed with the same blocking write-transaction arguments as insert.
        DBUtil.performBlocking(db, false, true, new BookBatchAction(this, books, 1));
    }

    /** Same as update: stores the changed fields of books already on the shelf. */
    public void saveBooks(Book... books) {
        update(books);
    }

    public void delete(Book... books) {
        // Mode 0 is passed. With no arguments, the batch receives an empty array.
        DBUtil.performBlocking(db, false, true, new BookBatchAction(this, books, 0));
    }

    /** The stored book with this bookUrl, or null. */
    public Book getBook(String bookUrl) {
        // A read-only call with no transaction.
        return DBUtil.performBlocking(db, true, false, connection -> {
            List<Book> books = query(connection, "select * from books where bookUrl = ?", bookUrl);
            // Only the first row is returned, and a missing book gives null. With a null bookUrl
            // the placeholder stays unbound, SQLite treats it as NULL, `= NULL` matches no row,
            // and the result is null.
            return books.isEmpty() ? null : books.get(0);
        });
    }

    /** Same as getBook. */
    public Book getBookByUrl(String bookUrl) {
        return getBook(bookUrl);
    }

    /** Every stored book in shelf order, again after each change of the books table. */
    public Flow<List<Book>> flowAll() {
        return p9.a_2.g(db, new String[] {"books"},
                connection -> query(connection, "select * from books order by `order` asc", null));
    }

    private static List<Book> query(SQLiteConnection connection, String sql, String key) {
        SQLiteStatement statement = connection.prepare(sql);
        try {
            // A null key leaves the first placeholder unbound, which SQLite reads as NULL.
            if (key != null) {
                statement.bindText(1, key);
            }
            // Columns are looked up once, before the loop, so the table's column order does not
            // matter. A missing column throws here, so the SQL must select all nineteen.
            int bookUrl = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bookUrl");
            int tocUrl = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tocUrl");
            int origin = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "origin");
            int originName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "originName");
            int name = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
            int author = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "author");
            int coverUrl = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "coverUrl");
            int type = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
            int durChapterIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "durChapterIndex");
            int durChapterTime = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "durChapterTime");
            int latestChapterTime = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "latestChapterTime");
            int totalChapterNum = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "totalChapterNum");
            int order = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "order");
            int lastCheckTime = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lastCheckTime");
            int syncTime = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "syncTime");
            int group = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "group");
            int latestChapterTitle = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "latestChapterTitle");
            int customIntro = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "customIntro");
            int customCoverUrl = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "customCoverUrl");
            List<Book> books = new ArrayList<>();
            // Each step moves to the next row. With no rows, the loop never runs and an empty list
            // is returned.
            while (statement.step()) {
                // The constructor takes the first fifteen columns; the remaining four are set
                // afterwards. The int columns are read as longs and cast back, so a stored 7 comes
                // back as 7.
                Book book = new Book(
                        statement.getText(bookUrl), statement.getText(tocUrl),
                        statement.getText(origin), statement.getText(originName),
                        statement.getText(name), statement.getText(author),
                        statement.isNull(coverUrl) ? null : statement.getText(coverUrl),
                        (int) statement.getLong(type), (int) statement.getLong(durChapterIndex),
                        statement.getLong(durChapterTime), statement.getLong(latestChapterTime),
                        (int) statement.getLong(totalChapterNum), (int) statement.getLong(order),
                        statement.getLong(lastCheckTime), statement.getLong(syncTime));
                // group is read as a long, matching the way the insert binds it.
                book.setGroup(statement.getLong(group));
                // Each nullable column is checked with isNull before getText, so a NULL comes back
                // as null.
                book.setLatestChapterTitle(statement.isNull(latestChapterTitle) ? null : statement.getText(latestChapterTitle));
                book.setCustomIntro(statement.isNull(customIntro) ? null : statement.getText(customIntro));
                book.setCustomCoverUrl(statement.isNull(customCoverUrl) ? null : statement.getText(customCoverUrl));
                books.add(book);
            }
            return books;
        } finally {
            // The statement is closed even when a column lookup or a row read throws.
            statement.close();
        }
    }
}
