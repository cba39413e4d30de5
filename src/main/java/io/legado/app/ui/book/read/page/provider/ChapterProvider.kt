package io.legado.app.ui.book.read.page.provider

import android.text.TextPaint
import io.legado.app.help.config.ReadBookConfig
import io.legado.app.model.analyzeRule.AnalyzeUrl
import io.legado.app.ui.book.read.page.entities.TextChapter
import io.legado.app.ui.book.read.page.entities.TextLine
import io.legado.app.ui.book.read.page.entities.TextPage
import io.legado.app.ui.book.read.page.entities.column.ImageColumn
import io.legado.app.ui.book.read.page.entities.column.ReviewColumn
import io.legado.app.ui.book.read.page.entities.column.TextColumn
import provider.ReadPaints
import utils.dpToPx

/**
 * Breaks a chapter's text into pages for the page body's size and the reading style: the title first, then each
 * paragraph indented, line by line (each character a [TextColumn]), a new page whenever the next line would not
 * fit; title and text in the style's Chinese conversion. Line positions are measured from the body's top left, inside the style's body padding.
 */
object ChapterProvider {
    private const val INDENT = "\u3000\u3000"
    /** A paragraph that is one picture, `<img src="…">`. */
    private val IMG = Regex("<img[^>]*?src=[\"']([^\"']+)[\"'][^>]*>", RegexOption.IGNORE_CASE)

    @JvmStatic
    fun layout(chapter: TextChapter, width: Int, height: Int) {
        ReadPaints.upStyle()
        val left = ReadBookConfig.paddingLeft.toFloat().dpToPx()
        val top = ReadBookConfig.paddingTop.toFloat().dpToPx()
        val visibleWidth = width - left - ReadBookConfig.paddingRight.toFloat().dpToPx()
        val bottom = height - ReadBookConfig.paddingBottom.toFloat().dpToPx()
        val pages = ArrayList<TextPage>()
        val title = ReadBookConfig.convertChinese(chapter.title)
        var page = TextPage(title = title, chapterIndex = chapter.position, chapterSize = chapter.chaptersSize)
        pages.add(page)
        var y = top
        val text = StringBuilder()

        fun addParagraph(paragraph: String, paint: TextPaint, isTitle: Boolean, position: Int, paragraphNum: Int = 0) {
            val fm = paint.fontMetrics
            val lineHeight = (fm.descent - fm.ascent) * (ReadBookConfig.lineSpacingExtra / 10f).coerceAtLeast(1f)
            val shown = if (isTitle) paragraph else INDENT + paragraph
            val indent = if (isTitle) 0 else INDENT.length
            var start = 0
            while (start < shown.length || start == 0) {
                val count = if (shown.isEmpty()) 0 else paint.breakText(shown, start, shown.length, true, visibleWidth, null).coerceAtLeast(1)
                if (y + lineHeight > bottom && page.lines.isNotEmpty()) {
                    page.text = text.toString()
                    text.clear()
                    page = TextPage(index = pages.size, title = title, chapterIndex = chapter.position,
                        chapterSize = chapter.chaptersSize)
                    pages.add(page)
                    y = top
                }
                val lineText = shown.substring(start, start + count)
                val line = TextLine(lineText, isTitle)
                line.lineTop = y
                line.lineBase = y - fm.ascent
                line.lineBottom = y + lineHeight
                line.chapterPosition = if (isTitle) 0 else position + (start - indent).coerceAtLeast(0)
                // A centred title (title mode 1) starts where its line is centred.
                var x = if (isTitle && ReadBookConfig.config.titleMode == 1) left + (visibleWidth - paint.measureText(lineText)) / 2 else left
                for (ch in lineText) {
                    val w = paint.measureText(ch.toString())
                    line.addColumn(TextColumn(x, x + w, ch.toString()))
                    x += w
                }
                line.isParagraphEnd = start + count >= shown.length
                line.paragraphNum = paragraphNum
                // A paragraph with reviews ends with its review count.
                val reviews = chapter.reviewCounts[paragraphNum] ?: 0
                if (line.isParagraphEnd && !isTitle && reviews > 0) line.addColumn(ReviewColumn(x, x + paint.textSize * 1.6f, reviews))
                page.lines.add(line)
                text.append(lineText)
                y += lineHeight
                start += count
                if (shown.isEmpty()) break
            }
            text.append('\n')
            y += ReadPaints.contentPaint.textSize * ReadBookConfig.paragraphSpacing / 10f
        }

        // A picture paragraph: its cached picture fitted into the body and centred, on a line of its own (a picture
        // not cached holds one text line's place).
        fun addImage(src: String, position: Int, paragraphNum: Int) {
            val bitmap = ImageColumn.bitmap(src)
            val fm = ReadPaints.contentPaint.fontMetrics
            val scale = if (bitmap == null) 1f else minOf(1f, visibleWidth / bitmap.width, (bottom - top) / bitmap.height)
            val w = bitmap?.width?.times(scale) ?: visibleWidth
            val h = bitmap?.height?.times(scale) ?: (fm.descent - fm.ascent)
            if (y + h > bottom && page.lines.isNotEmpty()) {
                page.text = text.toString()
                text.clear()
                page = TextPage(index = pages.size, title = title, chapterIndex = chapter.position, chapterSize = chapter.chaptersSize)
                pages.add(page)
                y = top
            }
            val line = TextLine()
            line.lineTop = y
            line.lineBase = y + h
            line.lineBottom = y + h
            line.chapterPosition = position
            line.isParagraphEnd = true
            line.paragraphNum = paragraphNum
            line.addColumn(ImageColumn(left + (visibleWidth - w) / 2, left + (visibleWidth + w) / 2, src))
            page.lines.add(line)
            text.append('\n')
            y += h + ReadPaints.contentPaint.textSize * ReadBookConfig.paragraphSpacing / 10f
        }

        // The title (unless title mode 2 hides it), with the style's spacing above and below it.
        val config = ReadBookConfig.config
        if (config.titleMode != 2) {
            y += config.titleTopSpacing.toFloat().dpToPx()
            addParagraph(title, ReadPaints.titlePaint, true, 0)
            y += config.titleBottomSpacing.toFloat().dpToPx()
        }
        val content = ReadBookConfig.convertChinese(chapter.content)
        var position = 0
        var paragraphNum = 0
        for (paragraph in content.split('\n')) {
            val trimmed = paragraph.trim()
            val img = IMG.matchEntire(trimmed)
            if (img != null) addImage(AnalyzeUrl(img.groupValues[1], baseUrl = chapter.chapter?.url.orEmpty()).url, position + paragraph.indexOf(trimmed), ++paragraphNum)
            else if (trimmed.isNotEmpty()) addParagraph(trimmed, ReadPaints.contentPaint, false, position + paragraph.indexOf(trimmed), ++paragraphNum)
            position += paragraph.length + 1
        }
        page.text = text.toString()
        for (p in pages) {
            p.pageSize = pages.size
            p.height = bottom
        }
        chapter.pages.clear()
        chapter.pages.addAll(pages)
    }

