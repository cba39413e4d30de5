/*
 * Turns one entity into one row of the table its kind selects: b() returns that table's INSERT OR
 * REPLACE statement, and a() fills the placeholders by handing the entity to bindColumns. Both
 * switches cover the same eighteen kinds. For each kind the binder must set exactly as many
 * indexes as the statement has placeholders, in the same column order, so adding a column means
 * editing both switches. Required text and numbers are bound directly, while columns that may hold
 * null go through text(), or through an explicit check for the nullable Boolean of httpTTS.
 * bindColumns is static and takes the kind as an argument, so it can be called without an
 * instance.
 */
package app.core;

import androidx.sqlite.SQLiteConnection;

import app.autotask.AutoTaskRule;

import io.legado.app.data.entities.Book;
import io.legado.app.data.entities.BookChapter;
import io.legado.app.data.entities.BookGroup;
import io.legado.app.data.entities.BookHighlight;
import io.legado.app.data.entities.Bookmark;
import io.legado.app.data.entities.Cache;
import io.legado.app.data.entities.Cookie;
import io.legado.app.data.entities.DictRule;
import io.legado.app.data.entities.ExploreContainer;
import io.legado.app.data.entities.HighlightRule;
import io.legado.app.data.entities.HttpTTS;
import io.legado.app.data.entities.ReadRecord;
import io.legado.app.data.entities.RssReadRecord;
import io.legado.app.data.entities.RssSource;
import io.legado.app.data.entities.RssStar;
import io.legado.app.data.entities.RuleSub;
import io.legado.app.data.entities.SearchBook;

import java.util.List;

/**
 * The insert adapters of the app's DAOs in one class (the app also names it InsertAdapter, a
 * subclass); kind picks the table. Each kind gives its INSERT statement (b) and binds one entity
 * to it (a). Rows are written with OR REPLACE, so saving an existing key overwrites that row. An
 * id column that the table numbers itself is bound through nullif(?, 0), so an entity with id 0
 * gets a new id.
 *
 * <p>Kinds: 0 auto_task_rules (AutoTaskRule), 1 books, 2 book_groups, 3 highlights (BookHighlight),
 * 4 chapters (BookChapter), 5 bookmarks, 6 caches, 7 cookies, 8 dictRules, 9 exploreContainers,
 * 10 highlightRules, 11 httpTTS, 13 readRecord, 16 rssReadRecords, 18 rssSources, 19 rssStars,
 * 20 ruleSubs, 21 searchBooks. Any other kind has no
 * table and fails with IllegalStateException when used.
 */
public class BookCacheTask extends u8.c_2 {
    /**
     * Set once at construction. Because the same value drives both switches, the SQL from b() and
     * the bindings from a() always refer to the same table.
     */
    public final int kind;

    /**
     * The kind is not checked here. An unsupported value such as 12 is accepted and only fails
     * later, when b() or a() runs.
     */
    public BookCacheTask(int kind) {
        this.kind = kind;
    }

    /** Inserts every entity of the array on the connection (null entries are skipped). */
    public final void insertAll(SQLiteConnection connection, Object[] entities) {
        e(connection, entities);
    }

    /** Inserts every entity of the array and returns their row ids in the same order. */
    public final List<Long> insertAllAndReturnIds(SQLiteConnection connection, Object[] entities) {
        return f(connection, entities);
    }

