package app.rss

import io.legado.app.data.entities.RssSource

/**
 * The RSS-source rows' model as app.dispatch2.AwaitDeferredCoroutine 11 and 12 use it: the sources shown ([items]),
 * the screen that hears a row's change ([callBack]), and a row menu's action ([handleMenuClick]: "del" deletes the
 * source, "top" moves it first). The tree's RSS-source screen (RssSourceActivity) keeps its own rows; nothing builds this.
 */
class RssSourceAdapter(@JvmField val callBack: CallBack) {
    interface CallBack {
        fun update(vararg source: RssSource)
        fun del(source: RssSource)
        fun toTop(source: RssSource)
    }

    @JvmField val items: MutableList<RssSource> = ArrayList()

    companion object {
        @JvmStatic
        fun handleMenuClick(adapter: RssSourceAdapter, source: RssSource, action: String) {
            when (action) {
                "del" -> adapter.callBack.del(source)
                "top" -> adapter.callBack.toTop(source)
            }
        }
    }
}
