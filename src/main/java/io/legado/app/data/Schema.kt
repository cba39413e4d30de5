/*
 * Supplies the SQL that builds the database: AppDatabase hands createStatements to its
 * RoomDatabase base when it is constructed, and its onCreate runs txtTocRuleInsert with
 * txtTocRuleValues bound in. The DAOs in io.legado.app.data.dao read columns by position from
 * their own SELECT text, so the names here and in that SQL must change together. Column defaults
 * only fill values that an INSERT leaves out.
 */
package io.legado.app.data

/**
 * The database tables of the entities in io.legado.app.data.entities (and
 * app.autotask.AutoTaskRule), one statement each, in creation order, and the row the TXT TOC rule
 * table starts with (an INSERT and its bound values, which [AppDatabase] runs when the file is new).
 * Column names are the ones the DAO code reads and writes; booleans are INTEGER 0/1, and a Kotlin
 * nullable field is a column without NOT NULL. Tables are keyed where the DAO code looks rows up or replaces them.
 */
object Schema {
    /**
     * Order matters: the book_sources_part view selects from book_sources, so it must come after
     * it. Every statement uses IF NOT EXISTS, so a table already in the file is left as it is, and
     * a column added here never reaches an existing table. Names such as `order`, `group` and
     * `index` are SQL keywords, so they are backquoted here and in the DAO SQL. In the view, each
     * has… flag is 0 when the column is NULL or holds only spaces; SQLite's trim strips spaces
     * only, so a value of just tabs counts as present.
     */
    val createStatements: List<String> = listOf(
        """CREATE TABLE IF NOT EXISTS `books` (
            `bookUrl` TEXT NOT NULL, `tocUrl` TEXT NOT NULL DEFAULT '', `origin` TEXT NOT NULL,
            `originName` TEXT NOT NULL, `name` TEXT NOT NULL, `author` TEXT NOT NULL,
            `coverUrl` TEXT, `type` INTEGER NOT NULL DEFAULT 0,
            `durChapterIndex` INTEGER NOT NULL DEFAULT 0, `durChapterTime` INTEGER NOT NULL DEFAULT 0,
            `latestChapterTime` INTEGER NOT NULL DEFAULT 0, `totalChapterNum` INTEGER NOT NULL DEFAULT 0,
            `order` INTEGER NOT NULL DEFAULT 0, `lastCheckTime` INTEGER NOT NULL DEFAULT 0,
            `syncTime` INTEGER NOT NULL DEFAULT 0,
            `group` INTEGER NOT NULL DEFAULT 0, `latestChapterTitle` TEXT, `customIntro` TEXT, `customCoverUrl` TEXT,
            PRIMARY KEY(`bookUrl`))""",
        """CREATE TABLE IF NOT EXISTS `chapters` (
            `url` TEXT NOT NULL, `title` TEXT NOT NULL, `bookUrl` TEXT NOT NULL,
            `index` INTEGER NOT NULL, `isVolume` INTEGER NOT NULL DEFAULT 0,
            PRIMARY KEY(`bookUrl`, `index`))""",
        """CREATE TABLE IF NOT EXISTS `book_sources` (
            `bookSourceUrl` TEXT NOT NULL, `bookSourceName` TEXT NOT NULL, `bookSourceGroup` TEXT,
            `bookSourceType` INTEGER NOT NULL, `bookUrlPattern` TEXT, `customOrder` INTEGER NOT NULL,
            `enabled` INTEGER NOT NULL, `enabledExplore` INTEGER NOT NULL, `jsLib` TEXT,
            `enabledCookieJar` INTEGER, `concurrentRate` TEXT, `header` TEXT, `loginUrl` TEXT,
            `loginUi` TEXT, `loginCheckJs` TEXT, `coverDecodeJs` TEXT, `bookSourceComment` TEXT,
            `variableComment` TEXT, `lastUpdateTime` INTEGER NOT NULL, `respondTime` INTEGER NOT NULL,
            `weight` INTEGER NOT NULL, `exploreUrl` TEXT, `exploreScreen` TEXT, `ruleExplore` TEXT,
            `searchUrl` TEXT, `ruleSearch` TEXT, `ruleBookInfo` TEXT, `ruleToc` TEXT,
            `ruleContent` TEXT, `eventListener` INTEGER NOT NULL, `customButton` INTEGER NOT NULL,
            `ruleReview` TEXT, `mainJs` TEXT,
            PRIMARY KEY(`bookSourceUrl`))""",
        """CREATE VIEW IF NOT EXISTS `book_sources_part` AS SELECT
            `bookSourceUrl`, `bookSourceName`, `bookSourceGroup`, `customOrder`, `enabled`,
            `enabledExplore`, (`loginUrl` IS NOT NULL AND trim(`loginUrl`) <> '') AS `hasLoginUrl`,
            `lastUpdateTime`, `respondTime`, `weight`,
            (`exploreUrl` IS NOT NULL AND trim(`exploreUrl`) <> '') AS `hasExploreUrl`,
            (`mainJs` IS NOT NULL AND trim(`mainJs`) <> '') AS `hasJs`
            FROM `book_sources`""",
        """CREATE TABLE IF NOT EXISTS `book_groups` (
            `groupId` INTEGER NOT NULL, `groupName` TEXT NOT NULL, `icon` TEXT,
            `order` INTEGER NOT NULL DEFAULT 0, `isDeferred` INTEGER NOT NULL DEFAULT 0,
            `bookSort` INTEGER NOT NULL DEFAULT 0,
            PRIMARY KEY(`groupId`))""",
        """CREATE TABLE IF NOT EXISTS `bookmarks` (
            `time` INTEGER NOT NULL, `bookName` TEXT NOT NULL, `bookAuthor` TEXT NOT NULL,
            `chapterIndex` INTEGER NOT NULL, `chapterPos` INTEGER NOT NULL,
            `chapterName` TEXT NOT NULL, `bookText` TEXT NOT NULL, `content` TEXT NOT NULL,
            PRIMARY KEY(`time`))""",
        """CREATE TABLE IF NOT EXISTS `highlights` (
            `time` INTEGER NOT NULL, `bookName` TEXT NOT NULL, `bookAuthor` TEXT NOT NULL,
            `chapterIndex` INTEGER NOT NULL, `chapterPos` INTEGER NOT NULL,
            `chapterPosEnd` INTEGER NOT NULL, `chapterName` TEXT NOT NULL,
            `bookText` TEXT NOT NULL, `style` TEXT NOT NULL, `note` TEXT NOT NULL,
            PRIMARY KEY(`time`))""",
        """CREATE TABLE IF NOT EXISTS `highlightRules` (
            `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL,
            `pattern` TEXT NOT NULL, `isRegex` INTEGER NOT NULL, `scope` TEXT,
            `isEnabled` INTEGER NOT NULL, `style` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL,
            `timeoutMillisecond` INTEGER NOT NULL, `group` TEXT, `applyToTitle` INTEGER NOT NULL)""",
        """CREATE TABLE IF NOT EXISTS `searchBooks` (
            `bookUrl` TEXT NOT NULL, `origin` TEXT NOT NULL, `originName` TEXT NOT NULL,
            `type` INTEGER NOT NULL, `name` TEXT NOT NULL, `author` TEXT NOT NULL, `kind` TEXT,
            `coverUrl` TEXT, `intro` TEXT, `wordCount` TEXT, `latestChapterTitle` TEXT,
            `tocUrl` TEXT NOT NULL, `time` INTEGER NOT NULL, `variable` TEXT,
            `originOrder` INTEGER NOT NULL, `chapterWordCountText` TEXT,
            `chapterWordCount` INTEGER NOT NULL, `respondTime` INTEGER NOT NULL,
            PRIMARY KEY(`bookUrl`))""",
        """CREATE TABLE IF NOT EXISTS `rssSources` (
            `sourceUrl` TEXT NOT NULL, `sortUrl` TEXT, `enabled` INTEGER NOT NULL,
            `sourceName` TEXT NOT NULL DEFAULT '', `ruleArticles` TEXT, `ruleNextPage` TEXT,
            `ruleTitle` TEXT, `rulePubDate` TEXT, `ruleDescription` TEXT, `ruleImage` TEXT,
            `ruleLink` TEXT, `ruleContent` TEXT, `variable` TEXT,
            PRIMARY KEY(`sourceUrl`))""",
        """CREATE TABLE IF NOT EXISTS `rssStars` (
            `origin` TEXT NOT NULL, `link` TEXT NOT NULL, `title` TEXT NOT NULL,
            `group` TEXT NOT NULL DEFAULT '', `pubDate` TEXT, `image` TEXT, `starTime` INTEGER NOT NULL DEFAULT 0,
            PRIMARY KEY(`origin`, `link`))""",
        """CREATE TABLE IF NOT EXISTS `rssArticles` (
            `origin` TEXT NOT NULL, `sort` TEXT NOT NULL, `order` INTEGER NOT NULL,
            `title` TEXT NOT NULL DEFAULT '', `link` TEXT NOT NULL DEFAULT '', `pubDate` TEXT,
            `description` TEXT, `image` TEXT)""",
        """CREATE TABLE IF NOT EXISTS `readRecord` (
            `deviceId` TEXT NOT NULL, `bookUrl` TEXT NOT NULL, `readTime` INTEGER NOT NULL DEFAULT 0,
            PRIMARY KEY(`deviceId`, `bookUrl`))""",
        """CREATE TABLE IF NOT EXISTS `searchKeywords` (
            `word` TEXT NOT NULL, `usage` INTEGER NOT NULL DEFAULT 1, `lastUseTime` INTEGER NOT NULL DEFAULT 0,
            PRIMARY KEY(`word`))""",
        """CREATE TABLE IF NOT EXISTS `httpTTS` (
            `id` INTEGER NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL, `contentType` TEXT,
            `concurrentRate` TEXT, `loginUrl` TEXT, `loginUi` TEXT, `header` TEXT, `jsLib` TEXT,
            `enabledCookieJar` INTEGER, `loginCheckJs` TEXT, `pauseDuration` INTEGER NOT NULL,
            `lastUpdateTime` INTEGER NOT NULL,
            PRIMARY KEY(`id`))""",
        """CREATE TABLE IF NOT EXISTS `dictRules` (
            `name` TEXT NOT NULL, `urlRule` TEXT NOT NULL, `showRule` TEXT NOT NULL,
            `enabled` INTEGER NOT NULL, `sortNumber` INTEGER NOT NULL,
            PRIMARY KEY(`name`))""",
        """CREATE TABLE IF NOT EXISTS `auto_task_rules` (
            `id` TEXT NOT NULL, `name` TEXT NOT NULL, `enable` INTEGER NOT NULL, `cron` TEXT,
            `loginUrl` TEXT, `loginUi` TEXT, `loginCheckJs` TEXT, `comment` TEXT,
            `script` TEXT NOT NULL, `header` TEXT, `jsLib` TEXT, `concurrentRate` TEXT,
            `enabledCookieJar` INTEGER NOT NULL, `lastRunAt` INTEGER NOT NULL, `lastResult` TEXT,
            `lastError` TEXT, `lastLog` TEXT, `sortOrder` INTEGER NOT NULL,
            PRIMARY KEY(`id`))""",
        """CREATE TABLE IF NOT EXISTS `exploreContainers` (
            `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sourceUrl` TEXT NOT NULL,
            `sourceName` TEXT NOT NULL, `kindTitle` TEXT NOT NULL, `kindUrl` TEXT NOT NULL,
            `kindTitles` TEXT NOT NULL, `kindUrls` TEXT NOT NULL, `customTitle` TEXT,
            `style` INTEGER NOT NULL, `listCount` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL,
            `enabled` INTEGER NOT NULL, `groupName` TEXT NOT NULL DEFAULT '')""",
        """CREATE TABLE IF NOT EXISTS `keyboardAssists` (
            `type` INTEGER NOT NULL, `key` TEXT NOT NULL, `value` TEXT NOT NULL,
            `serialNo` INTEGER NOT NULL,
            PRIMARY KEY(`type`, `key`))""",
        """CREATE TABLE IF NOT EXISTS `cookies` (
            `url` TEXT NOT NULL, `cookie` TEXT NOT NULL DEFAULT '',
            PRIMARY KEY(`url`))""",
        """CREATE TABLE IF NOT EXISTS `caches` (
            `key` TEXT NOT NULL, `value` TEXT,
            PRIMARY KEY(`key`))""",
        """CREATE TABLE IF NOT EXISTS `rssReadRecords` (
            `record` TEXT NOT NULL,
            PRIMARY KEY(`record`))""",
        """CREATE TABLE IF NOT EXISTS `servers` (
            `type` TEXT NOT NULL,
            PRIMARY KEY(`type`))""",
        """CREATE TABLE IF NOT EXISTS `ruleSubs` (
            `name` TEXT NOT NULL, `url` TEXT NOT NULL, `type` INTEGER NOT NULL,
            PRIMARY KEY(`url`))""",
        """CREATE TABLE IF NOT EXISTS `txtTocRules` (
            `id` INTEGER NOT NULL, `name` TEXT NOT NULL, `rule` TEXT NOT NULL, `example` TEXT,
            `serialNumber` INTEGER NOT NULL, `enable` INTEGER NOT NULL, PRIMARY KEY(`id`))""",
        """CREATE TABLE IF NOT EXISTS `replace_rules` (
            `id` INTEGER NOT NULL, `name` TEXT NOT NULL, `group` TEXT, `pattern` TEXT NOT NULL,
            `replacement` TEXT NOT NULL, `scope` TEXT, `isEnabled` INTEGER NOT NULL,
            `isRegex` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`id`))""",
    )

    /** The TXT TOC rule the `txtTocRules` table starts with: lines such as 第十二章 …, 第3回 … or Chapter 4 …. */
    const val txtTocRuleInsert = "INSERT INTO `txtTocRules` (`id`, `name`, `rule`, `example`, `serialNumber`, `enable`) VALUES (?, ?, ?, ?, ?, ?)"

    /**
     * The values bind in order to the six ? of txtTocRuleInsert: id 1, the name, the rule, the
     * example, serialNumber 0, and enable 1 (enabled). The rule allows leading spaces, tabs or
     * U+3000 before either alternative. Tracing "Chapter 12 Into the Woods": "Chapter", one space,
     * "12", then 15 more characters, which is within the 30 allowed before the end of the line, so
     * it matches. The same heading followed by 31 or more characters fails, because of the $
     * anchor.
     */
    val txtTocRuleValues = arrayOf<Any>(1, "第…章 / Chapter N", """^[ \t\u3000]*(第[0-9零〇一二两三四五六七八九十百千万]+[章节回卷].{0,30}|Chapter\s+\d+.{0,30})$""", "第一章 开始", 0, 1)
}