    @Override
    public final String b() {
        // A fresh constant string is returned for the kind. For example, kind 6 gives the
        // two-placeholder caches statement, so the binder for kind 6 fills exactly indexes 1 and
        // 2.
        switch (this.kind) {
            case 0:
                // Eighteen columns. The id is text taken from getTaskId and bound without nullif,
                // so saving a rule with an existing id replaces that row.
                return "INSERT OR REPLACE INTO `auto_task_rules` (`id`,`name`,`enable`,`cron`,`loginUrl`,`loginUi`,`loginCheckJs`,`comment`,`script`,`header`,`jsLib`,`concurrentRate`,`enabledCookieJar`,`lastRunAt`,`lastResult`,`lastError`,`lastLog`,`sortOrder`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 1:
                // Nineteen columns with bookUrl first. BookDao.query reads these same nineteen
                // columns back by name.
                return "INSERT OR REPLACE INTO `books` (`bookUrl`,`tocUrl`,`origin`,`originName`,`name`,`author`,`coverUrl`,`type`,`durChapterIndex`,`durChapterTime`,`latestChapterTime`,`totalChapterNum`,`order`,`lastCheckTime`,`syncTime`,`group`,`latestChapterTitle`,`customIntro`,`customCoverUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 2:
                // groupId is bound as given, with no nullif, so group ids come from the entity.
                return "INSERT OR REPLACE INTO `book_groups` (`groupId`,`groupName`,`icon`,`order`,`isDeferred`,`bookSort`) VALUES (?,?,?,?,?,?)";
            case 3:
                return "INSERT OR REPLACE INTO `highlights` (`time`,`bookName`,`bookAuthor`,`chapterIndex`,`chapterPos`,`chapterPosEnd`,`chapterName`,`bookText`,`style`,`note`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            case 4:
                // Five columns. The url is bound first and isVolume is stored as 1 or 0.
                return "INSERT OR REPLACE INTO `chapters` (`url`,`title`,`bookUrl`,`index`,`isVolume`) VALUES (?,?,?,?,?)";
            case 5:
                return "INSERT OR REPLACE INTO `bookmarks` (`time`,`bookName`,`bookAuthor`,`chapterIndex`,`chapterPos`,`chapterName`,`bookText`,`content`) VALUES (?,?,?,?,?,?,?,?)";
            case 6:
                // A key/value pair. With OR REPLACE, saving an existing key overwrites its value.
                return "INSERT OR REPLACE INTO `caches` (`key`,`value`) VALUES (?,?)";
            case 7:
                // The cookies row carries a single column, url.
                return "INSERT OR REPLACE INTO `cookies` (`url`) VALUES (?)";
            case 8:
                return "INSERT OR REPLACE INTO `dictRules` (`name`,`urlRule`,`showRule`,`enabled`,`sortNumber`) VALUES (?,?,?,?,?)";
            case 9:
                // Example: an entity with id 0 binds nullif(0, 0), which is NULL, so the table
                // numbers the row itself. An entity with id 5 keeps 5 and, through OR REPLACE,
                // overwrites row 5.
                return "INSERT OR REPLACE INTO `exploreContainers` (`id`,`sourceUrl`,`sourceName`,`kindTitle`,`kindUrl`,`kindTitles`,`kindUrls`,`customTitle`,`style`,`listCount`,`sortOrder`,`enabled`,`groupName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
            case 10:
                // Uses the same nullif form as kind 9: a rule with id 0 is stored under a new id,
                // and any other id replaces its row.
                return "INSERT OR REPLACE INTO `highlightRules` (`id`,`name`,`pattern`,`isRegex`,`scope`,`isEnabled`,`style`,`sortOrder`,`timeoutMillisecond`,`group`,`applyToTitle`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            case 11:
                // The id here is bound as given, without nullif, so an entity with id 0 is written
                // with the id 0.
                return "INSERT OR REPLACE INTO `httpTTS` (`id`,`name`,`url`,`contentType`,`concurrentRate`,`loginUrl`,`loginUi`,`header`,`jsLib`,`enabledCookieJar`,`loginCheckJs`,`pauseDuration`,`lastUpdateTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 13:
                // Three columns: deviceId, bookUrl and readTime.
                return "INSERT OR REPLACE INTO `readRecord` (`deviceId`,`bookUrl`,`readTime`) VALUES (?,?,?)";
            case 16:
                return "INSERT OR REPLACE INTO `rssReadRecords` (`record`) VALUES (?)";
            case 18:
                // Thirteen columns. sourceUrl and sourceName are bound directly, and the rest
                // except enabled may be NULL.
                return "INSERT OR REPLACE INTO `rssSources` (`sourceUrl`,`sortUrl`,`enabled`,`sourceName`,`ruleArticles`,`ruleNextPage`,`ruleTitle`,`rulePubDate`,`ruleDescription`,`ruleImage`,`ruleLink`,`ruleContent`,`variable`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 19:
                return "INSERT OR REPLACE INTO `rssStars` (`origin`,`link`,`title`,`group`,`pubDate`,`image`,`starTime`) VALUES (?,?,?,?,?,?,?)";
            case 20:
                return "INSERT OR REPLACE INTO `ruleSubs` (`name`,`url`,`type`) VALUES (?,?,?)";
            case 21:
                // Eighteen columns with bookUrl first; bindSearchBook fills them in this order.
                return "INSERT OR REPLACE INTO `searchBooks` (`bookUrl`,`origin`,`originName`,`type`,`name`,`author`,`kind`,`coverUrl`,`intro`,`wordCount`,`latestChapterTitle`,`tocUrl`,`time`,`variable`,`originOrder`,`chapterWordCountText`,`chapterWordCount`,`respondTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                // Reached for 12, 14, 15, 17 and every value outside the listed cases, negatives
                // included.
                throw unknownKind(this.kind);
        }
    }

