package io.legado.app.model.analyzeRule

import app.parse.JsonPaths
import app.query.ElementSelector
import app.query.JsonQuery
import app.query.RuleAnalyzer
import app.script.WrapFactory2
import app.script2.SetterHidingJavaObject
import com.raldabex.rhino.RhinoWrapFactory
import io.legado.app.data.entities.BaseSource
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookChapter
import io.legado.app.ui.login.SourceCallbackJsExtensions
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.htmlunit.corejs.javascript.Context
import org.htmlunit.corejs.javascript.ScriptableObject
import org.htmlunit.corejs.javascript.Undefined
import org.htmlunit.corejs.javascript.Wrapper
import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import org.jsoup.select.Elements
import xpath.XpathEvaluator
import xpath.XpathValue

/**
 * Runs a book source's rule strings over a page ([content]: HTML or JSON text, an element or a JSON
 * node). A rule is one of
 * - `@css:` or a plain rule: selector steps joined by `@` (jsoup CSS or `class.`/`tag.`/`id.`/`text.`
 *   with index suffixes, through [ElementSelector]); for a string the last step is the getter
 *   (`text`, `textNodes`, `ownText`, `html`, `all` or an attribute);
 * - `@json:` or a rule starting with `$`: JsonPath through [JsonQuery];
 * - `@xpath:` or a rule starting with `/`: XPath through [XpathEvaluator];
 * - `@js:code` (to the end) or `<js>code</js>`: a script given the result so far as `result`.
 * Parts joined by `&&` all count, `||` stops at the first that gives something, `%%` takes the
 * parts' items in turn ([RuleAnalyzer]); a trailing `##regex##replacement` edits each string.
 */
class AnalyzeRule(var ruleData: Any? = null, private val source: BaseSource? = null) {
    var content: Any? = null
        private set
    var baseUrl: String? = null
    var chapter: BookChapter? = null

    fun setContent(content: Any?, baseUrl: String? = null): AnalyzeRule {
        this.content = content
        if (baseUrl != null) this.baseUrl = baseUrl
        return this
    }

    /** The items (elements or JSON nodes) [rule] selects. */
    fun getElements(rule: String?): List<Any> {
        var result: Any? = content
        for ((js, text) in steps(rule ?: return emptyList())) {
            result = if (js) evalJS(text, result) else join(text, result, ::elements)
        }
        return when (result) {
            null -> emptyList()
            is List<*> -> result.filterNotNull()
            else -> listOf(result)
        }
    }

    /** The texts [rule] gives; [isUrl] resolves them against [baseUrl]. */
    fun getStringList(rule: String?, isUrl: Boolean = false): List<String> {
        if (rule.isNullOrBlank()) return emptyList()
        var result: Any? = content
        for ((js, text) in steps(rule)) {
            result = if (js) evalJS(text, (result as? List<*>)?.joinToString("\n") ?: result) else join(text, result, ::strings)
        }
        val list = when (result) {
            null -> emptyList()
            is List<*> -> result.filterNotNull().map { it.toString() }
            else -> listOf(result.toString())
        }
        return list.filter { it.isNotBlank() }.map { if (isUrl) absoluteUrl(it) else it }
    }

    /** The text [rule] gives, its parts joined by new lines; empty when it gives nothing. */
    fun getString(rule: String?, isUrl: Boolean = false): String {
        val list = getStringList(rule, isUrl)
        return if (isUrl) list.firstOrNull().orEmpty() else list.joinToString("\n")
    }

    /** Runs [js] in the sandbox with [result], this rule's book, chapter, source and base URL, and [jsExtensions] as `java`. */
    fun evalJS(js: String, result: Any? = null): Any? = runScript(
        js, mapOf("result" to result, "baseUrl" to baseUrl, "book" to ruleData, "chapter" to chapter, "source" to source, "java" to jsExtensions)
    )

    private fun absoluteUrl(url: String): String =
        baseUrl?.toHttpUrlOrNull()?.resolve(url.trim())?.toString() ?: url.trim()

    /** The rule cut into selector and script steps, in order. */
    private fun steps(rule: String): List<Pair<Boolean, String>> {
        val steps = ArrayList<Pair<Boolean, String>>()
        var rest = rule
        while (rest.isNotEmpty()) {
            val tag = rest.indexOf("<js>")
            val at = rest.indexOf("@js:")
            when {
                at >= 0 && (tag < 0 || at < tag) -> {
                    steps += false to rest.substring(0, at)
                    steps += true to rest.substring(at + 4)
                    rest = ""
                }
                tag >= 0 -> {
                    val end = rest.indexOf("</js>", tag).let { if (it < 0) rest.length else it }
                    steps += false to rest.substring(0, tag)
                    steps += true to rest.substring(tag + 4, end)
                    rest = rest.substring(minOf(rest.length, end + 5))
                }
                else -> {
                    steps += false to rest
                    rest = ""
                }
            }
        }
        return steps.filter { it.first || it.second.isNotBlank() }
    }

