/*
 * Bundles unrelated roles behind four untyped public fields whose meaning depends on which
 * constructor filled them. The roles are a media-sample writer, an object pool, a remote Nostr
 * signer, a Cronet context builder, chapter storage calls and constraint-layout measuring. Every
 * method casts the fields back to the type it expects, so it works only on an instance built, or
 * set up by hand, for that role, and otherwise throws a ClassCastException. For sample writing,
 * the mime-type constructor sets the format, a() must then bind the adjuster and output, and only
 * after that can e() write data.
 */
package app.core

import android.os.SystemClock
import android.util.Log
import app.lambdas.BookUrlQuery
import app.lambdas.PatchErrors
import io.legado.app.data.entities.BookChapter
import io.legado.app.help.nostr.NostrPublisher
import nostr.BunkerConnection
import nostr.ClientKeyPair
import nostr.NostrConnect
import nostr.RemoteSigner
import nostr.Session
import org.chromium.net.impl.CronetUrlRequestContext
import org.json.JSONException
import org.json.JSONObject
import java.lang.reflect.Method

class SignerCronetBridge : c5.c_2<Any>, n8.b0_2, RemoteSigner {
    @JvmField var innerJavaLambdaClass: Any? = null
    @JvmField var counter: Any? = atomic.AtomicInt()
    @JvmField var chapterDirectory: Any? = null
    @JvmField var bridgeBuilderLambdaToClass: Any? = null

    /**
     * Builds a format with video/mp2t as one type and mimeType as the other, kept in
     * chapterDirectory until a() declares it on the track.
     */
    constructor(mimeType: String) {
        val builder = i6.o_2()
        builder.l = i6.e0_2.l("video/mp2t")
        builder.m = i6.e0_2.l(mimeType)
        chapterDirectory = i6.p_2(builder)
    }

    /**
     * Keeps the adjuster for e(), calls the generator's a() and b() before reading its d, asks
     * output for that track with value 5, and declares the stored format on it.
     */
    override fun a(adjuster: l6.w_2, output: g7.q_2, idGenerator: n8.f0_2) {
        bridgeBuilderLambdaToClass = adjuster
        idGenerator.a()
        idGenerator.b()
        val trackOutput = output.p(idGenerator.d, 5)
        innerJavaLambdaClass = trackOutput
        trackOutput.b(chapterDirectory as i6.p_2)
    }

    /**
     * Returns the field as a list; on a Session-built instance that is the relay list.
     */
    override fun onDestroy(): List<*> {
        return innerJavaLambdaClass as List<*>
    }

    /**
     * Sets b().a = true on eb.b_2 objects, clears o as a mutable list unless the resetter's a is
     * 9, then passes o to the pool's c and returns its answer.
     */
    override fun c(o: Any): Boolean {
        if (o is eb.b_2) {
            o.b().a = true
        }
        when ((bridgeBuilderLambdaToClass as e0.g_2).a) {
            9 -> {}
            else -> (o as MutableList<*>).clear()
        }
        return (innerJavaLambdaClass as c5.e_2<Any>).c(o)
    }

    /**
     * Takes an object from the pool, or from the factory's e() when the pool gives null, and
     * clears the b().a flag that c() sets.
     */
    override fun d(): Any? {
        var instance: Any? = (innerJavaLambdaClass as c5.e_2<Any>).d()
        if (instance == null) {
            instance = (chapterDirectory as eb.a_2<*>).e()
            if (Log.isLoggable("FactoryPools", 2)) {
                instance!!.javaClass.toString()
            }
        }
        if (instance is eb.b_2) {
            instance.b().a = false
        }
        return instance
    }

    override fun e(data: l6.r_2) {
        l6.b_2.k(bridgeBuilderLambdaToClass as l6.w_2)
        val adjuster = bridgeBuilderLambdaToClass as l6.w_2
        // When adjuster.c differs from the sentinel, the time is c plus offset b; otherwise
        // adjuster.d() supplies it. Both reads are synchronized on the adjuster.
        val timeUs = synchronized(adjuster) {
            val lastUs = adjuster.c
            if (lastUs != -9223372036854775807L) lastUs + adjuster.b else adjuster.d()
        }
        val offsetAdjuster = bridgeBuilderLambdaToClass as l6.w_2
        val offsetUs = synchronized(offsetAdjuster) {
            offsetAdjuster.b
        }
        // Data is dropped while either the time or the offset equals the sentinel.
        if (timeUs != -9223372036854775807L && offsetUs != -9223372036854775807L) {
            val format = chapterDirectory as i6.p_2
            // The format is rebuilt only when the offset changed, so the track receives a new
            // format once per change, with the offset in the builder's r.
            if (offsetUs != format.s) {
                val builder = format.a()
                builder.r = offsetUs
                val updated = i6.p_2(builder)
                chapterDirectory = updated
                (innerJavaLambdaClass as g7.h0_2).b(updated)
            }
            // All bytes of data go out as one sample at timeUs, committed with arguments 1, size
            // and 0.
            val size = data.a()
            (innerJavaLambdaClass as g7.h0_2).c(data, size, 0)
            (innerJavaLambdaClass as g7.h0_2).a(timeUs, 1, size, 0, null)
        }
    }

