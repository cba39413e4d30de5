package io.legado.app.data

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
import app.core.BookSourceDao
import app.core.BookDao
import app.core.ActionCallbackWrapper
import app.core.FileLruCache
import app.core.CacheDao
import app.core.ErrorHandlerWrapper
import app.core.ExploreContainerDao
import app.core.RssSourceDao
import app.core.ProducerHolder
import app.core.ReadRecordQuery
import app.core.DebugSession
import app.core.DictRuleBatch
import app.core.HighlightSession
import app.core.RuleSession
import app.core.ServerTypeConverter
import app.core.TtsHelper

/**
 * The app's database, created once by the app (App.onCreate) over the tables of [Schema]. Its DAOs
 * are the generated-style classes in app.core; callers reach it as [appDb], through
 * app.data.AppContext, or as AppDatabase.getInstance().
 */
class AppDatabase(context: Context?, name: String?) : RoomDatabase(context, name, Schema.createStatements) {

    override fun onCreate(db: SQLiteDatabase) = db.execSQL(Schema.txtTocRuleInsert, Schema.txtTocRuleValues)

    val bookSourceDao: BookSourceDao by lazy { BookSourceDao(this) }

    fun bookSourceDao(): BookSourceDao = bookSourceDao

    val bookDao: BookDao by lazy { BookDao(this) }

    fun bookDao(): BookDao = bookDao

    val searchBookDao: DebugSession by lazy { DebugSession(this) }

    val highlightRuleDao: RuleSession by lazy { RuleSession(this) }

    val bookHighlightDao: HighlightSession by lazy { HighlightSession(this) }

    val dictRuleDao: DictRuleBatch by lazy { DictRuleBatch(this) }

    val replaceRuleDao: io.legado.app.data.dao.ReplaceRuleDao by lazy { io.legado.app.data.dao.ReplaceRuleDao(this) }

    val txtTocRuleDao: io.legado.app.data.dao.TxtTocRuleDao by lazy { io.legado.app.data.dao.TxtTocRuleDao(this) }

    val serverDao: ServerTypeConverter by lazy { ServerTypeConverter(this) }

    val readRecordDao: ReadRecordQuery by lazy { ReadRecordQuery(this) }

    val cacheDao: CacheDao by lazy { CacheDao(this) }

    /** The caches DAO, as the source-cache code names it. */
    fun getSourceCacheDao(): CacheDao = cacheDao

    val cookieDao: ErrorHandlerWrapper by lazy { ErrorHandlerWrapper(this) }

    val rssReadRecordDao: ProducerHolder by lazy { ProducerHolder(this) }

    val rssSourceDao: RssSourceDao by lazy { RssSourceDao(this) }

    fun rssSourceDao(): RssSourceDao = rssSourceDao

    val rssStarDao: daos.RssStarDao by lazy { daos.RssStarDao(this) }

    val exploreContainerDao: ExploreContainerDao by lazy { ExploreContainerDao(this) }

    fun exploreContainerDao(): ExploreContainerDao = exploreContainerDao

    /** The explore-container DAO, as the MCP tools name it. */
    fun discoverContainerDao(): ExploreContainerDao = exploreContainerDao

    /** The explore-container DAO, as the MCP import tool names it. */
    fun dao(): ExploreContainerDao = exploreContainerDao
    /** The RSS articles DAO, as the source maintenance names it. */
    val rssEntryDao: app.core.RssEntryDao by lazy { app.core.RssEntryDao(this) }

    /** runInTransaction under its minified name. */
    fun n(body: Runnable) = runInTransaction(body)

    /** The rule-subscriptions DAO. */
    val ruleSubDao: FileLruCache by lazy { FileLruCache(this) }

    /** The book-groups DAO. */
    val groupDao: ActionCallbackWrapper by lazy { ActionCallbackWrapper(this) }

    /** The book groups' DAO, as app/legado/tasks/ExploreTask names it. */
    fun bookGroups(): ActionCallbackWrapper = groupDao

    /** The HTTP TTS engines DAO. */
    val httpTtsDao: TtsHelper by lazy { TtsHelper(this) }

    fun httpTtsDao(): TtsHelper = httpTtsDao

    /** The keyboard-assists DAO. */
    val keyboardAssistDao: app.core.KeyboardAssistDao by lazy { app.core.KeyboardAssistDao(this) }

    fun keyboardAssistDao(): app.core.KeyboardAssistDao = keyboardAssistDao

    /** The chapters DAO (the chapter part of the merged SignerCronetBridge, over this database). */
    val chapterDao: app.core.SignerCronetBridge by lazy { app.core.SignerCronetBridge().also { it.chapterDirectory = this } }

    /** The chapters DAO, as app/reader/ReadBookChapterCoroutine names it. */
    val signerBridge: app.core.SignerCronetBridge get() = chapterDao

    companion object {
        const val DATABASE_NAME = "legado.db"

        private var instance: AppDatabase? = null

        /** The database opened by [init]. */
        @JvmStatic
        fun getInstance(): AppDatabase = checkNotNull(instance) { "AppDatabase.init has not run" }

        /** Opens the app's database file; the app calls this once at start. */
        @JvmStatic
        fun init(context: Context) {
            instance = AppDatabase(context, DATABASE_NAME)
        }
    }
}

val appDb: AppDatabase
    get() = AppDatabase.getInstance()
