package app.core;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import io.legado.app.data.entities.BookSource;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import kotlin.Unit;

/**
 * The book_sources DAO: saves through BookSourceInsertAdapter and reads whole sources back,
 * rule columns through the same converters.
 */
public final class BookSourceDao {
    public final RoomDatabase db;
    public final BookSource.Converters converters = new BookSource.Converters();
    public final BookSourceInsertAdapter insertAdapter;

    public BookSourceDao(RoomDatabase db) {
        this.db = db;
        this.insertAdapter = new BookSourceInsertAdapter(this);
    }

    public void insert(BookSource... sources) {
        DBUtil.performBlocking(db, false, true, connection -> {
            insertAdapter.insert(connection, sources);
            return Unit.INSTANCE;
        });
    }

    public BookSource getBookSource(String key) {
        List<BookSource> sources = query("select * from book_sources where bookSourceUrl = ?", key);
        return sources.isEmpty() ? null : sources.get(0);
    }

    public List<BookSource> getAll() {
        return query("select * from book_sources order by customOrder asc", null);
    }

    /** Same as getAll. */
    public List<BookSource> getAllSources() {
        return getAll();
    }

    private List<BookSource> query(String sql, String key) {
        return DBUtil.performBlocking(db, true, false, connection -> {
            SQLiteStatement statement = connection.prepare(sql);
            try {
                if (key != null) {
                    statement.bindText(1, key);
                }
                List<BookSource> sources = new ArrayList<>();
                while (statement.step()) {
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
        TreeSet<String> groups = new TreeSet<>();
        for (String text : groupTexts) {
            if (text == null) {
                continue;
            }
            for (String group : text.split("[,;\uff0c\uff1b]")) {
                String name = group.trim();
                if (!name.isEmpty()) {
                    groups.add(name);
                }
            }
        }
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