    /**
     * Valid only on a Session-built instance, where this field holds the session's user pubkey.
     */
    override fun userPubkey(): String = bridgeBuilderLambdaToClass as String

    @Throws(JSONException::class)
    override suspend fun bridge(event: JSONObject): JSONObject? {
        val session = chapterDirectory as Session
        val remotePubkey = session.signerPubkey
        val clientKeys = ClientKeyPair(session.clientPublicKey, session.clientPrivateKey)
        val connection = BunkerConnection(remotePubkey, null, session.relays)
        // Unix time in seconds: 5500 ms gives 5 by integer division.
        val createdAt = System.currentTimeMillis() / 1000L
        val kind = event.optInt("kind", -1)
        // A missing kind reads as -1, which is rejected unless the supported set contains it.
        if (!NostrConnect.supportedKinds.contains(kind)) {
            lv.a_2.h("Signing kind $kind is not permitted for paragraph review")
            return null
        }
        val pubkey = event.optString("pubkey")
        if (!ws.l_2.m0(pubkey)) {
            i6.n_2.v("The signer must supply the user public key")
            return null
        }
        val request = NostrConnect.createRequest(
            clientKeys, remotePubkey, "sign_event", listOf(event.toString()), createdAt
        )
        // The request goes over the session's relays, signed with the client key pair and
        // addressed to the signer's pubkey.
        val response = NostrPublisher.sendNip46Request(connection, clientKeys, request)
        val error = response.error
        if (error == null) {
            val result = response.result
            if (result != null) {
                return JSONObject(result)
            }
            i6.n_2.x("Signer returned an empty signed event")
            return null
        }
        i6.n_2.x(error)
        return null
    }

    /**
     * Builds a Cronet request context from the builder in innerJavaLambdaClass, with experimental
     * options from chapterDirectory and patches from bridgeBuilderLambdaToClass. A reflection
     * failure while reading the implementation API level returns null, while a missing class or
     * method is ignored.
     */
    fun h(): CronetUrlRequestContext? {
        val builder = innerJavaLambdaClass as sy.k_2
        var options: JSONObject? = null
        try {
            var method: Method? = null
            try {
                method = sy.k_2::class.java.classLoader!!
                    .loadClass("org.chromium.net.impl.ImplVersion")
                    .getMethod("getApiLevel")
            } catch (e: ClassNotFoundException) {
                // no implementation version available
            } catch (e: NoSuchMethodException) {
                // no implementation version available
            }
            if (method != null) {
                method.invoke(null) as Int
            }
        } catch (e: ReflectiveOperationException) {
            i6.n_2.o("Failed to retrieve Cronet impl API level", e)
            return null
        }
        val experimentalOptions = chapterDirectory as JSONObject?
        val patches = bridgeBuilderLambdaToClass as ArrayList<*>
        // Options are prepared when experimental options exist or patches are given; any element
        // in the patch list ends the call with the exception from PatchErrors.fromIterator.
        if (experimentalOptions != null || !patches.isEmpty()) {
            options = if (experimentalOptions == null) JSONObject() else experimentalOptions
            val iterator = patches.iterator()
            if (iterator.hasNext()) {
                throw PatchErrors.fromIterator(iterator)
            }
        }
        if (options != null) {
            builder.n = options.toString()
        }
        val uptimeMillis = SystemClock.uptimeMillis()
        // builder.g is filled from builder.b only when still null, so a value set earlier is kept.
        if (builder.g == null) {
            builder.g = sy.g_2.b(builder.b)
        }
        // The context receives the uptime taken just before its creation.
        return CronetUrlRequestContext(builder, uptimeMillis)
    }

    /**
     * All chapter storage calls pass chapterDirectory, as u8.t_2, to ie.a_2.s. Reads use flags
     * true, false and return the task's result, and writes use false, true and return nothing.
     * BookUrlQuery tags 13, 14 and 15 select the query.
     */
    fun query(str: String) {
        ie.a_2.s(chapterDirectory as u8.t_2, false, true, BookUrlQuery(str, 14))
    }

    /** The chapter at [index] of the book [bookUrl] (app/reader/ReadBookChapterCoroutine's name). */
    fun getChapter(index: Int, bookUrl: String): BookChapter? = getLocationBookConfig(index, bookUrl)

