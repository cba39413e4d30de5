package io.legado.app.help.config

import android.graphics.Color
import app.context.AppContextHolder
import com.google.gson.Gson

/**
 * The reading style: text size and colour, line and paragraph spacing, the paddings of the header, the body and
 * the footer, their divider lines, the page animation and the auto-page speed. [durConfig] holds the values in use;
 * [save] keeps them in the "readConfig" preference (JSON), read back on first use.
 */
object ReadBookConfig {
    private const val PREF_KEY = "readConfig"

    /** One reading style, as it is saved. */
    class Config {
        var textSize = 20
        var textColor = "#3E3D3B"
        var bgColor = "#EEEEEE"
        /** Extra space between lines, in tenths of the text size. */
        var lineSpacingExtra = 12
        /** Extra space between paragraphs, in tenths of the text size. */
        var paragraphSpacing = 2
        var paddingTop = 6
        var paddingBottom = 6
        var paddingLeft = 16
        var paddingRight = 16
        var headerPaddingTop = 0
        var headerPaddingBottom = 0
        var headerPaddingLeft = 16
        var headerPaddingRight = 16
        var footerPaddingTop = 6
        var footerPaddingBottom = 6
        var footerPaddingLeft = 16
        var footerPaddingRight = 16
        var showHeaderLine = false
        var showFooterLine = true
        var statusIconDark = false
        var reviewIconColor = 0
        var reviewIconSvg = ""
        /** The page's text font: a font file's path ("" the default font). */
        var textFont = ""

        /** Dark status-bar icons over this style's background. */
        fun curStatusIconDark(): Boolean = statusIconDark

        /** The background's type: 0 a colour. */
        fun curBgType(): Int = 0

        fun curTextColor(): Int = Color.parseColor(textColor)

        fun curBgColor(): Int = Color.parseColor(bgColor)

        /** The chapter title: 0 at the left, 1 centred, 2 hidden; its size over the title's own and its spacing above and below (dp). */
        var titleMode = 0
        var titleSize = 0
        var titleTopSpacing = 0
        var titleBottomSpacing = 0
        /** The header and the footer: 0 shown, 1 hidden. */
        var headerMode = 0
        var footerMode = 0
        /** What each tip slot shows: 0 none, 1 chapter title, 2 time, 3 battery, 4 page, 5 progress, 6 book name, 7 date. */
        var tipHeaderLeft = 1
        var tipHeaderMiddle = 0
        var tipHeaderRight = 0
        var tipFooterLeft = 4
        var tipFooterMiddle = 0
        var tipFooterRight = 3
        /** The date tip's pattern (java.time). */
        var tipDateFormat = "yyyy-MM-dd"

        /** Colour of the header and footer tips (0: the text colour) and of their divider lines. */
        var tipColor = 0
        var tipDividerColor = 0

        fun setCurTextColor(color: Int) {
            textColor = "#" + app.parse.FileUtils.toHex(color)
        }

        /** The background of type [bgType] (0: a colour "#rrggbb"). */
        fun setCurBg(bgType: Int, bg: String) {
            bgColor = bg
        }
    }

    private var loaded: Config? = null

    /** The style in use (the saved one, else the defaults). */
    @JvmStatic
    val durConfig: Config
        get() = loaded ?: (runCatching {
            prefs().getString(PREF_KEY, null)?.let { Gson().fromJson(it, Config::class.java) }
        }.getOrNull() ?: Config()).also { loaded = it }

    /** The style in use, as its other callers name it. */
    @JvmStatic
    val config: Config get() = durConfig

    private fun prefs() = AppContextHolder.get().getSharedPreferences(AppContextHolder.get().packageName + "_preferences", 0)

    /** Keeps the style in use. */
    @JvmStatic
    fun save() {
        prefs().edit().putString(PREF_KEY, Gson().toJson(durConfig)).apply()
    }

    /** Seconds per page of auto page turning. */
    @JvmStatic
    var autoReadSpeed: Int
        get() = prefs().getInt("autoReadSpeed", 10)
        set(value) = prefs().edit().putInt("autoReadSpeed", value).apply()

    /** The Chinese conversion of the text shown: 0 none, else the ordinal + 1 of a convtype.ConversionType. */
    @JvmStatic
    var chineseConverterType: Int
        get() = prefs().getInt("chineseConverterType", 0)
        set(value) = prefs().edit().putInt("chineseConverterType", value).apply()

    /** text in the Chinese conversion in use (convert.TypeHolder's dictionary of its direction). */
    @JvmStatic
    fun convertChinese(text: String): String {
        val type = chineseConverterType
        if (type == 0) return text
        return convert.TypeHolder.getInstance().getDictionary(convtype.ConversionType.values()[type - 1]).convert(text)
    }

