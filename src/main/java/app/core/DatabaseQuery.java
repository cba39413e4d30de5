/*
 * Maps a numeric selector to one fixed SQL statement, run against an androidx SQLiteConnection as
 * a Function1 that receives the connection and returns the result. invoke switches on queryIndex,
 * prepares the statement and then does one of three things: it steps through rows and builds
 * BookSourcePart, Bookmark, DictRule, ExploreContainer, HighlightRule, HttpTTS or KeyboardAssist
 * objects into an ArrayList, it returns a single number, or it runs a delete and returns null.
 * Three keyboard-assist reads and the read-record count live in private helpers that invoke calls.
 * Every branch and helper closes its statement in a finally block, so a failed step or column read
 * still releases it. createFlow hands a database, table names and such a function to queryFlow.
 */
package app.core;

import io.legado.app.data.entities.BookSourcePart;
import io.legado.app.data.entities.Bookmark;
import io.legado.app.data.entities.DictRule;
import io.legado.app.data.entities.ExploreContainer;
import io.legado.app.data.entities.HighlightRule;
import io.legado.app.data.entities.HttpTTS;
import io.legado.app.data.entities.KeyboardAssist;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

/**
 * Runs one of several database queries on the given connection; queryIndex selects which one.
 */
public final class DatabaseQuery implements Function1 {
    /**
     * Set once at construction and never changed, so an instance always runs the same statement;
     * invoke reads it on every call. Values 0 through 28 pick a specific case, and any other
     * value, negative ones included, falls to the default sum of readTime.
     */
    public final int queryIndex;

    public DatabaseQuery(int i) {
        this.queryIndex = i;
    }

    /** Room's createFlow: the query's result now and after each change of the tables. */
    public static kotlinx.coroutines.flow.Flow createFlow(androidx.room.RoomDatabase db, String[] tables, Function1 query) {
        // Forwards db, tables and query to queryFlow unchanged and returns the Flow it gives back.
        // A DatabaseQuery fits as query because its invoke takes the connection as its only
        // argument.
        return dao.QueryCallableKt.queryFlow(db, tables, query);
    }

