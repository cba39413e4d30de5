/*
 * Reads and writes book_sources through Room's DBUtil.performBlocking. Reads ask for a read-only
 * connection without a transaction; writes ask for a writable one inside a transaction. The
 * private helpers query, number and execute each prepare one statement, bind its parameters, step
 * it and close it in a finally block, so a failing step still releases the statement. read builds
 * a BookSource from a row by column name and passes the rule columns through converters; readParts
 * does the same for the lighter book_sources_part view.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import io.legado.app.data.entities.BookSource;
import io.legado.app.data.entities.BookSourcePart;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import kotlin.Unit;

/**
 * The book_sources DAO: saves through BookSourceInsertAdapter and reads whole sources back,
 * rule columns through the same converters.
 */
public final class BookSourceDao implements BookSourceDaoApi {
    public final RoomDatabase db;
    public final BookSource.Converters converters = new BookSource.Converters();
    public final BookSourceInsertAdapter insertAdapter;

    public BookSourceDao(RoomDatabase db) {
        this.db = db;
        this.insertAdapter = new BookSourceInsertAdapter(this);
    }

    public void insert(BookSource... sources) {
        // One transaction covers all sources of the call, so an exception from the adapter rolls
        // back the ones already written.
        DBUtil.performBlocking(db, false, true, connection -> {
            insertAdapter.insert(connection, sources);
            return Unit.INSTANCE;
        });
    }

    public BookSource getBookSource(String key) {
        List<BookSource> sources = query("select * from book_sources where bookSourceUrl = ?", key);
        // No row gives null; if more than one row matched, only the first is returned.
        return sources.isEmpty() ? null : sources.get(0);
    }

    public List<BookSource> getAll() {
        // A null key makes query bind nothing, since this text has no placeholder.
        return query("select * from book_sources order by customOrder asc", null);
    }

    /** Same as getAll. */
    public List<BookSource> getAllSources() {
        return getAll();
    }

    /** The list columns of every source (the book_sources_part view), in customOrder. */
    public List<BookSourcePart> getAllPart() {
        // readParts is static because it needs no converters: it reads no rule columns.
        return DBUtil.performBlocking(db, true, false, BookSourceDao::readParts);
    }

    static List<BookSourcePart> readParts(SQLiteConnection connection) {
        SQLiteStatement row = connection.prepare("select * from book_sources_part order by customOrder asc");
        try {
            List<BookSourcePart> parts = new ArrayList<>();
            while (row.step()) {
                // Flags are stored as integers, and any nonzero value reads as true; customOrder
                // and weight are narrowed from long to int.
                parts.add(new BookSourcePart(text(row, "bookSourceUrl"), text(row, "bookSourceName"),
                        text(row, "bookSourceGroup"), (int) number(row, "customOrder"),
                        number(row, "enabled") != 0, number(row, "enabledExplore") != 0,
                        number(row, "hasLoginUrl") != 0, number(row, "lastUpdateTime"),
                        number(row, "respondTime"), (int) number(row, "weight"),
                        number(row, "hasExploreUrl") != 0, number(row, "hasJs") != 0));
            }
            return parts;
        } finally {
            // Closed in finally so the statement is released even when a row fails to read.
            row.close();
        }
    }

    /** The same as getMaxOrder and getMinOrder, as the source maintenance names them. */
    public int maxCustomOrder() {
        return getMaxOrder();
    }

    public int minCustomOrder() {
        return getMinOrder();
    }

    /** Stores each part's customOrder, in one transaction. */
    public void updateOrders(List<BookSourcePart> parts) {
        // Each part gets its own prepared update through BookSourceDaoCall kind 3, all inside one
        // transaction; an empty list writes nothing.
        DBUtil.performBlocking(db, false, true, connection -> {
            for (BookSourcePart part : parts) {
                new BookSourceDaoCall(part.getCustomOrder(), part.getBookSourceUrl(), 3).invoke(connection);
            }
            return Unit.INSTANCE;
        });
    }

    /** The lowest and highest customOrder of the stored sources (0 when there are none). */
    public int getMinOrder() {
        // min over an empty table yields NULL, which ifnull turns into 0, so having no sources
        // gives 0 rather than a null read.
        return (int) number("select ifnull(min(customOrder), 0) from book_sources");
    }

    public int getMaxOrder() {
        return (int) number("select ifnull(max(customOrder), 0) from book_sources");
    }

    /** Gives the source with the url the order. */
    public void upOrder(String bookSourceUrl, int customOrder) {
        // The int is boxed, so execute binds it as parameter 1 and the url as parameter 2.
        execute("update book_sources set customOrder = ? where bookSourceUrl = ?", customOrder, bookSourceUrl);
    }

    /** Deletes the source with the url. */
    public void delete(String bookSourceUrl) {
        // A null number makes execute bind only the url, at parameter 1.
        execute("delete from book_sources where bookSourceUrl = ?", null, bookSourceUrl);
    }

    private long number(String sql) {
        return DBUtil.performBlocking(db, true, false, connection -> {
            SQLiteStatement statement = connection.prepare(sql);
            try {
                // An aggregate query returns one row even on an empty table; the 0L branch covers
                // a statement that yields none.
                return statement.step() ? statement.getLong(0) : 0L;
            } finally {
                statement.close();
            }
        });
    }

