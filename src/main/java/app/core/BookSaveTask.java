/*
 * Gives Room's delete-or-update adapter one SQL text and one way of binding an entity for each
 * kind, across many entity tables. The inherited handleMultiple prepares the text from createQuery
 * and calls bind once for each entity. Both switches must therefore read the same kind and agree
 * on placeholder numbers. A delete binds only the key at 1. An update leaves its SET columns to
 * BookCacheTask.bindColumns and binds the WHERE key itself, at the number right after them.
 */
package app.core;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import app.autotask.AutoTaskRule;

import io.legado.app.data.entities.Book;
import io.legado.app.data.entities.BookGroup;
import io.legado.app.data.entities.BookHighlight;
import io.legado.app.data.entities.DictRule;
import io.legado.app.data.entities.ExploreContainer;
import io.legado.app.data.entities.HighlightRule;
import io.legado.app.data.entities.HttpTTS;
import io.legado.app.data.entities.RssSource;
import io.legado.app.data.entities.RssStar;
import io.legado.app.data.entities.RuleSub;
import io.legado.app.data.entities.SearchBook;
import io.legado.app.data.entities.Server;

/**
 * The delete and update adapters of the app's DAOs in one class (the app also names it
 * DeleteOrUpdateAdapter and UpdateAdapter, subclasses); kind picks the table and the statement.
 * A delete matches a row by its key; an update rewrites every column of the row with the same key
 * and aborts on a constraint error. handleAll and applyAll run the statement once per entity and
 * return the number of rows changed.
 *
 * <p>Kinds: 0 auto_task_rules delete; 1 books delete, 2 update; 3 book_groups delete, 4 update;
 * 5 highlights delete, 6 update; 7 dictRules delete, 8 update; 9 highlightRules delete, 10 update;
 * 11 exploreContainers delete, 12 update; 15 httpTTS delete; 20 rssSources delete, 21 update; 22 rssStars update; 23 ruleSubs delete,
 * 24 update; 25 searchBooks delete, 26 update; 29 servers delete. Any other kind has no statement
 * and fails with IllegalStateException when used.
 */
public class BookSaveTask extends EntityDeleteOrUpdateAdapter<Object> {
    /**
     * Final, so createQuery and bind, which are called separately, always switch on the same
     * value.
     */
    public final int kind;

    /**
     * Any int is accepted here; an unsupported kind only fails later, when the statement is built
     * or bound.
     */
    public BookSaveTask(int kind) {
        this.kind = kind;
    }

    /** Runs the statement for every entity of the array; the number of rows changed. */
    public final int handleAll(SQLiteConnection connection, Object[] entities) {
        // The inherited handleMultiple prepares createQuery's statement, then binds and runs it
        // for each entity; with an unknown kind createQuery throws before any entity is bound.
        return handleMultiple(connection, entities);
    }

    /** Same as handleAll. */
    public final int applyAll(SQLiteConnection connection, Object[] entities) {
        return handleMultiple(connection, entities);
    }

