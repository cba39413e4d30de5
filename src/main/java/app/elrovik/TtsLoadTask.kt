package app.elrovik

import app.parse.FileUtils
import io.legado.app.data.entities.HttpTTS
import io.legado.app.model.analyzeRule.AnalyzeUrl
import io.legado.app.service.HttpReadAloudService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.TimeUnit

/**
 * Loads the audio of one text from an HTTP TTS engine, as a coroutine block run by the read-aloud
 * service. The engine's url and header are made into the request by AnalyzeUrl, as a source's are:
 * its `{{...}}` scripts see the text as speakText and the speech rate preference (ttsSpeechRate,
 * default 5) as speakSpeed. A response that is not audio (or does not match the engine's
 * contentType pattern) is an error.
 * [completion] and [kind] are the compiled lambda's bookkeeping and are not read.
 */
class TtsLoadTask(
    private val service: HttpReadAloudService,
    private val httpTts: HttpTTS,
    private val text: String,
    @Suppress("unused") private val completion: Any?,
    @Suppress("unused") private val kind: Int,
) : suspend (CoroutineScope) -> InputStream {

    override suspend fun invoke(scope: CoroutineScope): InputStream = withContext(Dispatchers.IO) {
        val speed = FileUtils.getPrefInt(service, 5, "ttsSpeechRate")
        val analyzeUrl = AnalyzeUrl(httpTts.url, source = httpTts, speakText = text, speakSpeed = speed)
        val url = analyzeUrl.url
        val request = Request.Builder()
        AnalyzeUrl.configureRequest(analyzeUrl, url, null, null, request)
        analyzeUrl.postBody()?.let(request::post)
        val response = client.newCall(request.build()).execute()
        val body = response.body
        if (!response.isSuccessful || body == null) {
            response.close()
            throw IOException("TTS server answered ${response.code} for $url")
        }
        val contentType = body.contentType()?.toString().orEmpty()
        val pattern = httpTts.contentType
        val isAudio = if (pattern.isNullOrBlank()) contentType.startsWith("audio") else Regex(pattern).matches(contentType)
        if (!isAudio) {
            val message = body.string()
            throw IOException("TTS server did not return audio ($contentType): $message")
        }
        body.byteStream()
    }

    private companion object {
        val client: OkHttpClient by lazy {
            uj.okHttpClient.newBuilder().readTimeout(300, TimeUnit.SECONDS).build()
        }
    }
}