    fun getLocationBookConfig(index: Int, string: String): BookChapter? {
        return ie.a_2.s(chapterDirectory as u8.t_2, true, false, ChapterLookup(string, index)) as BookChapter?
    }

    /**
     * Returns the Int result of BookUrlQuery tag 15 for the given book string.
     */
    fun onSaveInstanceState(string: String): Int {
        return ie.a_2.s(chapterDirectory as u8.t_2, true, false, BookUrlQuery(string, 15)) as Int
    }

    fun getChapterList(string: String): List<*> {
        return ie.a_2.s(chapterDirectory as u8.t_2, true, false, BookUrlQuery(string, 13)) as List<*>
    }

    fun insert(vararg chapters: BookChapter) {
        ie.a_2.s(chapterDirectory as u8.t_2, false, true, ChapterInsertTask(this, chapters, 0))
    }

    /**
     * Copies the widget's two behaviours, size and level into the shared measure object and lets
     * measurer fill it. It then applies the measured width, height and the h and g fields back to
     * the widget. Returns measure.i, which is reset to false before measuring.
     */
    fun n(level: Int, widget: h4.d_2, measurer: n4.d_2): Boolean {
        val measure = bridgeBuilderLambdaToClass as i4.b_2
        val behaviours = widget.q0
        val matchConstraints = widget.t
        measure.a = behaviours[0]
        measure.b = behaviours[1]
        measure.c = widget.o()
        measure.d = widget.i()
        measure.i = false
        measure.j = level
        val horizontalMatch = measure.a == 3
        val verticalMatch = measure.b == 3
        val horizontalUseRatio = horizontalMatch && widget.X > 0.0f
        val verticalUseRatio = verticalMatch && widget.X > 0.0f
        // A behaviour of 3 with positive widget.X and match constraint 4 on that axis is measured
        // as behaviour 1 instead; for example, behaviours 3,3 with constraints 4,0 become 1,3.
        if (horizontalUseRatio && matchConstraints[0] == 4) {
            measure.a = 1
        }
        if (verticalUseRatio && matchConstraints[1] == 4) {
            measure.b = 1
        }
        measurer.b(widget, measure)
        widget.L(measure.e)
        widget.I(measure.f)
        widget.E = measure.h
        widget.F(measure.g)
        // j is cleared so the shared measure object does not keep this level into the next call.
        measure.j = 0
        return measure.i
    }

    fun o(container: h4.e_2, level: Int, width: Int, height: Int) {
        val minWidth = container.c0
        val minHeight = container.d0
        container.c0 = 0
        container.d0 = 0
        container.L(width)
        container.I(height)
        if (minWidth < 0) {
            container.c0 = 0
        } else {
            container.c0 = minWidth
        }
        if (minHeight < 0) {
            container.d0 = 0
        } else {
            container.d0 = minHeight
        }
        val root = innerJavaLambdaClass as h4.e_2
        root.u0 = level
        root.R()
    }

    /**
     * Refills the list in chapterDirectory with the children that have behaviour 3 on either axis,
     * then sets the container's t0.a flag. An empty container leaves the list empty.
     */
    fun p(container: h4.e_2) {
        val list = chapterDirectory as ArrayList<Any?>
        list.clear()
        val size = container.r0.size
        for (index in 0 until size) {
            val widget = container.r0[index] as h4.d_2
            val behaviours = widget.q0
            if (behaviours[0] == 3 || behaviours[1] == 3) {
                list.add(widget)
            }
        }
        container.t0.a = true
    }

    /**
     * Signer role: the session goes in chapterDirectory, its user pubkey in
     * bridgeBuilderLambdaToClass and its relays in innerJavaLambdaClass.
     */
    constructor(session: Session) {
        chapterDirectory = session
        bridgeBuilderLambdaToClass = session.userPubkey
        innerJavaLambdaClass = session.relays
    }

    /**
     * Stores a source, its items and an optional next bridge, linking instances through
     * innerJavaLambdaClass.
     */
    constructor(source: pq.h_2, items: List<*>, next: SignerCronetBridge?) {
        chapterDirectory = source
        bridgeBuilderLambdaToClass = items
        innerJavaLambdaClass = next
    }

    constructor(range: kotlin.ranges.IntRange, lists: Array<List<*>?>, method: Method?) {
        chapterDirectory = range
        bridgeBuilderLambdaToClass = lists
        innerJavaLambdaClass = method
    }

    /**
     * Pool role used by c() and d(): pool, factory and resetter.
     */
    constructor(pool: c5.e_2<Any>, factory: eb.a_2<*>, resetter: e0.g_2) {
        innerJavaLambdaClass = pool
        chapterDirectory = factory
        bridgeBuilderLambdaToClass = resetter
    }

    /**
     * Leaves every field null except counter, for callers that assign the fields directly.
     */
    constructor()
}
