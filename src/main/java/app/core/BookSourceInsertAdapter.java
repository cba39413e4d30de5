/*
 * Writes one BookSource into the 33 placeholders of the INSERT OR REPLACE statement that b()
 * returns. The caller runs b() and a() as a pair, with a() filling one row's values before the
 * statement runs. Text goes in with j(index, value), numbers with d(index, value), and e(index) is
 * used wherever a nullable value is absent. The six rule objects are first turned into strings by
 * the converters of the held BookSourceDao.
 */
package app.core;

import io.legado.app.data.entities.BookSource;

public final class BookSourceInsertAdapter extends u8.c_2 {
    /**
     * Read only for its converters, which turn the rule objects into strings for columns 24, 26 to
     * 29 and 32.
     */
    public final BookSourceDao database;

    public BookSourceInsertAdapter(BookSourceDao database) {
        this.database = database;
    }

    /**
     * Indexes start at 1 and must follow the column order in b(): for example, 10 is
     * enabledCookieJar and 24 is ruleExplore. Reordering one side without the other puts values in
     * the wrong columns.
     */
    @Override
    public final void a(f9.c_2 statement, Object obj) {
        BookSource source = (BookSource) obj;
        // The URL and name go in with no null branch. Every other nullable text field below takes
        // e(index) when absent.
        statement.j(1, source.getBookSourceUrl());
        statement.j(2, source.getBookSourceName());
        if (source.getBookSourceGroup() == null) {
            statement.e(3);
        } else {
            statement.j(3, source.getBookSourceGroup());
        }
        statement.d(4, source.getBookSourceType());
        if (source.getBookUrlPattern() == null) {
            statement.e(5);
        } else {
            statement.j(5, source.getBookUrlPattern());
        }
        statement.d(6, source.getCustomOrder());
        // Booleans are stored as numbers, so a true enabled flag writes 1L and a false one writes
        // 0L.
        statement.d(7, source.getEnabled() ? 1L : 0L);
        statement.d(8, source.getEnabledExplore() ? 1L : 0L);
        if (source.getJsLib() == null) {
            statement.e(9);
        } else {
            statement.j(9, source.getJsLib());
        }
        Boolean enabledCookieJar = source.getEnabledCookieJar();
        // enabledCookieJar is a nullable Boolean with three outcomes: null goes through e(10),
        // true writes 1 and false writes 0.
        Integer enabledCookieJarValue = enabledCookieJar == null ? null : enabledCookieJar.booleanValue() ? 1 : 0;
        if (enabledCookieJarValue == null) {
            statement.e(10);
        } else {
            statement.d(10, enabledCookieJarValue.intValue());
        }
        if (source.getConcurrentRate() == null) {
            statement.e(11);
        } else {
            statement.j(11, source.getConcurrentRate());
        }
        if (source.getHeader() == null) {
            statement.e(12);
        } else {
            statement.j(12, source.getHeader());
        }
        if (source.getLoginUrl() == null) {
            statement.e(13);
        } else {
            statement.j(13, source.getLoginUrl());
        }
        if (source.getLoginUi() == null) {
            statement.e(14);
        } else {
            statement.j(14, source.getLoginUi());
        }
        if (source.getLoginCheckJs() == null) {
            statement.e(15);
        } else {
            statement.j(15, source.getLoginCheckJs());
        }
        if (source.getCoverDecodeJs() == null) {
            statement.e(16);
        } else {
            statement.j(16, source.getCoverDecodeJs());
        }
        if (source.getBookSourceComment() == null) {
            statement.e(17);
        } else {
            statement.j(17, source.getBookSourceComment());
        }
        if (source.getVariableComment() == null) {
            statement.e(18);
        } else {
            statement.j(18, source.getVariableComment());
        }
        // The two times and the weight are written as numbers with no null branch.
        statement.d(19, source.getLastUpdateTime());
        statement.d(20, source.getRespondTime());
        statement.d(21, source.getWeight());
        if (source.getExploreUrl() == null) {
            statement.e(22);
        } else {
            statement.j(22, source.getExploreUrl());
        }
        if (source.getExploreScreen() == null) {
            statement.e(23);
        } else {
            statement.j(23, source.getExploreScreen());
        }
        // The converters are fetched once and reused for all six rule columns. When a converter
        // returns null, that column takes e(index) like any absent text.
        BookSource.Converters converters = this.database.converters;
        String exploreRuleToString = converters.exploreRuleToString(source.getRuleExplore());
        if (exploreRuleToString == null) {
            statement.e(24);
        } else {
            statement.j(24, exploreRuleToString);
        }
        if (source.getSearchUrl() == null) {
            statement.e(25);
        } else {
            statement.j(25, source.getSearchUrl());
        }
        String searchRuleToString = converters.searchRuleToString(source.getRuleSearch());
        if (searchRuleToString == null) {
            statement.e(26);
        } else {
            statement.j(26, searchRuleToString);
        }
        String bookInfoRuleToString = converters.bookInfoRuleToString(source.getRuleBookInfo());
        if (bookInfoRuleToString == null) {
            statement.e(27);
        } else {
            statement.j(27, bookInfoRuleToString);
        }
        String tocRuleToString = converters.tocRuleToString(source.getRuleToc());
        if (tocRuleToString == null) {
            statement.e(28);
        } else {
            statement.j(28, tocRuleToString);
        }
        String contentRuleToString = converters.contentRuleToString(source.getRuleContent());
        if (contentRuleToString == null) {
            statement.e(29);
        } else {
            statement.j(29, contentRuleToString);
        }
        // These two flags follow the same 1 or 0 rule as enabled at column 7.
        statement.d(30, source.getEventListener() ? 1L : 0L);
        statement.d(31, source.getCustomButton() ? 1L : 0L);
        String reviewRuleToString = converters.reviewRuleToString(source.getRuleReview());
        if (reviewRuleToString == null) {
            statement.e(32);
        } else {
            statement.j(32, reviewRuleToString);
        }
        if (source.getMainJs() == null) {
            statement.e(33);
        } else {
            statement.j(33, source.getMainJs());
        }
    }

    /**
     * The column list and the 33 question marks must stay in step with the indexes used in a().
     * Under SQLite's OR REPLACE, a row that clashes on a unique key replaces the stored row
     * instead of failing.
     */
    @Override
    public final String b() {
        return "INSERT OR REPLACE INTO `book_sources` (`bookSourceUrl`,`bookSourceName`,`bookSourceGroup`,`bookSourceType`,`bookUrlPattern`,`customOrder`,`enabled`,`enabledExplore`,`jsLib`,`enabledCookieJar`,`concurrentRate`,`header`,`loginUrl`,`loginUi`,`loginCheckJs`,`coverDecodeJs`,`bookSourceComment`,`variableComment`,`lastUpdateTime`,`respondTime`,`weight`,`exploreUrl`,`exploreScreen`,`ruleExplore`,`searchUrl`,`ruleSearch`,`ruleBookInfo`,`ruleToc`,`ruleContent`,`eventListener`,`customButton`,`ruleReview`,`mainJs`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
