// The app's shared OkHttp client as the update check asks for it (uj.okHttpClient).
package app.http

import okhttp3.OkHttpClient

object HttpClientHolder {
    fun getClient(): OkHttpClient = uj.okHttpClient

    fun client(): OkHttpClient = uj.okHttpClient
}