    @Override
    public final void a(f9.c_2 statement, Object entity) {
        // Binds with this instance's kind, the same kind b() used, so the statement and the
        // bindings match.
        bindColumns(this.kind, statement, entity);
    }

    /**
     * Binds the entity's columns from index 1 in the order of kind's INSERT statement (the update
     * statements of BookSaveTask set them in the same order).
     */
    static void bindColumns(int kind, androidx.sqlite.SQLiteStatement statement, Object entity) {
        // Each case casts the entity to its kind's class. An entity of another class fails with
        // ClassCastException before anything is bound.
        switch (kind) {
            case 0: {
                // Booleans are stored as 1 or 0. The id, name and script are bound with bindText
                // directly, and the remaining text columns go through text().
                AutoTaskRule rule = (AutoTaskRule) entity;
                statement.bindText(1, rule.getTaskId());
                statement.bindText(2, rule.getRuleName());
                statement.bindLong(3, rule.isEnabled() ? 1L : 0L);
                text(statement, 4, rule.getCron());
                text(statement, 5, rule.getLoginUrl());
                text(statement, 6, rule.getLoginUi());
                text(statement, 7, rule.getLoginCheckJs());
                text(statement, 8, rule.getComment());
                statement.bindText(9, rule.getScript());
                text(statement, 10, rule.getHeader());
                text(statement, 11, rule.getJsLib());
                text(statement, 12, rule.getConcurrentRate());
                statement.bindLong(13, rule.getEnabledCookieJar() ? 1L : 0L);
                // lastRunAt and sortOrder are bound as numbers as given, with no null handling.
                statement.bindLong(14, rule.getLastRunAt());
                text(statement, 15, rule.getLastResult());
                text(statement, 16, rule.getLastError());
                text(statement, 17, rule.getLastLog());
                statement.bindLong(18, rule.getSortOrder());
                return;
            }
            case 1: {
                // Indexes 1 to 19 follow the books statement. Only coverUrl, latestChapterTitle,
                // customIntro and customCoverUrl may be NULL.
                Book book = (Book) entity;
                statement.bindText(1, book.getBookUrl());
                statement.bindText(2, book.getTocUrl());
                statement.bindText(3, book.getOrigin());
                statement.bindText(4, book.getOriginName());
                statement.bindText(5, book.getName());
                statement.bindText(6, book.getAuthor());
                text(statement, 7, book.getCoverUrl());
                statement.bindLong(8, book.getType());
                statement.bindLong(9, book.getDurChapterIndex());
                // The time columns are bound as longs as given. They are read back with getLong in
                // BookDao.query.
                statement.bindLong(10, book.getDurChapterTime());
                statement.bindLong(11, book.getLatestChapterTime());
                statement.bindLong(12, book.getTotalChapterNum());
                statement.bindLong(13, book.getOrder());
                statement.bindLong(14, book.getLastCheckTime());
                statement.bindLong(15, book.getSyncTime());
                // group is bound as a number; BookDao.query restores it through setGroup.
                statement.bindLong(16, book.getGroup());
                text(statement, 17, book.getLatestChapterTitle());
                text(statement, 18, book.getCustomIntro());
                text(statement, 19, book.getCustomCoverUrl());
                return;
            }
            case 2: {
                BookGroup group = (BookGroup) entity;
                // The id the entity holds is bound as given; the book_groups statement has no
                // nullif.
                statement.bindLong(1, group.getGroupId());
                statement.bindText(2, group.getGroupName());
                text(statement, 3, group.getIcon());
                statement.bindLong(4, group.getOrder());
                // isDeferred is stored as 1 when true and 0 when false.
                statement.bindLong(5, group.isDeferred() ? 1L : 0L);
                statement.bindLong(6, group.getBookSort());
                return;
            }
            case 3:
                // The ten highlight columns are bound in a helper, with time at index 1.
                bindHighlight(statement, (BookHighlight) entity);
                return;
            case 4: {
                BookChapter chapter = (BookChapter) entity;
                // All five chapter columns are required. isVolume becomes 1 or 0.
                statement.bindText(1, chapter.getUrl());
                statement.bindText(2, chapter.getTitle());
                statement.bindText(3, chapter.getBookUrl());
                statement.bindLong(4, chapter.getIndex());
                statement.bindLong(5, chapter.isVolume() ? 1L : 0L);
                return;
            }
            case 5: {
                Bookmark bookmark = (Bookmark) entity;
                // time comes first, matching the bookmarks statement. Every text column here is
                // bound directly.
                statement.bindLong(1, bookmark.getTime());
                statement.bindText(2, bookmark.getBookName());
                statement.bindText(3, bookmark.getBookAuthor());
                statement.bindLong(4, bookmark.getChapterIndex());
                statement.bindLong(5, bookmark.getChapterPos());
                statement.bindText(6, bookmark.getChapterName());
                statement.bindText(7, bookmark.getBookText());
                statement.bindText(8, bookmark.getContent());
                return;
            }
            case 6: {
                Cache cache = (Cache) entity;
                statement.bindText(1, cache.getKey());
                // The value may be NULL, so a key can be stored with no value.
                text(statement, 2, cache.getValue());
                return;
            }
            case 7:
                // The only placeholder is the url.
                statement.bindText(1, ((Cookie) entity).getUrl());
                return;
            case 8: {
                DictRule rule = (DictRule) entity;
                statement.bindText(1, rule.getName());
                statement.bindText(2, rule.getUrlRule());
                statement.bindText(3, rule.getShowRule());
                // Example: enabled true binds 1, and false binds 0.
                statement.bindLong(4, rule.getEnabled() ? 1L : 0L);
                statement.bindLong(5, rule.getSortNumber());
                return;
            }
            case 9: {
                ExploreContainer container = (ExploreContainer) entity;
                // The id is bound as a number. Because kind 9's statement wraps it in nullif, an
                // id of 0 here becomes a new row id.
                statement.bindLong(1, container.getId());
                statement.bindText(2, container.getSourceUrl());
                statement.bindText(3, container.getSourceName());
                statement.bindText(4, container.getKindTitle());
                statement.bindText(5, container.getKindUrl());
                statement.bindText(6, container.getKindTitles());
                statement.bindText(7, container.getKindUrls());
                // customTitle is the only column of this kind that may be NULL.
                text(statement, 8, container.getCustomTitle());
                statement.bindLong(9, container.getStyle());
                statement.bindLong(10, container.getListCount());
                statement.bindLong(11, container.getSortOrder());
                statement.bindLong(12, container.getEnabled() ? 1L : 0L);
                statement.bindText(13, container.getGroupName());
                return;
            }
            case 10:
                // The eleven columns are bound in bindHighlightRule, with the id first.
                bindHighlightRule(statement, (HighlightRule) entity);
                return;
            case 11:
                // Bound in bindHttpTts, which keeps a null cookie-jar flag as NULL.
                bindHttpTts(statement, (HttpTTS) entity);
                return;
            case 13: {
                ReadRecord record = (ReadRecord) entity;
                // The three readRecord columns are all required.
                statement.bindText(1, record.getDeviceId());
                statement.bindText(2, record.getBookUrl());
                statement.bindLong(3, record.getReadTime());
                return;
            }
            case 16:
                // rssReadRecords has one column, record.
                statement.bindText(1, ((RssReadRecord) entity).getRecord());
                return;
            case 18: {
                RssSource source = (RssSource) entity;
                // sourceUrl, enabled and sourceName are required; the rule columns and variable
                // may be NULL.
                statement.bindText(1, source.getSourceUrl());
                text(statement, 2, source.getSortUrl());
                statement.bindLong(3, source.getEnabled() ? 1L : 0L);
                statement.bindText(4, source.getSourceName());
                text(statement, 5, source.getRuleArticles());
                text(statement, 6, source.getRuleNextPage());
                text(statement, 7, source.getRuleTitle());
                text(statement, 8, source.getRulePubDate());
                text(statement, 9, source.getRuleDescription());
                text(statement, 10, source.getRuleImage());
                text(statement, 11, source.getRuleLink());
                text(statement, 12, source.getRuleContent());
                text(statement, 13, source.getVariable());
                return;
            }
            case 19: {
                RssStar star = (RssStar) entity;
                // Four text columns are required; pubDate and image may be NULL; starTime comes
                // last.
                statement.bindText(1, star.getOrigin());
                statement.bindText(2, star.getLink());
                statement.bindText(3, star.getTitle());
                statement.bindText(4, star.getGroup());
                text(statement, 5, star.getPubDate());
                text(statement, 6, star.getImage());
                statement.bindLong(7, star.getStarTime());
                return;
            }
            case 20: {
                RuleSub sub = (RuleSub) entity;
                // Name, url and the numeric type fill the three ruleSubs columns.
                statement.bindText(1, sub.getName());
                statement.bindText(2, sub.getUrl());
                statement.bindLong(3, sub.getType());
                return;
            }
            case 21:
                // The eighteen search-book columns are bound in bindSearchBook.
                bindSearchBook(statement, (SearchBook) entity);
                return;
            default:
                // Reached for the same kinds that b() rejects, so each unsupported kind fails in
                // both methods.
                throw unknownKind(kind);
        }
    }