    /** Runs a write whose parameters are an optional number, then a text. */
    private void execute(String sql, Integer number, String text) {
        DBUtil.performBlocking(db, false, true, connection -> {
            SQLiteStatement statement = connection.prepare(sql);
            try {
                // Parameters are numbered from 1, and the text follows the number when there is
                // one: upOrder binds 1 = order and 2 = url, while delete binds 1 = url.
                int index = 1;
                if (number != null) {
                    statement.bindLong(index++, number);
                }
                statement.bindText(index, text);
                // A single step runs the update or delete; its changed-row count is not read.
                statement.step();
            } finally {
                statement.close();
            }
            return Unit.INSTANCE;
        });
    }

    private List<BookSource> query(String sql, String key) {
        return DBUtil.performBlocking(db, true, false, connection -> {
            SQLiteStatement statement = connection.prepare(sql);
            try {
                // Only statements with one placeholder pass a key; getAll passes null.
                if (key != null) {
                    statement.bindText(1, key);
                }
                List<BookSource> sources = new ArrayList<>();
                while (statement.step()) {
                    // Each row becomes a fresh BookSource, in the order the statement returns the
                    // rows.
                    sources.add(read(statement));
                }
                return sources;
            } finally {
                statement.close();
            }
        });
    }

    /**
     * The single group names in stored bookSourceGroup texts (each may hold several, split at
     * commas and semicolons, ASCII or full-width), trimmed, without blanks or repeats, sorted.
     */
    public List<String> dealGroups(List<String> groupTexts) {
        // A TreeSet both drops repeats and keeps the names in natural String order.
        TreeSet<String> groups = new TreeSet<>();
        for (String text : groupTexts) {
            // Null group texts are skipped.
            if (text == null) {
                continue;
            }
            // Example: ["Fav, Web", "Web；Comic", null] splits into Fav, Web, Web, Comic and yields
            // [Comic, Fav, Web].
            for (String group : text.split("[,;\uff0c\uff1b]")) {
                String name = group.trim();
                // Trimming comes first, so segments that are blank, such as the one between ",,",
                // end up empty and are dropped.
                if (!name.isEmpty()) {
                    groups.add(name);
                }
            }
        }
        // Copied out of the set, so the caller gets an ordinary ArrayList.
        return new ArrayList<>(groups);
    }

    private BookSource read(SQLiteStatement row) {
        BookSource source = new BookSource();
        source.setBookSourceUrl(text(row, "bookSourceUrl"));
        source.setBookSourceName(text(row, "bookSourceName"));
        source.setBookSourceGroup(text(row, "bookSourceGroup"));
        source.setBookSourceType((int) number(row, "bookSourceType"));
        source.setBookUrlPattern(text(row, "bookUrlPattern"));
        source.setCustomOrder((int) number(row, "customOrder"));
        source.setEnabled(number(row, "enabled") != 0);
        source.setEnabledExplore(number(row, "enabledExplore") != 0);
        source.setJsLib(text(row, "jsLib"));
        // enabledCookieJar is the only flag read with a null check: NULL stays null instead of
        // reading as false.
        int cookieJar = column(row, "enabledCookieJar");
        source.setEnabledCookieJar(row.isNull(cookieJar) ? null : row.getLong(cookieJar) != 0);
        source.setConcurrentRate(text(row, "concurrentRate"));
        source.setHeader(text(row, "header"));
        source.setLoginUrl(text(row, "loginUrl"));
        source.setLoginUi(text(row, "loginUi"));
        source.setLoginCheckJs(text(row, "loginCheckJs"));
        source.setCoverDecodeJs(text(row, "coverDecodeJs"));
        source.setBookSourceComment(text(row, "bookSourceComment"));
        source.setVariableComment(text(row, "variableComment"));
        source.setLastUpdateTime(number(row, "lastUpdateTime"));
        source.setRespondTime(number(row, "respondTime"));
        source.setWeight((int) number(row, "weight"));
        source.setExploreUrl(text(row, "exploreUrl"));
        source.setExploreScreen(text(row, "exploreScreen"));
        // Rule columns hold text that the converters turn back into rule objects.
        source.setRuleExplore(converters.stringToExploreRule(text(row, "ruleExplore")));
        source.setSearchUrl(text(row, "searchUrl"));
        source.setRuleSearch(converters.stringToSearchRule(text(row, "ruleSearch")));
        source.setRuleBookInfo(converters.stringToBookInfoRule(text(row, "ruleBookInfo")));
        source.setRuleToc(converters.stringToTocRule(text(row, "ruleToc")));
        source.setRuleContent(converters.stringToContentRule(text(row, "ruleContent")));
        source.setEventListener(number(row, "eventListener") != 0);
        source.setCustomButton(number(row, "customButton") != 0);
        source.setRuleReview(converters.stringToReviewRule(text(row, "ruleReview")));
        source.setMainJs(text(row, "mainJs"));
        return source;
    }

    private static int column(SQLiteStatement row, String name) {
        // Looks the column up by name and throws when the result lacks it, so a missing column
        // fails at once instead of reading another one.
        return androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(row, name);
    }

    private static String text(SQLiteStatement row, String name) {
        return row.getText(column(row, name));
    }

    private static long number(SQLiteStatement row, String name) {
        return row.getLong(column(row, name));
    }

    /** Every source, as the MCP tools read them (getAll). */
    public List<BookSource> findAll() {
        return getAll();
    }

    /** The source with the url, or null (getBookSource). */
    public BookSource findByUrl(String bookSourceUrl) {
        return getBookSource(bookSourceUrl);
    }
}