    /**
     * Marks the characters that the enabled highlight rules match with the rule's style (the first rule in order
     * wins; the title only for rules that apply to it); the others lose theirs. A match is found within a line.
     */
    @JvmStatic
    fun applyHighlightRules(chapter: TextChapter) {
        val rules = io.legado.app.data.appDb.highlightRuleDao.getAll()
            .filter { it.isEnabled && it.isValid() }
            .sortedBy { it.sortOrder }
            .map { rule ->
                Triple(rule, rule.styleObj(), if (rule.isRegex) Regex(rule.pattern) else Regex(Regex.escape(rule.pattern)))
            }
        // The reader's own highlights of the chapter (made from a selection) win over the rules.
        val book = app.autotask.BookSession.book
        val marks = if (book == null) emptyList() else io.legado.app.data.appDb.bookHighlightDao
            .getByBook(book.name, book.author).filter { it.chapterIndex == chapter.position }
        for (page in chapter.pages) for (line in page.lines) {
            val styles = arrayOfNulls<io.legado.app.help.HighlightStyle>(line.columns.size)
            val owners = arrayOfNulls<Any>(line.columns.size)
            for (mark in marks) {
                val style = mark.styleObj()
                for (i in styles.indices) {
                    val pos = line.chapterPosition + i
                    if (pos >= mark.chapterPos && pos < mark.chapterPosEnd && styles[i] == null) { styles[i] = style; owners[i] = mark }
                }
            }
            for ((rule, style, regex) in rules) {
                if (line.isTitle && !rule.applyToTitle) continue
                for (match in regex.findAll(line.text)) {
                    for (i in match.range) if (i < styles.size && styles[i] == null) { styles[i] = style; owners[i] = rule }
                }
            }
            line.columns.forEachIndexed { i, column -> if (column is TextColumn) { column.highlightStyle = styles[i]; column.highlight = owners[i] } }
        }
    }
}
