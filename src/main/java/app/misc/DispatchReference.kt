/*
 * A two-argument callback bound to a receiver, with mode picking one of several unrelated
 * behaviours. These are a scroll check written onto the receiver, a focus-change handler for a
 * node, forwarding two strings to an import activity, two comparisons, two character-pair matchers
 * that advance a parse position, and a lookup of a file whose path is built from MD5 hashes. Each
 * branch that uses receiver casts it to its own type, so an instance must be built with a receiver
 * that matches its mode. Branches with nothing to return fall through to Unit.
 */
package app.misc

import app.misc.s_2
import app.misc.v_2

import e3.b1_2

import io.legado.app.ui.association.OnLineImportActivity
import io.legado.app.utils.MD5Utils

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

import app.reader.text.f1_2

class DispatchReference : zp.j_2, yp.p_2 {

    @JvmField
    val mode: Int

    /**
     * The first six values go to the base reference type, and mode is kept only for dispatch in
     * invoke.
     */
    constructor(
        kind: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        mode: Int
    ) : super(
        kind,
        receiver,
        owner,
        name,
        signature,
        flags
        ) {
        this.mode = mode
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = jp.y_2.a
        when (mode) {
            0 -> {
                p1 as wt.e_2
                var mouseYBeginScroll = (p2 as Number).toInt()
                val target = receiver as s_2
                var z = false
                // z is true only when p1.i rejects the index and p1.g(index).b() holds. The
                // outcome is stored on target.b and also returned.
                if (!p1.i(mouseYBeginScroll)) {
                    if (p1.g(mouseYBeginScroll).b()) {
                        z = true
                    }
                }
                target.b = z
                return java.lang.Boolean.valueOf(z)
            }
            1 -> {

                val previous = p1 as o2.l_2?
                val current = p2 as o2.l_2?
                val node = receiver as e1.d0_2
                // The handler acts only when node.n is set and a() differs between previous and
                // current. Both arguments are non-null-asserted, so a null here throws.
                if (node.n) {
                    val focused = current!!.a()
                    if (focused != previous!!.a()) {
                        val listener = node.r
                        if (listener != null) {
                            listener.invoke(focused)
                        }
                        if (focused) {
                            // UNDISPATCHED makes the launched block start running on the current
                            // thread before launch returns.
                            node.g0().launch(
                                start = CoroutineStart.UNDISPATCHED,
                                block = ak.h_2(node, null, 9) as suspend CoroutineScope.() -> Unit
                            )
                            // A fresh holder is passed with node to e3.h_2.r. If anything was
                            // stored in it, lv.a_2.q() is called and the handler returns null
                            // instead of Unit.
                            val ref = zp.a0_2()
                            e3.h_2.r(
                                node,
                                v_2(
                                    6, ref,
                                    node
                                )
                            )
                            if (ref.a != null) {
                                lv.a_2.q()
                                return null
                            }
                            // When focus is gained, w0 runs only if a parent exists and its B0().n
                            // is set. When focus is lost, w0 always runs.
                            val parentNode: b1_2? = node.t
                            if (parentNode != null) {
                                if (parentNode.B0().n) {
                                    node.w0()
                                }
                            }
                        } else {
                            node.w0()
                        }
                        e3.h_2.l(node)
                        // With a source present, any pending value in s is first sent wrapped in
                        // g1.e_2 and then cleared. On gaining focus, a new g1.d_2 is sent and kept
                        // in s, so the next focus loss can send it wrapped.
                        val source = node.q
                        if (source != null) {
                            val pending = node.s
                            if (focused) {
                                if (pending != null) {
                                    node.v0(source, g1.e_2(pending))
                                    node.s = null
                                }
                                val focus = g1.d_2()
                                node.v0(source, focus)
                                node.s = focus
                            } else {
                                if (pending != null) {
                                    node.v0(source, g1.e_2(pending))
                                    node.s = null
                                }
                            }
                        }
                    }
                }
            }
            // Four modes share one body, which passes both strings to V on the activity receiver.
            2, 3, 4, 5 -> {
                p1 as String
                val str = p2 as String
                val errMsg = receiver as OnLineImportActivity
                val onLineImportActivity = OnLineImportActivity.g
                errMsg.V(p1, str)
                return unit
            }
            6 -> {
                p1 as `is`.x_2
                val second = p2 as `is`.x_2
                val comparator = js.j_2.b
                val result: Int
                // True only for a strict order: b must hold for (p1, second) and fail for (second,
                // p1). If b holds both ways, the result is false.
                if (comparator.b(p1, second) && !comparator.b(second, p1)) {
                    result = 1
                } else {
                    result = 0
                }
                return result != 0
            }
            7 -> {
                p1 as `is`.x_2
                val second = p2 as `is`.x_2
                val comparator = receiver as js.l_2
                return comparator.a(p1, second)
            }
            8 -> {
                p1 as Char
                val chr = p2 as Char
                val analyzer = receiver as sk.h0_2
                return analyzer.a(p1, chr)
            }
            // Scanning starts at analyzer.b with depth 0. If the first character looked at is not
            // p1, depth drops to 0 or below and the loop stops after one step. Example: text
            // "(a)b" at b=0 with '(' and ')' gives depth 1, then 1, then 0 at index 2, so b
            // becomes 3 and the result is true.
            9 -> {
                p1 as Char
                val mouseYBeginScroll = p2 as Char
                val analyzer = receiver as sk.h0_2
                val text = analyzer.a
                var pos = analyzer.b
                var inDouble = 0
                var inSingle = 0
                var depth = 0
                // Counts nesting of the two characters outside quotes, skipping escaped characters.
                while (pos < text.length) {
                    val next = pos + 1
                    val chr2 = text[pos]
                    if (chr2 == '\'' && inDouble == 0) {
                        // A quote toggles its state only outside the other quote kind. The closing
                        // quote is then examined with both states cleared, and it counts as
                        // neither p1 nor the closer unless it equals one of them.
                        inSingle = if (inSingle == 0) { 1 } else { 0 }
                    } else if (chr2 == '"' && inSingle == 0) {
                        inDouble = if (inDouble == 0) { 1 } else { 0 }
                    }
                    if (inSingle == 0 && inDouble == 0) {
                        pos = if (chr2 == '\\') {
                            pos + 2
                        } else {

                            if (chr2 == p1) {
                                depth++
                            } else if (chr2 == mouseYBeginScroll) {
                                depth--
                            }
                            next
                        }
                    } else {
                        pos = next
                    }
                    // If the text ends with depth still above zero, the result is false and
                    // analyzer.b is left unchanged.
                    if (depth <= 0) {
                        break
                    }
                }
                val matched: Int
                if (depth <= 0) {
                    analyzer.b = pos
                    matched = 1
                } else {
                    matched = 0
                }
                return java.lang.Boolean.valueOf(matched != 0)
            }
            else-> {
                // The path is f1_2.b, then md5(p1), then the value ub.a_2.m builds from md5(p2)
                // and ".txt". An empty part is skipped, so no empty segment or doubled separator
                // appears. A missing file yields null.
                p1 as String
                val str = p2 as String?
                val instance = MD5Utils
                val md5Encode = instance.md5Encode(p1)
                val md5Encode2 = instance.md5Encode(str)
                val parts = arrayOf(md5Encode, ub.a_2.m(md5Encode2, ".txt"))
                val dir = f1_2.b
                val builder = StringBuilder(dir.absolutePath)
                for (part in parts) {
                    if (part.length > 0) {
                        builder.append(File.separator)
                        builder.append(part)
                    }
                }
                val file = File(builder.toString())
                return if (file.exists()) {
                    kotlin.io.a_2.M(file)
                } else null

            }

        }

        return unit
    }

}
