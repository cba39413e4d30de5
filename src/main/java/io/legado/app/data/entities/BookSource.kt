/*
 * Holds one book source's settings, scripts and rule objects, and serves as a BaseSource whose
 * cache key is its URL. Login headers and login values are therefore stored per source address. A
 * secondary constructor builds an instance from a value for every field plus two bit masks. It
 * starts from the defaults of the no-argument constructor and then copies only the values whose
 * bit is clear. The nested Converters maps each rule object to its JSON text and back, passing
 * null through unchanged in both directions.
 */
package io.legado.app.data.entities

import io.legado.app.data.entities.rule.BookInfoRule
import io.legado.app.data.entities.rule.ContentRule
import io.legado.app.data.entities.rule.ExploreRule
import io.legado.app.data.entities.rule.ReviewRule
import io.legado.app.data.entities.rule.SearchRule
import io.legado.app.data.entities.rule.TocRule

/**
 * A book source, row of the `book_sources` table, keyed by [bookSourceUrl]. The constructor
 * order is the column order of the insert statement; the rule objects are stored as JSON text
 * through [Converters].
 */
data class BookSource(
    var bookSourceUrl: String = "",
    var bookSourceName: String = "",
    var bookSourceGroup: String? = null,
    var bookSourceType: Int = 0,
    var bookUrlPattern: String? = null,
    var customOrder: Int = 0,
    var enabled: Boolean = true,
    var enabledExplore: Boolean = true,
    var jsLib: String? = null,
    /** Null means "not set", kept apart from false. */
    var enabledCookieJar: Boolean? = null,
    var concurrentRate: String? = null,
    override var header: String? = null,
    override var loginUrl: String? = null,
    override var loginUi: String? = null,
    var loginCheckJs: String? = null,
    var coverDecodeJs: String? = null,
    var bookSourceComment: String? = null,
    var variableComment: String? = null,
    var lastUpdateTime: Long = 0L,
    var respondTime: Long = 0L,
    var weight: Int = 0,
    var exploreUrl: String? = null,
    var exploreScreen: String? = null,
    var ruleExplore: ExploreRule? = null,
    var searchUrl: String? = null,
    var ruleSearch: SearchRule? = null,
    var ruleBookInfo: BookInfoRule? = null,
    var ruleToc: TocRule? = null,
    var ruleContent: ContentRule? = null,
    var eventListener: Boolean = false,
    var customButton: Boolean = false,
    var ruleReview: ReviewRule? = null,
    var mainJs: String? = null,
) : BookSourceContract {

    /**
     * The constructor shape Java callers use for "all defaults except the values whose bit is
     * clear": bit i of [mask0] (i < 32) or of [mask1] (i - 32) set means parameter i keeps its
     * default, as with Kotlin's own default arguments. [marker] is not read.
     */
    constructor(
        bookSourceUrl: String?, bookSourceName: String?, bookSourceGroup: String?,
        bookSourceType: Int, bookUrlPattern: String?, customOrder: Int, enabled: Boolean,
        enabledExplore: Boolean, jsLib: String?, enabledCookieJar: Boolean?,
        concurrentRate: String?, header: String?, loginUrl: String?, loginUi: String?,
        loginCheckJs: String?, coverDecodeJs: String?, bookSourceComment: String?,
        variableComment: String?, lastUpdateTime: Long, respondTime: Long, weight: Int,
        exploreUrl: String?, exploreScreen: String?, ruleExplore: ExploreRule?,
        searchUrl: String?, ruleSearch: SearchRule?, ruleBookInfo: BookInfoRule?,
        ruleToc: TocRule?, ruleContent: ContentRule?, eventListener: Boolean,
        customButton: Boolean, ruleReview: ReviewRule?, mainJs: String?,
        mask0: Int, mask1: Int, marker: Any?,
    ) : this() {
        // Parameters 0 to 31 are read from mask0 and parameter 32 from mask1, and a clear bit
        // means the value was supplied. For example, with mask0 = 5 (binary 101), given(0) is 5
        // and 1 = 1, so false, and the default stays. given(1) is 5 and 2 = 0, so true, and the
        // value is copied.
        fun given(i: Int): Boolean =
            if (i < 32) (mask0 and (1 shl i)) == 0 else (mask1 and (1 shl (i - 32))) == 0
        // bookSourceUrl and bookSourceName are non-null Strings, so a null passed with a clear bit
        // throws IllegalArgumentException naming the parameter. With the bit set, the null is
        // ignored and the empty default stays.
        if (given(0)) this.bookSourceUrl = requireNotNull(bookSourceUrl) { "bookSourceUrl" }
        if (given(1)) this.bookSourceName = requireNotNull(bookSourceName) { "bookSourceName" }
        // Nullable fields take the passed value as is, so a supplied null replaces the default.
        if (given(2)) this.bookSourceGroup = bookSourceGroup
        // Primitive fields are copied whenever their bit is clear, so a supplied 0 or false
        // overwrites the default just like any other value.
        if (given(3)) this.bookSourceType = bookSourceType
        if (given(4)) this.bookUrlPattern = bookUrlPattern
        if (given(5)) this.customOrder = customOrder
        if (given(6)) this.enabled = enabled
        if (given(7)) this.enabledExplore = enabledExplore
        if (given(8)) this.jsLib = jsLib
        // A supplied null here keeps enabledCookieJar at "not set", which is kept distinct from
        // false.
        if (given(9)) this.enabledCookieJar = enabledCookieJar
        if (given(10)) this.concurrentRate = concurrentRate
        // header, loginUrl and loginUi override BaseSource, so these three values are what its
        // login and header methods later read through this source.
        if (given(11)) this.header = header
        if (given(12)) this.loginUrl = loginUrl
        if (given(13)) this.loginUi = loginUi
        if (given(14)) this.loginCheckJs = loginCheckJs
        if (given(15)) this.coverDecodeJs = coverDecodeJs
        if (given(16)) this.bookSourceComment = bookSourceComment
        if (given(17)) this.variableComment = variableComment
        if (given(18)) this.lastUpdateTime = lastUpdateTime
        if (given(19)) this.respondTime = respondTime
        if (given(20)) this.weight = weight
        if (given(21)) this.exploreUrl = exploreUrl
        if (given(22)) this.exploreScreen = exploreScreen
        // The rule objects are stored by reference as passed, with no copy made here.
        if (given(23)) this.ruleExplore = ruleExplore
        if (given(24)) this.searchUrl = searchUrl
        if (given(25)) this.ruleSearch = ruleSearch
        if (given(26)) this.ruleBookInfo = ruleBookInfo
        if (given(27)) this.ruleToc = ruleToc
        if (given(28)) this.ruleContent = ruleContent
        if (given(29)) this.eventListener = eventListener
        if (given(30)) this.customButton = customButton
        if (given(31)) this.ruleReview = ruleReview
        // mainJs is the only parameter beyond the first 32, so it is the only one that reads bit 0
        // of mask1.
        if (given(32)) this.mainJs = mainJs
    }

    /** The source is stored and debugged under its URL. */
    override val key: String
        get() = bookSourceUrl

    /** Turns the rule objects into the JSON text stored in their columns, and back. */
    class Converters {
        /**
         * A null rule gives a null column; otherwise the column holds whatever the rule's toJson
         * returns, turned into text. The five converters below follow the same pattern for their
         * own rule types.
         */
        fun exploreRuleToString(rule: ExploreRule?): String? = rule?.toJson()?.toString()
        fun searchRuleToString(rule: SearchRule?): String? = rule?.toJson()?.toString()
        fun bookInfoRuleToString(rule: BookInfoRule?): String? = rule?.toJson()?.toString()
        fun tocRuleToString(rule: TocRule?): String? = rule?.toJson()?.toString()
        fun contentRuleToString(rule: ContentRule?): String? = rule?.toJson()?.toString()
        fun reviewRuleToString(rule: ReviewRule?): String? = rule?.toJson()?.toString()

        /**
         * A null column gives a null rule without calling fromJson. Any other text, even blank
         * text, is handed to the rule type's own fromJson, and the converters below do the same
         * for their types.
         */
        fun stringToExploreRule(json: String?): ExploreRule? = json?.let { ExploreRule.fromJson(it) }
        fun stringToSearchRule(json: String?): SearchRule? = json?.let { SearchRule.fromJson(it) }
        fun stringToBookInfoRule(json: String?): BookInfoRule? = json?.let { BookInfoRule.fromJson(it) }
        fun stringToTocRule(json: String?): TocRule? = json?.let { TocRule.fromJson(it) }
        fun stringToContentRule(json: String?): ContentRule? = json?.let { ContentRule.fromJson(it) }
        fun stringToReviewRule(json: String?): ReviewRule? = json?.let { ReviewRule.fromJson(it) }
    }
}