    @Override
    public final String createQuery() {
        // For each case, the number of placeholders in the text must match what bind fills for the
        // same kind.
        switch (this.kind) {
            case 0:
                return "DELETE FROM `auto_task_rules` WHERE `id` = ?";
            case 1:
                return "DELETE FROM `books` WHERE `bookUrl` = ?";
            case 2:
                // The key appears in SET and in WHERE with the same value from the entity, so the
                // row is found by the Book's current bookUrl: a stored url gets all 19 columns
                // overwritten (1 row changed), while an unknown one changes 0 rows.
                return "UPDATE OR ABORT `books` SET `bookUrl` = ?,`tocUrl` = ?,`origin` = ?,`originName` = ?,`name` = ?,`author` = ?,`coverUrl` = ?,`type` = ?,`durChapterIndex` = ?,`durChapterTime` = ?,`latestChapterTime` = ?,`totalChapterNum` = ?,`order` = ?,`lastCheckTime` = ?,`syncTime` = ?,`group` = ?,`latestChapterTitle` = ?,`customIntro` = ?,`customCoverUrl` = ? WHERE `bookUrl` = ?";
            case 3:
                return "DELETE FROM `book_groups` WHERE `groupId` = ?";
            case 4:
                return "UPDATE OR ABORT `book_groups` SET `groupId` = ?,`groupName` = ?,`icon` = ?,`order` = ?,`isDeferred` = ?,`bookSort` = ? WHERE `groupId` = ?";
            case 5:
                // Highlights are keyed by their time value, which bind supplies as a long.
                return "DELETE FROM `highlights` WHERE `time` = ?";
            case 6:
                return "UPDATE OR ABORT `highlights` SET `time` = ?,`bookName` = ?,`bookAuthor` = ?,`chapterIndex` = ?,`chapterPos` = ?,`chapterPosEnd` = ?,`chapterName` = ?,`bookText` = ?,`style` = ?,`note` = ? WHERE `time` = ?";
            case 7:
                return "DELETE FROM `dictRules` WHERE `name` = ?";
            case 8:
                return "UPDATE OR ABORT `dictRules` SET `name` = ?,`urlRule` = ?,`showRule` = ?,`enabled` = ?,`sortNumber` = ? WHERE `name` = ?";
            case 9:
                return "DELETE FROM `highlightRules` WHERE `id` = ?";
            case 10:
                return "UPDATE OR ABORT `highlightRules` SET `id` = ?,`name` = ?,`pattern` = ?,`isRegex` = ?,`scope` = ?,`isEnabled` = ?,`style` = ?,`sortOrder` = ?,`timeoutMillisecond` = ?,`group` = ?,`applyToTitle` = ? WHERE `id` = ?";
            case 11:
                return "DELETE FROM `exploreContainers` WHERE `id` = ?";
            case 12:
                return "UPDATE OR ABORT `exploreContainers` SET `id` = ?,`sourceUrl` = ?,`sourceName` = ?,`kindTitle` = ?,`kindUrl` = ?,`kindTitles` = ?,`kindUrls` = ?,`customTitle` = ?,`style` = ?,`listCount` = ?,`sortOrder` = ?,`enabled` = ?,`groupName` = ? WHERE `id` = ?";
            case 15:
                return "DELETE FROM `httpTTS` WHERE `id` = ?";
            case 20:
                return "DELETE FROM `rssSources` WHERE `sourceUrl` = ?";
            case 21:
                return "UPDATE OR ABORT `rssSources` SET `sourceUrl` = ?,`sortUrl` = ?,`enabled` = ?,`sourceName` = ?,`ruleArticles` = ?,`ruleNextPage` = ?,`ruleTitle` = ?,`rulePubDate` = ?,`ruleDescription` = ?,`ruleImage` = ?,`ruleLink` = ?,`ruleContent` = ?,`variable` = ? WHERE `sourceUrl` = ?";
            case 22:
                // The only two-column key: a star is matched by origin and link together, so bind
                // fills both placeholder 8 and placeholder 9.
                return "UPDATE OR ABORT `rssStars` SET `origin` = ?,`link` = ?,`title` = ?,`group` = ?,`pubDate` = ?,`image` = ?,`starTime` = ? WHERE `origin` = ? AND `link` = ?";
            case 23:
                return "DELETE FROM `ruleSubs` WHERE `url` = ?";
            case 24:
                // Here the key url is the second SET column, not the first; the WHERE key is still
                // placeholder 4.
                return "UPDATE OR ABORT `ruleSubs` SET `name` = ?,`url` = ?,`type` = ? WHERE `url` = ?";
            case 25:
                return "DELETE FROM `searchBooks` WHERE `bookUrl` = ?";
            case 26:
                return "UPDATE OR ABORT `searchBooks` SET `bookUrl` = ?,`origin` = ?,`originName` = ?,`type` = ?,`name` = ?,`author` = ?,`kind` = ?,`coverUrl` = ?,`intro` = ?,`wordCount` = ?,`latestChapterTitle` = ?,`tocUrl` = ?,`time` = ?,`variable` = ?,`originOrder` = ?,`chapterWordCountText` = ?,`chapterWordCount` = ?,`respondTime` = ? WHERE `bookUrl` = ?";
            case 29:
                // Deletes every row whose type column matches, not a single row chosen by id.
                return "DELETE FROM `servers` WHERE `type` = ?";
            default:
                // Kinds 13, 14, 16 to 19, 27, 28 and any value outside 0 to 29 end here, as soon
                // as Room asks for the statement.
                throw unknownKind();
        }
    }