    /**
     * Reads keyboard assists whose type is 0, ordered by serialNo. Because the statement selects
     * *, column positions are looked up by name rather than assumed, so the table's column order
     * does not matter; getColumnIndexOrThrow throws if any of the four names is absent from the
     * result.
     */
    private final Object loadKeyboardAssists(Object obj) {
        SQLiteStatement query = ((SQLiteConnection) obj).prepare("select * from keyboardAssists where type = ? order by serialNo");
        try {
            // Binds the single ? placeholder (parameter index 1 is the first) to 0, so only rows
            // with type 0 come back; this helper has no way to ask for another type.
            query.bindLong(1, 0L);
            int columnIndexByName = SQLiteStatementUtil.getColumnIndexOrThrow(query, "type");
            int columnIndexByName2 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "key");
            int columnIndexByName3 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "value");
            int columnIndexByName4 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "serialNo");
            ArrayList arrayList = new ArrayList();
            // step() advances one row per call and returns false after the last one, so a query
            // with no matching rows yields an empty list, not null.
            while (query.step()) {
                // type and serialNo are read as long and narrowed to int, which keeps the low 32
                // bits.
                int i = (int) query.getLong(columnIndexByName);
                String string = query.getText(columnIndexByName2);
                String string2 = query.getText(columnIndexByName3);
                int i2 = (int) query.getLong(columnIndexByName4);
                arrayList.add(new KeyboardAssist(i, string, string2, i2));
            }
            return arrayList;
        } finally {
            // Runs after the list has been fully built and also when a read throws, so the
            // statement is released on both paths.
            query.close();
        }
    }

    /**
     * Reads every keyboard assist regardless of type, ordered by serialNo. The select list fixes
     * the column order, so positions 0 to 3 are type, key, value and serialNo; changing the select
     * list means changing these indexes too.
     */
    private final Object loadAllKeyboardAssists(Object obj) {
        SQLiteStatement query = ((SQLiteConnection) obj).prepare("select `keyboardAssists`.`type` AS `type`, `keyboardAssists`.`key` AS `key`, `keyboardAssists`.`value` AS `value`, `keyboardAssists`.`serialNo` AS `serialNo` from keyboardAssists order by serialNo");
        try {
            ArrayList arrayList = new ArrayList();
            while (query.step()) {
                int i = (int) query.getLong(0);
                String string = query.getText(1);
                String string2 = query.getText(2);
                int i2 = (int) query.getLong(3);
                arrayList.add(new KeyboardAssist(i, string, string2, i2));
            }
            return arrayList;
        } finally {
            query.close();
        }
    }

    /**
     * Runs the same statement as loadAllKeyboardAssists and builds the list the same way; this
     * helper backs index 25 while that one backs 24.
     */
    private final Object loadOrderedKeyboardAssists(Object obj) {
        SQLiteStatement query = ((SQLiteConnection) obj).prepare("select `keyboardAssists`.`type` AS `type`, `keyboardAssists`.`key` AS `key`, `keyboardAssists`.`value` AS `value`, `keyboardAssists`.`serialNo` AS `serialNo` from keyboardAssists order by serialNo");
        try {
            ArrayList arrayList = new ArrayList();
            while (query.step()) {
                int i = (int) query.getLong(0);
                String string = query.getText(1);
                String string2 = query.getText(2);
                int i2 = (int) query.getLong(3);
                arrayList.add(new KeyboardAssist(i, string, string2, i2));
            }
            return arrayList;
        } finally {
            query.close();
        }
    }

    /**
     * Counts distinct bookUrl values in readRecord, so several records for one book count once:
     * rows with urls a, a and b give 2. count(distinct) does not count a NULL bookUrl.
     */
    private final Object countReadRecordBooks(Object obj) {
        SQLiteStatement query = ((SQLiteConnection) obj).prepare("select count(distinct bookUrl) from readRecord");
        try {
            // An aggregate without GROUP BY yields one row even over an empty table, so step()
            // normally succeeds; the 0 branch covers a statement that produces no row. The int is
            // autoboxed to Integer because the method returns Object.
            return query.step() ? (int) query.getLong(0) : 0;
        } finally {
            query.close();
        }
    }

    /**
     * Expects obj to be a SQLiteConnection; anything else fails with ClassCastException at the
     * cast in whichever branch or helper runs. Each call prepares a fresh statement and closes it
     * before returning, so no statement outlives the call.
     */
    @Override
    public final Object invoke(Object obj) {
        // queryIndex alone picks the branch. There is no per-call argument, so every filter value
        // is fixed in the SQL text or, for case 23, bound as the constant 0.
        switch (this.queryIndex) {
            case 0:
                // Selects enabled book source parts in ascending customOrder. Columns are read by
                // their position in the select list, so the twelve constructor arguments must stay
                // aligned with it.
                SQLiteStatement query = ((SQLiteConnection) obj).prepare("select `bookSourceUrl`, `bookSourceName`, `bookSourceGroup`, `customOrder`, `enabled`, `enabledExplore`, `hasLoginUrl`, `lastUpdateTime`, `respondTime`, `weight`, `hasExploreUrl`, `hasJs` from book_sources_part where enabled = 1 order by customOrder asc");
                try {
                    ArrayList arrayList = new ArrayList();
                    while (query.step()) {
                        String string = query.getText(0);
                        String string2 = query.getText(1);
                        // Only bookSourceGroup at column 2 is checked for NULL. The integer flags
                        // at 4, 5, 6, 10 and 11 become booleans by a test against zero, so a
                        // stored 1 or 2 gives true and 0 gives false.
                        arrayList.add(new BookSourcePart(
                            string, string2, query.isNull(2) ? null : query.getText(2),
                            (int) query.getLong(3), ((int) query.getLong(4)) != 0,
                            ((int) query.getLong(5)) != 0, ((int) query.getLong(6)) != 0,
                            query.getLong(7), query.getLong(8), (int) query.getLong(9),
                            ((int) query.getLong(10)) != 0, ((int) query.getLong(11)) != 0));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            case 1:
                // Returns each distinct group string of enabled sources whose trimmed value is not
                // empty. A NULL group is dropped as well, because a comparison with NULL is never
                // true. distinct compares exact strings, so 'a' and ' a' both come back.
                SQLiteStatement query2 = ((SQLiteConnection) obj).prepare("select distinct bookSourceGroup from book_sources \n        where enabled = 1 and trim(bookSourceGroup) <> ''");
                try {
                    ArrayList arrayList2 = new ArrayList();
                    while (query2.step()) {
                        arrayList2.add(query2.getText(0));
                    }
                    return arrayList2;
                } finally {
                    query2.close();
                }
            case 2:
                // Reads every bookmark ordered by book name and then author, both under the
                // localized collation, and then by ascending chapterIndex and chapterPos within
                // each book.
                SQLiteStatement query3 = ((SQLiteConnection) obj).prepare("select `bookmarks`.`time` AS `time`, `bookmarks`.`bookName` AS `bookName`, `bookmarks`.`bookAuthor` AS `bookAuthor`, `bookmarks`.`chapterIndex` AS `chapterIndex`, `bookmarks`.`chapterPos` AS `chapterPos`, `bookmarks`.`chapterName` AS `chapterName`, `bookmarks`.`bookText` AS `bookText`, `bookmarks`.`content` AS `content` from bookmarks order by bookName collate localized, bookAuthor collate localized, chapterIndex, chapterPos");
                try {
                    ArrayList arrayList3 = new ArrayList();
                    while (query3.step()) {
                        // time is kept as a full long, while chapterIndex and chapterPos are
                        // narrowed to int.
                        long j = query3.getLong(0);
                        String string3 = query3.getText(1);
                        String string4 = query3.getText(2);
                        int i = (int) query3.getLong(3);
                        int i2 = (int) query3.getLong(4);
                        String string5 = query3.getText(5);
                        String string6 = query3.getText(6);
                        String string7 = query3.getText(7);
                        arrayList3.add(new Bookmark(j, string3, string4, i, i2, string5, string6, string7));
                    }
                    return arrayList3;
                } finally {
                    query3.close();
                }
            case 3:
                // Same query as case 2 apart from the whitespace around the SQL text, which SQLite
                // ignores, so the rows and their order match case 2.
                SQLiteStatement query4 = ((SQLiteConnection) obj).prepare("\n        select `bookmarks`.`time` AS `time`, `bookmarks`.`bookName` AS `bookName`, `bookmarks`.`bookAuthor` AS `bookAuthor`, `bookmarks`.`chapterIndex` AS `chapterIndex`, `bookmarks`.`chapterPos` AS `chapterPos`, `bookmarks`.`chapterName` AS `chapterName`, `bookmarks`.`bookText` AS `bookText`, `bookmarks`.`content` AS `content` from bookmarks order by bookName collate localized, bookAuthor collate localized, chapterIndex, chapterPos\n    ");
                try {
                    ArrayList arrayList4 = new ArrayList();
                    while (query4.step()) {
                        long j2 = query4.getLong(0);
                        String string8 = query4.getText(1);
                        String string9 = query4.getText(2);
                        int i3 = (int) query4.getLong(3);
                        int i4 = (int) query4.getLong(4);
                        String string10 = query4.getText(5);
                        String string11 = query4.getText(6);
                        String string12 = query4.getText(7);
                        arrayList4.add(new Bookmark(j2, string8, string9, i3, i4, string10, string11, string12));
                    }
                    return arrayList4;
                } finally {
                    query4.close();
                }
            case 4:
                // Removes every cookie row whose url contains a '|' character anywhere, since %
                // matches any run of characters on either side.
                SQLiteStatement query5 = ((SQLiteConnection) obj).prepare("delete from cookies where url like '%|%'");
                try {
                    // A delete produces no rows, so a single step() runs it to completion. The
                    // branch returns null because there is no value to report.
                    query5.step();
                    return null;
                } finally {
                    query5.close();
                }
            case 5:
                // Reads all dictionary rules, enabled or not, ordered by sortNumber.
                SQLiteStatement query6 = ((SQLiteConnection) obj).prepare("select `dictRules`.`name` AS `name`, `dictRules`.`urlRule` AS `urlRule`, `dictRules`.`showRule` AS `showRule`, `dictRules`.`enabled` AS `enabled`, `dictRules`.`sortNumber` AS `sortNumber` from dictRules order by sortNumber");
                try {
                    ArrayList arrayList5 = new ArrayList();
                    while (query6.step()) {
                        String string13 = query6.getText(0);
                        String string14 = query6.getText(1);
                        String string15 = query6.getText(2);
                        // enabled is stored as an integer and becomes true for any nonzero value.
                        boolean z = ((int) query6.getLong(3)) != 0;
                        int i5 = (int) query6.getLong(4);
                        arrayList5.add(new DictRule(string13, string14, string15, z, i5));
                    }
                    return arrayList5;
                } finally {
                    query6.close();
                }
            case 6:
                // Same statement and row mapping as case 5.
                SQLiteStatement query7 = ((SQLiteConnection) obj).prepare("select `dictRules`.`name` AS `name`, `dictRules`.`urlRule` AS `urlRule`, `dictRules`.`showRule` AS `showRule`, `dictRules`.`enabled` AS `enabled`, `dictRules`.`sortNumber` AS `sortNumber` from dictRules order by sortNumber");
                try {
                    ArrayList arrayList6 = new ArrayList();
                    while (query7.step()) {
                        String string16 = query7.getText(0);
                        String string17 = query7.getText(1);
                        String string18 = query7.getText(2);
                        boolean z2 = ((int) query7.getLong(3)) != 0;
                        int i6 = (int) query7.getLong(4);
                        arrayList6.add(new DictRule(string16, string17, string18, z2, i6));
                    }
                    return arrayList6;
                } finally {
                    query7.close();
                }
            case 7:
                // Same mapping as case 5, limited by the SQL filter to rows that store exactly 1
                // in enabled.
                SQLiteStatement query8 = ((SQLiteConnection) obj).prepare("select `dictRules`.`name` AS `name`, `dictRules`.`urlRule` AS `urlRule`, `dictRules`.`showRule` AS `showRule`, `dictRules`.`enabled` AS `enabled`, `dictRules`.`sortNumber` AS `sortNumber` from dictRules where enabled = 1 order by sortNumber");
                try {
                    ArrayList arrayList7 = new ArrayList();
                    while (query8.step()) {
                        String string19 = query8.getText(0);
                        String string20 = query8.getText(1);
                        String string21 = query8.getText(2);
                        boolean z3 = ((int) query8.getLong(3)) != 0;
                        int i7 = (int) query8.getLong(4);
                        arrayList7.add(new DictRule(string19, string20, string21, z3, i7));
                    }
                    return arrayList7;
                } finally {
                    query8.close();
                }
            case 8:
                // Reads explore containers whose groupName trims to empty, meaning an empty or
                // all-space group. A NULL groupName does not match. There is no ORDER BY, so the
                // rows come in whatever order SQLite returns them.
                SQLiteStatement query9 = ((SQLiteConnection) obj).prepare("select `exploreContainers`.`id` AS `id`, `exploreContainers`.`sourceUrl` AS `sourceUrl`, `exploreContainers`.`sourceName` AS `sourceName`, `exploreContainers`.`kindTitle` AS `kindTitle`, `exploreContainers`.`kindUrl` AS `kindUrl`, `exploreContainers`.`kindTitles` AS `kindTitles`, `exploreContainers`.`kindUrls` AS `kindUrls`, `exploreContainers`.`customTitle` AS `customTitle`, `exploreContainers`.`style` AS `style`, `exploreContainers`.`listCount` AS `listCount`, `exploreContainers`.`sortOrder` AS `sortOrder`, `exploreContainers`.`enabled` AS `enabled`, `exploreContainers`.`groupName` AS `groupName` from exploreContainers where trim(groupName) = ''");
                try {
                    ArrayList arrayList8 = new ArrayList();
                    while (query9.step()) {
                        // Only customTitle at column 7 is checked for NULL. style, listCount and
                        // sortOrder are narrowed to int, and enabled becomes true when nonzero.
                        // The thirteen positions follow the select list.
                        arrayList8.add(new ExploreContainer(
                            query9.getLong(0), query9.getText(1), query9.getText(2),
                            query9.getText(3), query9.getText(4), query9.getText(5),
                            query9.getText(6), query9.isNull(7) ? null : query9.getText(7),
                            (int) query9.getLong(8), (int) query9.getLong(9),
                            (int) query9.getLong(10), ((int) query9.getLong(11)) != 0,
                            query9.getText(12)));
                    }
                    return arrayList8;
                } finally {
                    query9.close();
                }
            case 9:
                // Reads all containers in ascending sortOrder, with the same row mapping as case
                // 8.
                SQLiteStatement query10 = ((SQLiteConnection) obj).prepare("SELECT `exploreContainers`.`id` AS `id`, `exploreContainers`.`sourceUrl` AS `sourceUrl`, `exploreContainers`.`sourceName` AS `sourceName`, `exploreContainers`.`kindTitle` AS `kindTitle`, `exploreContainers`.`kindUrl` AS `kindUrl`, `exploreContainers`.`kindTitles` AS `kindTitles`, `exploreContainers`.`kindUrls` AS `kindUrls`, `exploreContainers`.`customTitle` AS `customTitle`, `exploreContainers`.`style` AS `style`, `exploreContainers`.`listCount` AS `listCount`, `exploreContainers`.`sortOrder` AS `sortOrder`, `exploreContainers`.`enabled` AS `enabled`, `exploreContainers`.`groupName` AS `groupName` FROM exploreContainers ORDER BY sortOrder ASC");
                try {
                    ArrayList arrayList9 = new ArrayList();
                    while (query10.step()) {
                        arrayList9.add(new ExploreContainer(
                            query10.getLong(0), query10.getText(1), query10.getText(2),
                            query10.getText(3), query10.getText(4), query10.getText(5),
                            query10.getText(6), query10.isNull(7) ? null : query10.getText(7),
                            (int) query10.getLong(8), (int) query10.getLong(9),
                            (int) query10.getLong(10), ((int) query10.getLong(11)) != 0,
                            query10.getText(12)));
                    }
                    return arrayList9;
                } finally {
                    query10.close();
                }
            case 10:
                // Like case 9, but only containers with enabled = 1.
                SQLiteStatement query11 = ((SQLiteConnection) obj).prepare("SELECT `exploreContainers`.`id` AS `id`, `exploreContainers`.`sourceUrl` AS `sourceUrl`, `exploreContainers`.`sourceName` AS `sourceName`, `exploreContainers`.`kindTitle` AS `kindTitle`, `exploreContainers`.`kindUrl` AS `kindUrl`, `exploreContainers`.`kindTitles` AS `kindTitles`, `exploreContainers`.`kindUrls` AS `kindUrls`, `exploreContainers`.`customTitle` AS `customTitle`, `exploreContainers`.`style` AS `style`, `exploreContainers`.`listCount` AS `listCount`, `exploreContainers`.`sortOrder` AS `sortOrder`, `exploreContainers`.`enabled` AS `enabled`, `exploreContainers`.`groupName` AS `groupName` FROM exploreContainers WHERE enabled = 1 ORDER BY sortOrder ASC");
                try {
                    ArrayList arrayList10 = new ArrayList();
                    while (query11.step()) {
                        arrayList10.add(new ExploreContainer(
                            query11.getLong(0), query11.getText(1), query11.getText(2),
                            query11.getText(3), query11.getText(4), query11.getText(5),
                            query11.getText(6), query11.isNull(7) ? null : query11.getText(7),
                            (int) query11.getLong(8), (int) query11.getLong(9),
                            (int) query11.getLong(10), ((int) query11.getLong(11)) != 0,
                            query11.getText(12)));
                    }
                    return arrayList10;
                } finally {
                    query11.close();
                }
            case 11:
                // Same statement as case 9, so it returns the same list.
                SQLiteStatement query12 = ((SQLiteConnection) obj).prepare("SELECT `exploreContainers`.`id` AS `id`, `exploreContainers`.`sourceUrl` AS `sourceUrl`, `exploreContainers`.`sourceName` AS `sourceName`, `exploreContainers`.`kindTitle` AS `kindTitle`, `exploreContainers`.`kindUrl` AS `kindUrl`, `exploreContainers`.`kindTitles` AS `kindTitles`, `exploreContainers`.`kindUrls` AS `kindUrls`, `exploreContainers`.`customTitle` AS `customTitle`, `exploreContainers`.`style` AS `style`, `exploreContainers`.`listCount` AS `listCount`, `exploreContainers`.`sortOrder` AS `sortOrder`, `exploreContainers`.`enabled` AS `enabled`, `exploreContainers`.`groupName` AS `groupName` FROM exploreContainers ORDER BY sortOrder ASC");
                try {
                    ArrayList arrayList11 = new ArrayList();
                    while (query12.step()) {
                        arrayList11.add(new ExploreContainer(
                            query12.getLong(0), query12.getText(1), query12.getText(2),
                            query12.getText(3), query12.getText(4), query12.getText(5),
                            query12.getText(6), query12.isNull(7) ? null : query12.getText(7),
                            (int) query12.getLong(8), (int) query12.getLong(9),
                            (int) query12.getLong(10), ((int) query12.getLong(11)) != 0,
                            query12.getText(12)));
                    }
                    return arrayList11;
                } finally {
                    query12.close();
                }
            case 12:
                // Returns distinct non-blank group names. As in case 1, blank and NULL names are
                // excluded, and names that differ only by spaces are kept apart.
                SQLiteStatement query13 = ((SQLiteConnection) obj).prepare("select distinct groupName from exploreContainers where trim(groupName) <> ''");
                try {
                    ArrayList arrayList12 = new ArrayList();
                    while (query13.step()) {
                        arrayList12.add(query13.getText(0));
                    }
                    return arrayList12;
                } finally {
                    query13.close();
                }
            case 13:
                // ifnull turns the NULL that min returns over an empty table into 0, so an empty
                // table gives 0. With sortOrder values 3, -2 and 7 the result is -2.
                SQLiteStatement query14 = ((SQLiteConnection) obj).prepare("SELECT ifnull(min(sortOrder), 0) FROM exploreContainers");
                try {
                    return query14.step() ? (int) query14.getLong(0) : 0;
                } finally {
                    query14.close();
                }
            case 14:
                // Same as case 13 but with max: values 3, -2 and 7 give 7, and an empty table
                // gives 0.
                SQLiteStatement query15 = ((SQLiteConnection) obj).prepare("SELECT ifnull(max(sortOrder), 0) FROM exploreContainers");
                try {
                    return query15.step() ? (int) query15.getLong(0) : 0;
                } finally {
                    query15.close();
                }
            case 15:
                // Reads every highlight rule in ascending sortOrder.
                SQLiteStatement query16 = ((SQLiteConnection) obj).prepare("SELECT `highlightRules`.`id` AS `id`, `highlightRules`.`name` AS `name`, `highlightRules`.`pattern` AS `pattern`, `highlightRules`.`isRegex` AS `isRegex`, `highlightRules`.`scope` AS `scope`, `highlightRules`.`isEnabled` AS `isEnabled`, `highlightRules`.`style` AS `style`, `highlightRules`.`sortOrder` AS `sortOrder`, `highlightRules`.`timeoutMillisecond` AS `timeoutMillisecond`, `highlightRules`.`group` AS `group`, `highlightRules`.`applyToTitle` AS `applyToTitle` FROM highlightRules ORDER BY sortOrder ASC");
                try {
                    ArrayList arrayList13 = new ArrayList();
                    while (query16.step()) {
                        long j3 = query16.getLong(0);
                        String string22 = query16.getText(1);
                        String string23 = query16.getText(2);
                        boolean z4 = ((int) query16.getLong(3)) != 0;
                        String string24 = query16.isNull(4) ? null : query16.getText(4);
                        boolean z5 = ((int) query16.getLong(5)) != 0;
                        String string25 = query16.getText(6);
                        // scope and group at columns 4 and 9 may be NULL and pass through as null.
                        // isRegex, isEnabled and applyToTitle become booleans by a nonzero test,
                        // timeoutMillisecond stays a long, and sortOrder is narrowed to int.
                        arrayList13.add(new HighlightRule(j3, string22, string23, z4, string24, z5, string25, (int) query16.getLong(7), query16.getLong(8), query16.isNull(9) ? null : query16.getText(9), ((int) query16.getLong(10)) != 0));
                    }
                    return arrayList13;
                } finally {
                    query16.close();
                }
            case 16:
                // Same statement and row mapping as case 15.
                SQLiteStatement query17 = ((SQLiteConnection) obj).prepare("SELECT `highlightRules`.`id` AS `id`, `highlightRules`.`name` AS `name`, `highlightRules`.`pattern` AS `pattern`, `highlightRules`.`isRegex` AS `isRegex`, `highlightRules`.`scope` AS `scope`, `highlightRules`.`isEnabled` AS `isEnabled`, `highlightRules`.`style` AS `style`, `highlightRules`.`sortOrder` AS `sortOrder`, `highlightRules`.`timeoutMillisecond` AS `timeoutMillisecond`, `highlightRules`.`group` AS `group`, `highlightRules`.`applyToTitle` AS `applyToTitle` FROM highlightRules ORDER BY sortOrder ASC");
                try {
                    ArrayList arrayList14 = new ArrayList();
                    while (query17.step()) {
                        long j4 = query17.getLong(0);
                        String string26 = query17.getText(1);
                        String string27 = query17.getText(2);
                        boolean z6 = ((int) query17.getLong(3)) != 0;
                        String string28 = query17.isNull(4) ? null : query17.getText(4);
                        boolean z7 = ((int) query17.getLong(5)) != 0;
                        String string29 = query17.getText(6);
                        arrayList14.add(new HighlightRule(j4, string26, string27, z6, string28, z7, string29, (int) query17.getLong(7), query17.getLong(8), query17.isNull(9) ? null : query17.getText(9), ((int) query17.getLong(10)) != 0));
                    }
                    return arrayList14;
                } finally {
                    query17.close();
                }
            case 17:
                // Returns the smallest highlight-rule sortOrder, or 0 when the table is empty,
                // because of ifnull.
                SQLiteStatement query18 = ((SQLiteConnection) obj).prepare("SELECT ifnull(min(sortOrder), 0) FROM highlightRules");
                try {
                    return query18.step() ? (int) query18.getLong(0) : 0;
                } finally {
                    query18.close();
                }
            case 18:
                // Returns the largest highlight-rule sortOrder, or 0 when the table is empty.
                SQLiteStatement query19 = ((SQLiteConnection) obj).prepare("SELECT ifnull(max(sortOrder), 0) FROM highlightRules");
                try {
                    return query19.step() ? (int) query19.getLong(0) : 0;
                } finally {
                    query19.close();
                }
            case 19:
                // Returns the number of httpTTS rows; count(*) counts every row, including rows
                // with NULL columns.
                SQLiteStatement query20 = ((SQLiteConnection) obj).prepare("select count(*) from httpTTS");
                try {
                    return query20.step() ? (int) query20.getLong(0) : 0;
                } finally {
                    query20.close();
                }
            case 20:
                // Removes every httpTTS row with a negative id and leaves rows with id 0 or above;
                // it returns null like the other deletes.
                SQLiteStatement query21 = ((SQLiteConnection) obj).prepare("delete from httpTTS where id < 0");
                try {
                    query21.step();
                    return null;
                } finally {
                    query21.close();
                }
            case 21:
                // Reads every httpTTS entry ordered by name.
                SQLiteStatement query22 = ((SQLiteConnection) obj).prepare("select `httpTTS`.`id` AS `id`, `httpTTS`.`name` AS `name`, `httpTTS`.`url` AS `url`, `httpTTS`.`contentType` AS `contentType`, `httpTTS`.`concurrentRate` AS `concurrentRate`, `httpTTS`.`loginUrl` AS `loginUrl`, `httpTTS`.`loginUi` AS `loginUi`, `httpTTS`.`header` AS `header`, `httpTTS`.`jsLib` AS `jsLib`, `httpTTS`.`enabledCookieJar` AS `enabledCookieJar`, `httpTTS`.`loginCheckJs` AS `loginCheckJs`, `httpTTS`.`pauseDuration` AS `pauseDuration`, `httpTTS`.`lastUpdateTime` AS `lastUpdateTime` from httpTTS order by name");
                try {
                    ArrayList arrayList15 = new ArrayList();
                    while (query22.step()) {
                        long j5 = query22.getLong(0);
                        String string30 = query22.getText(1);
                        String string31 = query22.getText(2);
                        // Columns 3 through 10 are nullable and become null when the stored value
                        // is NULL. id, name, url, pauseDuration and lastUpdateTime are read
                        // without that check.
                        String string32 = query22.isNull(3) ? null : query22.getText(3);
                        String string33 = query22.isNull(4) ? null : query22.getText(4);
                        String string34 = query22.isNull(5) ? null : query22.getText(5);
                        String string35 = query22.isNull(6) ? null : query22.getText(6);
                        String string36 = query22.isNull(7) ? null : query22.getText(7);
                        String string37 = query22.isNull(8) ? null : query22.getText(8);
                        // enabledCookieJar has three states: NULL stays null, 0 gives FALSE and
                        // any other integer gives TRUE. The intermediate Integer carries the null
                        // case, so the nonzero test runs only on a real value.
                        Integer valueOf = query22.isNull(9) ? null : Integer.valueOf((int) query22.getLong(9));
                        Boolean valueOf2 = valueOf == null ? null : Boolean.valueOf(valueOf.intValue() != 0);
                        String string38 = query22.isNull(10) ? null : query22.getText(10);
                        int i8 = (int) query22.getLong(11);
                        arrayList15.add(new HttpTTS(
                            j5, string30, string31, string32, string33, string34,
                            string35, string36, string37, valueOf2, string38, i8,
                            query22.getLong(12)));
                    }
                    return arrayList15;
                } finally {
                    query22.close();
                }
            case 22:
                // Same statement and row mapping as case 21.
                SQLiteStatement query23 = ((SQLiteConnection) obj).prepare("select `httpTTS`.`id` AS `id`, `httpTTS`.`name` AS `name`, `httpTTS`.`url` AS `url`, `httpTTS`.`contentType` AS `contentType`, `httpTTS`.`concurrentRate` AS `concurrentRate`, `httpTTS`.`loginUrl` AS `loginUrl`, `httpTTS`.`loginUi` AS `loginUi`, `httpTTS`.`header` AS `header`, `httpTTS`.`jsLib` AS `jsLib`, `httpTTS`.`enabledCookieJar` AS `enabledCookieJar`, `httpTTS`.`loginCheckJs` AS `loginCheckJs`, `httpTTS`.`pauseDuration` AS `pauseDuration`, `httpTTS`.`lastUpdateTime` AS `lastUpdateTime` from httpTTS order by name");
                try {
                    ArrayList arrayList16 = new ArrayList();
                    while (query23.step()) {
                        long j6 = query23.getLong(0);
                        String string39 = query23.getText(1);
                        String string40 = query23.getText(2);
                        String string41 = query23.isNull(3) ? null : query23.getText(3);
                        String string42 = query23.isNull(4) ? null : query23.getText(4);
                        String string43 = query23.isNull(5) ? null : query23.getText(5);
                        String string44 = query23.isNull(6) ? null : query23.getText(6);
                        String string45 = query23.isNull(7) ? null : query23.getText(7);
                        String string46 = query23.isNull(8) ? null : query23.getText(8);
                        Integer valueOf3 = query23.isNull(9) ? null : Integer.valueOf((int) query23.getLong(9));
                        Boolean valueOf4 = valueOf3 == null ? null : Boolean.valueOf(valueOf3.intValue() != 0);
                        String string47 = query23.isNull(10) ? null : query23.getText(10);
                        int i9 = (int) query23.getLong(11);
                        arrayList16.add(new HttpTTS(
                            j6, string39, string40, string41, string42, string43,
                            string44, string45, string46, valueOf4, string47, i9,
                            query23.getLong(12)));
                    }
                    return arrayList16;
                } finally {
                    query23.close();
                }
            case 23:
                // Returns keyboard assists with type 0 only.
                return loadKeyboardAssists(obj);
            case 24:
                // Returns all keyboard assists ordered by serialNo.
                return loadAllKeyboardAssists(obj);
            case 25:
                // Returns the same list as case 24 through a separate helper.
                return loadOrderedKeyboardAssists(obj);
            case 26:
                // Returns the largest serialNo among keyboard assists. The ORDER BY does not
                // change a single aggregate value, so serialNos 1, 4 and 9 give 9.
                SQLiteStatement query24 = ((SQLiteConnection) obj).prepare("select max(serialNo) from keyboardAssists order by serialNo");
                try {
                    return query24.step() ? (int) query24.getLong(0) : 0;
                } finally {
                    query24.close();
                }
            case 27:
                // Returns the number of distinct books in readRecord.
                return countReadRecordBooks(obj);
            case 28:
                // Deletes every readRecord row, since the statement has no filter.
                SQLiteStatement query25 = ((SQLiteConnection) obj).prepare("delete from readRecord");
                try {
                    query25.step();
                    return null;
                } finally {
                    query25.close();
                }
            default:
                // Returns the total readTime across readRecord, boxed as Long. sum over no rows,
                // or over rows whose readTime is all NULL, yields NULL, and this branch returns
                // that as null rather than 0. An empty table gives null, and rows with 100 and 250
                // give 350.
                SQLiteStatement query26 = ((SQLiteConnection) obj).prepare("select sum(readTime) from readRecord");
                try {
                    return (query26.step() && !query26.isNull(0)) ? Long.valueOf(query26.getLong(0)) : null;
                } finally {
                    query26.close();
                }
        }
    }
}