    /** Runs [one] over each `&&`/`||`/`%%` part of [rule] and joins what they give. */
    private fun join(rule: String, from: Any?, one: (String, Any?) -> List<Any>): List<Any> {
        val analyzer = RuleAnalyzer(rule, true)
        val parts = analyzer.splitRule("&&", "||", "%%")
        if (parts.size == 1) return one(parts[0], from)
        val results = ArrayList<List<Any>>()
        for (part in parts) {
            val list = one(part, from)
            if (list.isNotEmpty()) {
                results += list
                if (analyzer.separator == "||") break
            }
        }
        if (analyzer.separator != "%%") return results.flatten()
        val out = ArrayList<Any>()
        for (i in results.firstOrNull().orEmpty().indices) results.forEach { list -> list.getOrNull(i)?.let(out::add) }
        return out
    }

    private fun elements(rule: String, from: Any?): List<Any> {
        val (mode, text) = mode(rule)
        return when (mode) {
            "json" -> JsonQuery(jsonOf(from ?: return emptyList())).let { query ->
                // a path to one object (not a list) gives that object
                query.readList(text)?.filterNotNull().orEmpty().ifEmpty { listOfNotNull(runCatching { query.context.read<Any>(text) }.getOrNull()) }
            }
            "xpath" -> xpath(from, text).mapNotNull { it.value }
            else -> select(elementOf(from) ?: return emptyList(), text.split("@"))
        }
    }

    private fun strings(rule: String, from: Any?): List<Any> {
        val parts = rule.split("##")
        val (mode, text) = mode(parts[0])
        val list: List<String> = when {
            text.isBlank() -> listOf(textOf(from))
            mode == "json" -> JsonQuery(jsonOf(from ?: return emptyList())).readStrings(text).map { it.toString() }
            mode == "xpath" -> xpath(from, text).map { it.asString() }
            else -> {
                val steps = text.split("@")
                select(elementOf(from) ?: return emptyList(), steps.dropLast(1)).map { get(it, steps.last().trim()) }
            }
        }
        val regex = parts.getOrNull(1)?.takeIf { it.isNotEmpty() } ?: return list
        return list.map { it.replace(Regex(regex), parts.getOrElse(2) { "" }) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun xpath(from: Any?, rule: String): List<XpathValue> {
        val element = elementOf(from) ?: return emptyList()
        return XpathEvaluator(Elements(element)).evaluate(rule) as List<XpathValue>
    }

    private fun mode(rule: String): Pair<String, String> {
        val text = rule.trim()
        return when {
            text.startsWith("@css:", true) -> "css" to text.substring(5)
            text.startsWith("@json:", true) -> "json" to text.substring(6)
            text.startsWith("@xpath:", true) -> "xpath" to text.substring(7)
            text.startsWith("$") -> "json" to text
            text.startsWith("/") -> "xpath" to text
            else -> "css" to text
        }
    }

    private fun select(element: Element, steps: List<String>): List<Element> =
        steps.filter { it.isNotBlank() }.fold(listOf(element)) { found, step ->
            found.flatMap { ElementSelector().select(it, step) }
        }

    private fun get(element: Element, getter: String): String = when (getter) {
        "text" -> element.text()
        "ownText" -> element.ownText()
        "textNodes" -> element.textNodes().map { it.text().trim() }.filter { it.isNotEmpty() }.joinToString("\n")
            .ifEmpty { element.children().map { it.text() }.filter { it.isNotBlank() }.joinToString("\n") }
        "html" -> element.html()
        "all" -> element.outerHtml()
        else -> element.attr(getter)
    }

    private fun elementOf(from: Any?): Element? = when (from) {
        is Element -> from
        is String -> Jsoup.parse(from, baseUrl.orEmpty())
        null -> null
        else -> Jsoup.parse(from.toString(), baseUrl.orEmpty())
    }

    /** JSON text is read through the app's JsonPath parse context; nodes and elements' text as they are. */
    private fun jsonOf(from: Any): Any = when (from) {
        is Element -> from.text()
        is String -> JsonPaths.getParseContext().parse(from)
        else -> from
    }

    private fun textOf(from: Any?): String = when (from) {
        null -> ""
        is Element -> from.text()
        else -> from.toString()
    }

    companion object {
        init {
            // What scripts may change of the objects they are given: a book not at all, a chapter
            // only its variable; the classes RhinoClassShutter hides are never handed to them.
            RhinoWrapFactory.register(Book::class.java, WrapFactory2(0))
            RhinoWrapFactory.register(BookChapter::class.java, SetterHidingJavaObject.PRIMARY_KIND)
        }

        /** The helpers rule scripts reach as `java`, the object a source's callback scripts get (app/callbacks/ActionHandler 16). */
        @JvmField
        val jsExtensions: SourceCallbackJsExtensions = object : SourceCallbackJsExtensions {}

        /** Evaluates [js] with each of [bindings] as a variable, in a context wrapped by [RhinoWrapFactory]. */
        @JvmStatic
        fun runScript(js: String, bindings: Map<String, Any?>): Any? {
            val cx = Context.enter()
            try {
                cx.wrapFactory = RhinoWrapFactory
                val scope = cx.initStandardObjects()
                bindings.forEach { (name, value) ->
                    ScriptableObject.putProperty(scope, name, Context.javaToJS(value, scope))
                }
                return when (val value = cx.evaluateString(scope, js, "rule", 1, null)) {
                    is Wrapper -> value.unwrap()
                    is Undefined -> null
                    is List<*> -> value.toList()
                    is CharSequence -> value.toString()
                    is Double -> if (value % 1.0 == 0.0) value.toLong().toString() else value.toString()
                    else -> value
                }
            } finally {
                Context.exit()
            }
        }
    }
}