    /**
     * The exception is returned rather than thrown, so each caller can write `throw
     * unknownKind(...)` and the compiler sees that branch end without a return value.
     */
    private static IllegalStateException unknownKind(int kind) {
        return new IllegalStateException("No insert adapter of kind " + kind);
    }

    /** Binds text, or NULL when value is null. */
    private static void text(androidx.sqlite.SQLiteStatement statement, int index, String value) {
        // A null value is stored as SQL NULL instead of reaching bindText.
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindText(index, value);
        }
    }

    /** The ten highlight columns, time first, from index 1. */
    private static void bindHighlight(androidx.sqlite.SQLiteStatement statement, BookHighlight highlight) {
        // Time at index 1 and the two chapter positions at 5 and 6. The style and note are bound
        // with bindText directly.
        statement.bindLong(1, highlight.getTime());
        statement.bindText(2, highlight.getBookName());
        statement.bindText(3, highlight.getBookAuthor());
        statement.bindLong(4, highlight.getChapterIndex());
        statement.bindLong(5, highlight.getChapterPos());
        statement.bindLong(6, highlight.getChapterPosEnd());
        statement.bindText(7, highlight.getChapterName());
        statement.bindText(8, highlight.getBookText());
        statement.bindText(9, highlight.getStyle());
        statement.bindText(10, highlight.getNote());
    }

    /** The eleven highlight-rule columns, id first, from index 1. */
    private static void bindHighlightRule(androidx.sqlite.SQLiteStatement statement, HighlightRule rule) {
        // With kind 10's statement, an id of 0 here makes the table assign a new id.
        statement.bindLong(1, rule.getId());
        statement.bindText(2, rule.getName());
        statement.bindText(3, rule.getPattern());
        // isRegex, isEnabled and applyToTitle are each stored as 1 or 0.
        statement.bindLong(4, rule.isRegex() ? 1L : 0L);
        // scope and group are the nullable text columns of a highlight rule.
        text(statement, 5, rule.getScope());
        statement.bindLong(6, rule.isEnabled() ? 1L : 0L);
        statement.bindText(7, rule.getStyle());
        statement.bindLong(8, rule.getSortOrder());
        statement.bindLong(9, rule.getTimeoutMillisecond());
        text(statement, 10, rule.getGroup());
        statement.bindLong(11, rule.getApplyToTitle() ? 1L : 0L);
    }

    /** The thirteen httpTTS columns, id first, from index 1; enabledCookieJar keeps null apart from false. */
    private static void bindHttpTts(androidx.sqlite.SQLiteStatement statement, HttpTTS tts) {
        // The id is bound as given, since the httpTTS statement has no nullif.
        statement.bindLong(1, tts.getId());
        statement.bindText(2, tts.getName());
        statement.bindText(3, tts.getUrl());
        text(statement, 4, tts.getContentType());
        text(statement, 5, tts.getConcurrentRate());
        text(statement, 6, tts.getLoginUrl());
        text(statement, 7, tts.getLoginUi());
        text(statement, 8, tts.getHeader());
        text(statement, 9, tts.getJsLib());
        // The Boolean is checked before use because unboxing a null in the conditional would throw
        // NullPointerException. Example: null binds NULL, TRUE binds 1, and FALSE binds 0.
        Boolean cookieJar = tts.getEnabledCookieJar();
        if (cookieJar == null) {
            statement.bindNull(10);
        } else {
            statement.bindLong(10, cookieJar ? 1L : 0L);
        }
        text(statement, 11, tts.getLoginCheckJs());
        // pauseDuration and lastUpdateTime are bound as numbers, filling the last two
        // placeholders.
        statement.bindLong(12, tts.getPauseDuration());
        statement.bindLong(13, tts.getLastUpdateTime());
    }

    /** The eighteen searchBooks columns, bookUrl first, from index 1. */
    private static void bindSearchBook(androidx.sqlite.SQLiteStatement statement, SearchBook book) {
        // bookUrl, origin, originName, name, author and tocUrl are bound directly; the other text
        // columns may be NULL.
        statement.bindText(1, book.getBookUrl());
        statement.bindText(2, book.getOrigin());
        statement.bindText(3, book.getOriginName());
        statement.bindLong(4, book.getType());
        statement.bindText(5, book.getName());
        statement.bindText(6, book.getAuthor());
        text(statement, 7, book.getKind());
        text(statement, 8, book.getCoverUrl());
        text(statement, 9, book.getIntro());
        text(statement, 10, book.getWordCount());
        text(statement, 11, book.getLatestChapterTitle());
        statement.bindText(12, book.getTocUrl());
        // time, originOrder, chapterWordCount and respondTime are numbers, at indexes 13, 15, 17
        // and 18.
        statement.bindLong(13, book.getTime());
        text(statement, 14, book.getVariable());
        statement.bindLong(15, book.getOriginOrder());
        text(statement, 16, book.getChapterWordCountText());
        statement.bindLong(17, book.getChapterWordCount());
        statement.bindLong(18, book.getRespondTime());
    }
}
