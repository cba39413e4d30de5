// The app's constants that its services name: the notification channel of downloads and caching.
package io.legado.app.constant

object AppConst {
    const val channelIdDownload = "channel_download"
}