    /** The page animation: 0 cover, 1 slide, 2 simulation, 3 scroll, 4 none. */
    @JvmStatic
    var pageAnim: Int
        get() = prefs().getInt("pageAnim", 0)
        set(value) = prefs().edit().putInt("pageAnim", value).apply()

    /** The page's tap zones, by rows top to bottom and columns left to right (the keys of their actions). */
    @JvmField val clickZones = arrayOf("TL", "TC", "TR", "ML", "MC", "MR", "BL", "BC", "BR")

    /**
     * What a tap in [zone] (0..8, [clickZones]) does: -1 nothing, 0 the menu, 1 the next page, 2 the previous page,
     * 3 the next chapter, 4 the previous chapter. By default the left column turns back, the right on, the middle
     * opens the menu.
     */
    @JvmStatic
    fun getClickAction(zone: Int): Int = prefs().getInt("clickAction" + clickZones[zone], intArrayOf(2, 0, 1)[zone % 3])

    @JvmStatic
    fun setClickAction(zone: Int, action: Int) = prefs().edit().putInt("clickAction" + clickZones[zone], action).apply()

    @JvmStatic val hideStatusBar: Boolean get() = prefs().getBoolean("hideStatusBar", false)
    @JvmStatic val hideNavigationBar: Boolean get() = prefs().getBoolean("hideNavigationBar", false)
    @JvmStatic val readBodyToLh: Boolean get() = prefs().getBoolean("readBodyToLh", true)

    @JvmStatic val bgMeanColor: Int get() = durConfig.curBgColor()

    @JvmStatic fun getTextColor(): Int = durConfig.curTextColor()

    @JvmStatic var textSize: Int
        get() = durConfig.textSize
        set(value) { durConfig.textSize = value }
    @JvmStatic var lineSpacingExtra: Int
        get() = durConfig.lineSpacingExtra
        set(value) { durConfig.lineSpacingExtra = value }
    @JvmStatic var paragraphSpacing: Int
        get() = durConfig.paragraphSpacing
        set(value) { durConfig.paragraphSpacing = value }
    @JvmStatic var paddingTop: Int
        get() = durConfig.paddingTop
        set(value) { durConfig.paddingTop = value }
    @JvmStatic var paddingBottom: Int
        get() = durConfig.paddingBottom
        set(value) { durConfig.paddingBottom = value }
    @JvmStatic var paddingLeft: Int
        get() = durConfig.paddingLeft
        set(value) { durConfig.paddingLeft = value }
    @JvmStatic var paddingRight: Int
        get() = durConfig.paddingRight
        set(value) { durConfig.paddingRight = value }
    @JvmStatic var headerPaddingTop: Int
        get() = durConfig.headerPaddingTop
        set(value) { durConfig.headerPaddingTop = value }
    @JvmStatic var headerPaddingBottom: Int
        get() = durConfig.headerPaddingBottom
        set(value) { durConfig.headerPaddingBottom = value }
    @JvmStatic var headerPaddingLeft: Int
        get() = durConfig.headerPaddingLeft
        set(value) { durConfig.headerPaddingLeft = value }
    @JvmStatic var headerPaddingRight: Int
        get() = durConfig.headerPaddingRight
        set(value) { durConfig.headerPaddingRight = value }
    @JvmStatic var footerPaddingTop: Int
        get() = durConfig.footerPaddingTop
        set(value) { durConfig.footerPaddingTop = value }
    @JvmStatic var footerPaddingBottom: Int
        get() = durConfig.footerPaddingBottom
        set(value) { durConfig.footerPaddingBottom = value }
    @JvmStatic var footerPaddingLeft: Int
        get() = durConfig.footerPaddingLeft
        set(value) { durConfig.footerPaddingLeft = value }
    @JvmStatic var footerPaddingRight: Int
        get() = durConfig.footerPaddingRight
        set(value) { durConfig.footerPaddingRight = value }
    @JvmStatic var showHeaderLine: Boolean
        get() = durConfig.showHeaderLine
        set(value) { durConfig.showHeaderLine = value }
    @JvmStatic var showFooterLine: Boolean
        get() = durConfig.showFooterLine
        set(value) { durConfig.showFooterLine = value }
    @JvmStatic var reviewIconColor: Int
        get() = durConfig.reviewIconColor
        set(value) { durConfig.reviewIconColor = value }
    @JvmStatic val reviewIconSvg: String get() = durConfig.reviewIconSvg
}