    @Override
    public final void bind(SQLiteStatement statement, Object entity) {
        switch (this.kind) {
            case 0:
                // The single placeholder is the id column, filled from getTaskId as text.
                statement.bindText(1, ((AutoTaskRule) entity).getTaskId());
                return;
            case 1:
                statement.bindText(1, ((Book) entity).getBookUrl());
                return;
            case 2: {
                Book book = (Book) entity;
                BookCacheTask.bindColumns(1, statement, book);
                // The SET placeholders are left to BookCacheTask.bindColumns; the WHERE key is the
                // 20th, right after the 19 SET columns.
                statement.bindText(20, book.getBookUrl());
                return;
            }
            case 3:
                statement.bindLong(1, ((BookGroup) entity).getGroupId());
                return;
            case 4: {
                BookGroup group = (BookGroup) entity;
                BookCacheTask.bindColumns(2, statement, group);
                // Six SET columns, so the groupId key is placeholder 7, bound as a long.
                statement.bindLong(7, group.getGroupId());
                return;
            }
            case 5:
                statement.bindLong(1, ((BookHighlight) entity).getTime());
                return;
            case 6: {
                BookHighlight highlight = (BookHighlight) entity;
                BookCacheTask.bindColumns(3, statement, highlight);
                // Ten SET columns, so the time key goes to 11.
                statement.bindLong(11, highlight.getTime());
                return;
            }
            case 7:
                statement.bindText(1, ((DictRule) entity).getName());
                return;
            case 8: {
                DictRule rule = (DictRule) entity;
                BookCacheTask.bindColumns(8, statement, rule);
                // Five SET columns make the name key placeholder 6.
                statement.bindText(6, rule.getName());
                return;
            }
            case 9:
                statement.bindLong(1, ((HighlightRule) entity).getId());
                return;
            case 10: {
                HighlightRule rule = (HighlightRule) entity;
                BookCacheTask.bindColumns(10, statement, rule);
                // Eleven SET columns; the id key is 12.
                statement.bindLong(12, rule.getId());
                return;
            }
            case 11:
                statement.bindLong(1, ((ExploreContainer) entity).getId());
                return;
            case 12: {
                ExploreContainer container = (ExploreContainer) entity;
                BookCacheTask.bindColumns(9, statement, container);
                // Thirteen SET columns; the id key is 14.
                statement.bindLong(14, container.getId());
                return;
            }
            case 15:
                statement.bindLong(1, ((HttpTTS) entity).getId());
                return;
            case 20:
                statement.bindText(1, ((RssSource) entity).getSourceUrl());
                return;
            case 21: {
                RssSource source = (RssSource) entity;
                BookCacheTask.bindColumns(18, statement, source);
                // Thirteen SET columns here too, so sourceUrl is 14.
                statement.bindText(14, source.getSourceUrl());
                return;
            }
            case 22: {
                RssStar star = (RssStar) entity;
                BookCacheTask.bindColumns(19, statement, star);
                // Seven SET columns, then origin at 8 and link at 9, in the order the WHERE clause
                // names them.
                statement.bindText(8, star.getOrigin());
                statement.bindText(9, star.getLink());
                return;
            }
            case 23:
                statement.bindText(1, ((RuleSub) entity).getUrl());
                return;
            case 24: {
                RuleSub sub = (RuleSub) entity;
                BookCacheTask.bindColumns(20, statement, sub);
                // Three SET columns; url is the key at 4.
                statement.bindText(4, sub.getUrl());
                return;
            }
            case 25:
                statement.bindText(1, ((SearchBook) entity).getBookUrl());
                return;
            case 26: {
                SearchBook book = (SearchBook) entity;
                BookCacheTask.bindColumns(21, statement, book);
                // Eighteen SET columns; bookUrl is the key at 19.
                statement.bindText(19, book.getBookUrl());
                return;
            }
            case 29:
                // The type is stored as its constant's name.
                statement.bindText(1, ((Server) entity).getType().name());
                return;
            default:
                // The same error as in createQuery, so an unknown kind fails in whichever of the
                // two is called first.
                throw unknownKind();
        }
    }

    private IllegalStateException unknownKind() {
        // The message names the kind, so the failing adapter can be told apart from the others.
        return new IllegalStateException("No delete or update adapter of kind " + this.kind);
    }
}
