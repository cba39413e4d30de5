/*
 * Collects static helpers for unrelated jobs: app-op permission checks, array and callback
 * combining, signer selection, drawables, packed size bounds, cached style entries, database
 * transaction entry points, focus-state resolution, perspective grid sampling and RecyclerView
 * setup. The companion keeps no state of its own. It does read and write shared state elsewhere:
 * the ReflectCaches map, the static h_2.h entry, and the node.p and node.q flags that guard
 * focus-redirect re-entry. runTransactionSuspending depends on getCoroutineContextOf for its
 * dispatch context, and performBlocking forwards to runInTransaction. Instance methods read the
 * stored edge and behavior to compute side-sheet offsets for one side or the other.
 */
package app.sidesheet

import android.app.AppOpsManager
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.hardware.camera2.CameraDevice
import android.media.ImageReader
import android.os.Binder
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.sidesheet.SideSheetBehavior
import hf.NotFoundException
import com.moread.reader.R
import app.adapter.HeaderFooterAdapter2
import app.binding.ItemDragConfig
import app.binding.ItemDragHelper
import app.elrovik.ItemTouchCallback
import app.nostr.signer.ExternalSigner
import app.core.SignerCronetBridge
import nostr.ExternalAccount
import nostr.ResponseParser
import nostr.Session
import nostr.AccountManager as SignerSession
import app.palette.AppTheme
import app.palette.PaletteMetrics
import app.parse.ReaderRoot
import app.reflect.ClassRef
import app.reflect.ReflectCaches
import app.ui.binding.EditDialogBinding
import e3.c0_2
import es.s_2
import es.u_2
import app.ui.binding2.u1_2
import ld.h_2
import lr.g_2
import nr.j_2
import app.data.converters.e0_2
import app.data.converters.m0_2
import u8.t_2
import u8.y_2
import w.a0_2
import w.b0_2
import z3.k_2
import java.util.ArrayList
import java.util.Objects
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Edge 0 selects one side's arithmetic in every instance method below; any other edge value, not
 * just one specific value, takes the opposite-side branch.
 */
class SideSheetHelper(@JvmField val behavior: SideSheetBehavior<*>, @JvmField val edge: Int) {
    companion object {
        /**
         * Looks the config up in ReflectCaches.cache and falls back to pq.n_2.f(config) when the
         * entry is missing or null; a cached value that is not a ClassRef fails the cast with
         * ClassCastException.
         */
        @JvmStatic
        fun resolveInstance(config: ItemDragConfig): ClassRef {
            return ReflectCaches.cache[config] as ClassRef? ?: pq.n_2.f(config)
        }
        /**
         * requireNotNull throws IllegalArgumentException carrying fieldId and the parent view's
         * class name when no view has that id, so bind is never reached with null.
         */
        @JvmStatic
        fun findCodeEditField(fieldId: Int, view: View): EditDialogBinding {
            return requireNotNull(view.findViewById<View>(fieldId)) {
                "Code edit field root not found: fieldId=$fieldId, parent=${view.javaClass.name}"
            }.let { rootView -> EditDialogBinding.bind(rootView) }
        }
        /**
         * Returns -1 when the plain permission check fails or no package can be found, 0 when the
         * permission has no app op or the op mode is 0, and -2 for any other op mode.
         */
        @JvmStatic
        fun checkPermissionOp(context: Context, permission: String): Int {
            val pid = android.os.Process.myPid()
            val uid = android.os.Process.myUid()
            var packageName: String? = context.packageName
            // Android's checkPermission returns -1 (PERMISSION_DENIED) for a denied permission,
            // which ends the check before any app-op lookup.
            if (context.checkPermission(permission, pid, uid) == -1) {
                return -1
            }
            val op = AppOpsManager.permissionToOp(permission)
            // A permission with no matching app op counts as granted once the runtime check above
            // has passed.
            if (op == null) {
                return 0
            }
            if (packageName == null) {
                // With no package name on the context, the first package registered for this uid
                // is used; a null or empty list yields -1.
                val packagesForUid = context.packageManager.getPackagesForUid(uid)
                if (packagesForUid == null || packagesForUid.isEmpty()) {
                    return -1
                }
                packageName = packagesForUid[0]
            }
            return if (android.os.Process.myUid() == uid && Objects.equals(context.packageName, packageName)) {
                // On API 29 and later the op is first checked against the Binder calling uid.
                // Earlier versions use the deprecated noteProxyOpNoThrow.
                if (Build.VERSION.SDK_INT >= 29) {
                    val appOpsManager = context.getSystemService(AppOpsManager::class.java)
                    val callingUid = Binder.getCallingUid()
                    // A missing AppOpsManager gives mode 1, which the final mapping turns into -2.
                    var mode = appOpsManager?.checkOpNoThrow(op, callingUid, packageName) ?: 1
                    // The second check, for this process's uid, runs only when the first one
                    // returned 0. Either check can therefore produce the non-zero result.
                    if (mode == 0) {
                        mode = appOpsManager?.checkOpNoThrow(op, uid, r4.d_2.a(context)) ?: 1
                    }
                    mode
                } else {
                    @Suppress("DEPRECATION")
                    context.getSystemService(AppOpsManager::class.java)!!.noteProxyOpNoThrow(op, packageName)
                }
            } else {
                context.getSystemService(AppOpsManager::class.java)!!.noteProxyOpNoThrow(op, packageName)
            }.let { result ->
                if (result != 0) -2 else 0
            }
        }
        /**
         * Concatenates the arrays in argument order; for sizes 2 and 3 the result has 5 elements,
         * the first copied to offset 0 and the second to offset 2.
         */
        @JvmStatic
        fun concatLongArrays(vararg arrays: LongArray): LongArray {
            // Sizes are summed as Long so a total past Int.MAX_VALUE is still exact, rather than
            // wrapping before it is compared.
            var total = 0L
            for (array in arrays) {
                total += array.size.toLong()
            }
            val size = total.toInt()
            // The condition passed here is false exactly when toInt() truncated the total. An
            // oversized sum is therefore reported with this message instead of allocating a
            // wrong-length array.
            t4.c_2.k(total, "the total number of elements (%s) in the arrays must fit in an int", total == size.toLong())
            val result = LongArray(size)
            var offset = 0
            for (array in arrays) {
                System.arraycopy(array, 0, result, offset, array.size)
                offset += array.size
            }
            return result
        }
        /**
         * An empty list maps to a new b0_2 and a single element is returned unwrapped. Two or more
         * are wrapped together in a0_2, which holds the list itself rather than a copy made here.
         */
        @JvmStatic
        fun combineStateCallbacks(list: ArrayList<CameraDevice.StateCallback>): CameraDevice.StateCallback {
            return when (list.size) {
                0 -> b0_2()
                1 -> list[0]
                else -> a0_2(list)
            }
        }
        /**
         * Wraps ImageReader.newInstance with the same width, height, format and maxImages, in that
         * order.
         */
        @JvmStatic
        fun createImageReader(width: Int, height: Int, format: Int, maxImages: Int): wa.o_2 {
            return wa.o_2(ImageReader.newInstance(width, height, format, maxImages))
        }
        /**
         * Picks a signer from two stored sessions, preferring the one named by the active-signer
         * setting. If that one is absent or of another type, the other session is tried. With the
         * setting "nip55" and a null external signer, a bunker Session still yields a
         * SignerCronetBridge. Null is returned when neither stored value is an ExternalAccount or
         * a Session.
         */
        @JvmStatic
        fun createSigner(): ResponseParser? {
            val bunkerRef: Any? = SignerSession.loadBunkerSession()
            val extRef = SignerSession.loadExternalSigner()
            // Any setting other than exactly "nip55", null included, makes the bunker session the
            // first choice.
            val isNip55 = SignerSession.getActiveSigner() == "nip55"
            val activeRef = if (isNip55) extRef else bunkerRef
            val fallbackRef = if (isNip55) bunkerRef else extRef
            return when {
                activeRef is ExternalAccount -> ExternalSigner(activeRef)
                activeRef is Session -> SignerCronetBridge(activeRef)
                fallbackRef is ExternalAccount -> ExternalSigner(fallbackRef)
                fallbackRef is Session -> SignerCronetBridge(fallbackRef)
                else -> null
            }
        }
        /**
         * Builds a background with the same corner radius for both states, filled with the pressed
         * color while pressed and the normal color otherwise.
         */
        @JvmStatic
        fun createStateDrawable(context: Context): StateListDrawable {
            val cornerRadius = context.resources.getDimension(R.dimen.radius_l)
            val colors = AppTheme.colors()
            return StateListDrawable().apply {
                addState(intArrayOf(android.R.attr.state_pressed), GradientDrawable().apply {
                    this.cornerRadius = cornerRadius
                    setColor(colors.pressedColor)
                })
                // An empty state set matches every state, so it must be added after the pressed
                // entry; StateListDrawable uses the first entry that matches.
                addState(intArrayOf(), GradientDrawable().apply {
                    this.cornerRadius = cornerRadius
                    setColor(colors.normalColor)
                })
            }
        }
        /**
         * Caps the width bounds at 262142 and then picks a height cap from the width bound before
         * handing all four values to z3.b_2.a. For minWidth 100 with an unbounded maxWidth, the
         * bound is 100 and heights may go up to 262142. For maxWidth 40000 the bound is 40000, so
         * heights are capped at 32766.
         */
        @JvmStatic
        fun packDimensions(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
            val clampedMinWidth = Math.min(minWidth, 262142)
            // Int.MAX_VALUE stays as is, keeping an unbounded maximum width distinct from a
            // clamped one.
            val clampedMaxWidth = if (maxWidth == Integer.MAX_VALUE) Integer.MAX_VALUE else Math.min(maxWidth, 262142)
            // An unbounded maximum falls back to the minimum width when choosing the height cap.
            val widthBound = if (clampedMaxWidth == Integer.MAX_VALUE) clampedMinWidth else clampedMaxWidth
            // The wider the bound, the fewer bits are left for the height values
            val heightLimit = if (widthBound < 8191) 262142 else if (widthBound < 32767) 65534 else if (widthBound < 65535) 32766 else if (widthBound < 262143) 8190 else {
                z3.b_2.j(widthBound)
                ft.b_2.g()
                return 0L
            }
            // As with the width, an unbounded maximum height stays Int.MAX_VALUE; the minimum
            // height is always cut to the cap.
            val clampedMaxHeight = if (maxHeight != Integer.MAX_VALUE) Math.min(heightLimit, maxHeight) else Integer.MAX_VALUE
            return z3.b_2.a(clampedMinWidth, clampedMaxWidth, Math.min(heightLimit, minHeight), clampedMaxHeight)
        }
        /**
         * Reuses the previous entry, then the static shared one, and builds a new entry only when
         * neither matches. A match needs the same key instance, an equal style resolved against
         * that key, the same density.E() value and the same resolver instance.
         */
        @JvmStatic
        fun getOrCreateCache(previous: h_2?, key: k_2, style: m0_2, density: z3.c_2, resolver: r3.d_2): h_2 {
            if (previous != null && key === previous.c && e0_2.e(style, key).equals(previous.d) &&
                density.E() == (previous.e as z3.d_2).a && resolver === previous.f
            ) {
                return previous
            }
            // h_2.h is shared by every caller, so an entry built for one set of arguments can
            // satisfy a later call with matching ones.
            val cached = h_2.h
            if (cached != null && key === cached.c && e0_2.e(style, key).equals(cached.d) &&
                density.E() == (cached.e as z3.d_2).a && resolver === cached.f
            ) {
                return cached
            }
            val resolvedStyle = e0_2.e(style, key)
            val metrics = z3.d_2(density.E(), density.Q())
            val entry = h_2(key, resolvedStyle, metrics, resolver)
            // A newly built entry replaces the shared one, so only the most recent entry is kept
            // there.
            h_2.h = entry
            return entry
        }
        /**
         * When db.j() is false, the context comes from db.e(). Otherwise it is db.a's context,
         * unless the current coroutine context already holds the y_2.a element; in that case
         * lv.a_2.q() is called and null is returned.
         */
        @JvmStatic
        suspend fun getCoroutineContextOf(db: t_2): CoroutineContext? {
            if (db.j()) {
                if (coroutineContext[y_2.a] == null) {
                    return db.a.coroutineContext
                }
                lv.a_2.q()
                return null
            }
            return db.e().coroutineContext
        }
        /**
         * Tries four rules in order and returns the first that applies: a missing isConst, the
         * interface DefaultImpls lookup, a const property's owning class name, and a companion
         * object's containing class signature. Last comes a property held in a g_2 container.
         * Anything else yields null.
         */
        @JvmStatic
        fun loadPropertySignature(descriptor: u_2, checkConst: Boolean, checkCompanion: Boolean, isConst: Boolean?, allowInterface: Boolean, resolver: uq.b_2, lookup: pr.e_2): uq.c_2? {
            val container = descriptor.c
            if (checkConst) {
                // When checkConst is set, a null isConst is rejected with IllegalStateException
                // before any lookup is tried.
                if (isConst == null) {
                    throw IllegalStateException("isConst should not be null for property (container=$descriptor)")
                }
                // Interface descriptors resolve through their nested "DefaultImpls" name rather
                // than the interface itself.
                if (descriptor is s_2 && descriptor.g == j_2.INTERFACE) {
                    return e00.h_2.o(resolver, descriptor.f.d(sr.e_2.e("DefaultImpls")), lookup)
                }
                if (isConst && descriptor is es.t_2) {
                    val propertyContainer = container as? g_2
                    if (propertyContainer != null) {
                        val b = propertyContainer.b
                        if (b != null) {
                            // Slashes become dots, so "a/b/C" is read as "a.b.C". Below, the
                            // relative part has its dots turned into '$', so "Outer.Inner" becomes
                            // "Outer$Inner".
                            val d = sr.c_2(b.d().replace('/', '.'))
                            val parent = d.b()
                            val relative = gq.e0_2.K(d.a.g()).a
                            relative.c()
                            val className = relative.a.replace('.', '$')
                            // The parent name and a dot are prefixed unless parent.a.c() is true,
                            // in which case the bare nested name is looked up.
                            val className2 = if (!parent.a.c()) {
                                parent.toString() + "." + className
                            } else {
                                className
                            }
                            val found = resolver.a(className2)
                            return if (found != null) found.b as uq.c_2? else null
                        }
                    }
                }
            }
            // A companion object resolves to its containing class when that class is a CLASS or
            // ENUM_CLASS. INTERFACE or ANNOTATION_CLASS containers qualify only when
            // allowInterface is true.
            if (checkCompanion && descriptor is s_2 && descriptor.g == j_2.COMPANION_OBJECT) {
                val containingClass = descriptor.e
                if (containingClass != null) {
                    val containingKind = containingClass.g
                    if (containingKind == j_2.CLASS || containingKind == j_2.ENUM_CLASS || (allowInterface && (containingKind == j_2.INTERFACE || containingKind == j_2.ANNOTATION_CLASS))) {
                        return (containingClass.c as? lr.o_2)?.a
                    }
                }
            }
            // The container's stored signature wins; only when it is null is the name resolved
            // through e00.h_2.o.
            if (descriptor is es.t_2 && container is g_2) {
                var signature = container.c
                if (signature == null) {
                    val className = e00.h_2.o(resolver, container.a(), lookup)
                    signature = className
                }
                return signature
            }
            return null
        }
        /**
         * Folds the high 32 bits into the low 32 with xor, the same as Long.hashCode.
         */
        @JvmStatic
        fun hashLong(value: Long): Int {
            // For 0x1_0000_0001, ushr 32 gives 1 and the xor clears the low bit, giving 0. For -1L
            // the halves cancel and the result is also 0.
            return ((value xor (value ushr 32)) and 0xFFFFFFFFL).toInt()
        }
        @JvmStatic
        fun lazySoft(initialValue: pq.c_2?, initializer: () -> Any?): u1_2 {
            return u1_2(initialValue, initializer)
        }
        @JvmStatic
        fun walkViewParents(info: EditorInfo, connection: InputConnection?, view: TextView) {
            if (connection != null && info.hintText == null) {
                // Walks up the view hierarchy without acting on any parent
                var nextParent: ViewParent? = view.parent
                while (nextParent is View) {
                    nextParent = nextParent.parent
                }
            }
        }
        /** runInTransaction, under the name the MCP tools call it by. */
        @JvmStatic
        fun performBlocking(db: t_2, readOnly: Boolean, inTransaction: Boolean, callback: (Any?) -> Any?): Any? =
            runInTransaction(db, readOnly, inTransaction, callback)
        /**
         * db.a() runs on every call, before the context check.
         */
        @JvmStatic
        fun runInTransaction(db: t_2, readOnly: Boolean, inTransaction: Boolean, callback: (Any?) -> Any?): Any? {
            db.a()
            // When the three conditions on db hold, the message is passed to i6.n_2.x and null is
            // returned without running the callback.
            return if (db.j() && !db.k() && db.i.get() != null) {
                i6.n_2.x("Cannot access database on a different coroutine context inherited from a suspending transaction.")
                null
            } else {
                // Otherwise the callback and both flags are handed to an a9.c_2 task, which
                // t4.c_2.M runs; its result is returned.
                t4.c_2.M(a9.c_2(null, db, callback, inTransaction, readOnly))
            }
        }
        /**
         * Dispatches on the ordinal of node.x0(). 0 and 3 give None and 2 gives Cancelled; any
         * other value calls lv.a_2.t() and returns null. For 1, the focused child is resolved
         * recursively. A None from the child leads to one redirect attempt on this node.
         */
        @JvmStatic
        fun computeFocusState(node: o2.n_2): o2.b_2? {
            val ordinal = node.x0().ordinal
            if (ordinal != 0) {
                if (ordinal == 1) {
                    val child = bq.a_2.h(node)
                    if (child == null) {
                        // An ordinal-1 node with no focused child is reported and resolved to
                        // null, not None.
                        i6.n_2.v("ActiveParent with no focused child")
                        return null
                    }
                    // A None from the child is treated as no answer, so control moves on to the
                    // redirect attempt.
                    val result = computeFocusState(child).takeIf { it != o2.b_2.None }
                    if (result != null) {
                        return result
                    }
                    // node.p is set during the attempt so a nested call on the same node returns
                    // None instead of recursing. The finally clause clears the flag even after an
                    // early return or exception.
                    if (!node.p) {
                        node.p = true
                        try {
                            val focusOwner = e3.h_2.w(node).focusOwner as c1.b_2
                            val previous = focusOwner.g()
                            node.u0()
                            val requested = focusOwner.g()
                            // Focus counts as moved only when focusOwner.g() gives a different
                            // non-null object after node.u0() than before.
                            if (previous === requested || requested == null) {
                                return o2.b_2.None
                            }
                            // A move counts as Cancelled when o2.k_2.d and o2.k_2.c are the same
                            // instance, and as Redirected otherwise.
                            if (o2.k_2.d === o2.k_2.c) {
                                return o2.b_2.Cancelled
                            }
                            return o2.b_2.Redirected
                        } finally {
                            node.p = false
                        }
                    }
                    return o2.b_2.None
                }
                if (ordinal == 2) {
                    return o2.b_2.Cancelled
                }
                if (ordinal != 3) {
                    lv.a_2.t()
                    return null
                }
            }
            return o2.b_2.None
        }
        /**
         * Has the same redirect check as computeFocusState but guards it with node.q. A node whose
         * flag is already set, or whose focus does not move, resolves to None.
         */
        @JvmStatic
        fun computeFocusRedirect(node: o2.n_2): o2.b_2 {
            if (!node.q) {
                node.q = true
                try {
                    val focusOwner = e3.h_2.w(node).focusOwner as c1.b_2
                    val previous = focusOwner.g()
                    node.u0()
                    val requested = focusOwner.g()
                    if (previous !== requested && requested != null) {
                        if (o2.k_2.d === o2.k_2.c) {
                            return o2.b_2.Cancelled
                        }
                        return o2.b_2.Redirected
                    }
                } finally {
                    node.q = false
                }
            }
            return o2.b_2.None
        }
        /**
         * Ordinal 1 resolves through the focused child and ordinal 0 gives None. Ordinal 3
         * searches ancestors for the nearest focus node and resolves that one.
         */
        @JvmStatic
        fun computeAncestorFocus(node: o2.n_2): o2.b_2? {
            val ordinal = node.x0().ordinal
            if (ordinal != 0) {
                if (ordinal == 1) {
                    val child = bq.a_2.h(node)
                    if (child == null) {
                        i6.n_2.v("ActiveParent with no focused child")
                        return null
                    }
                    return computeFocusState(child)
                }
                // Ordinal 2 skips this block and falls through to None at the end; here it is not
                // Cancelled.
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        lv.a_2.t()
                        return null
                    }
                    if (!node.a_4.n) {
                        b3.a_2.b("visitAncestors called on an unattached node")
                    }
                    // Find the nearest ancestor focus node, descending into delegating nodes
                    var curr: j2.i_2? = node.a_4.e
                    var p: c0_2? = e3.h_2.v(node)
                    var foundFocusNode: o2.n_2? = null
                    loop@ while (p != null) {
                        // The 0x400 bit is checked on the layout node's aggregate flags first, so
                        // ancestors with no matching element are skipped without walking their
                        // chain.
                        if ((p.B0.f.d_3 and 0x400) != 0) {
                            while (curr != null) {
                                if ((curr.c and 0x400) != 0) {
                                    var inner: j2.i_2? = curr
                                    var stack: u1.e_2? = null
                                    while (inner != null) {
                                        if (inner is o2.n_2) {
                                            foundFocusNode = inner
                                            break@loop
                                        }
                                        if ((inner.c and 0x400) != 0 && inner is e3.g_2) {
                                            var child = inner.p
                                            var count = 0
                                            while (child != null) {
                                                if ((child.c and 0x400) != 0) {
                                                    count++
                                                    if (count == 1) {
                                                        inner = child
                                                    } else {
                                                        // The stack is created lazily with room for 16
                                                        // entries. The pending first child is pushed before
                                                        // the second, so no sibling is lost.
                                                        if (stack == null) {
                                                            stack = u1.e_2(arrayOfNulls<j2.i_2>(16))
                                                        }
                                                        if (inner != null) {
                                                            stack.b(inner)
                                                            inner = null
                                                        }
                                                        stack.b(child)
                                                    }
                                                }
                                                child = child.f
                                            }
                                            // With exactly one qualifying child the descent
                                            // continues straight into it, without touching the
                                            // stack.
                                            if (count == 1) {
                                                continue
                                            }
                                        }
                                        // The next candidate comes from e3.h_2.s(stack); a null
                                        // stack or result ends the descent within this element.
                                        inner = e3.h_2.s(stack)
                                    }
                                }
                                curr = curr.e
                            }
                        }
                        // After the current layout node's chain is exhausted, the search moves to
                        // its parent from p.r() and restarts at that node's B0.e element.
                        p = p.r()
                        curr = p?.B0?.e
                    }
                    val focusNode = foundFocusNode
                    if (focusNode == null) {
                        return o2.b_2.None
                    }
                    // The focus node found is resolved by its own state: 0 tries a redirect, 1
                    // recurses, 2 is Cancelled, and 3 tries its ancestors before falling back to a
                    // redirect.
                    return when (focusNode.x0().ordinal) {
                        0 -> computeFocusRedirect(focusNode)
                        1 -> computeAncestorFocus(focusNode)
                        2 -> o2.b_2.Cancelled
                        3 -> computeAncestorFocus(focusNode).takeIf { it != o2.b_2.None } ?: computeFocusRedirect(focusNode)
                        else -> {
                            lv.a_2.t()
                            null
                        }
                    }
                }
            }
            return o2.b_2.None
        }
        /**
         * Calls db.o directly when db.j(), db.m() and db.k() all hold. Otherwise it runs the
         * a9.d_2 block in the context from getCoroutineContextOf.
         */
        @JvmStatic
        suspend fun runTransactionSuspending(db: t_2, inTransaction: Boolean, callback: (Any?) -> Any?): Any? {
            if (db.j() && db.m() && db.k()) {
                return db.o(inTransaction, a9.f_2(null, db, callback, inTransaction))
            }
            // A null context from getCoroutineContextOf ends here in a NullPointerException from
            // !!.
            val context = getCoroutineContextOf(db)!!
            @Suppress("UNCHECKED_CAST")
            return withContext(context, a9.d_2(null, db, callback, inTransaction) as suspend CoroutineScope.() -> Any?)
        }
        /**
         * Ordinals 0 and 3 are always eligible and 2 is eligible only when forced; other values
         * call lv.a_2.t() and give false. For 1, the node is eligible when it has no focused child
         * or that child is eligible.
         */
        @JvmStatic
        fun isFocusEligible(node: o2.n_2, forced: Boolean): Boolean {
            return when (node.x0().ordinal) {
                0, 3 -> true
                1 -> {
                    val child = bq.a_2.h(node)
                    if (child == null || isFocusEligible(child, forced)) {
                        // On success the node's state changes from ActiveParent to Inactive, so
                        // this check can modify the node as well as test it.
                        node.t0(o2.l_2.ActiveParent, o2.l_2.Inactive)
                        true
                    } else {
                        false
                    }
                }
                2 -> forced
                else -> {
                    lv.a_2.t()
                    false
                }
            }
        }
        /**
         * Builds a dimensionX by dimensionY grid by sampling pixel centres through the transform,
         * one row at a time. Non-positive dimensions, points more than one pixel outside the
         * image, and out-of-range reads all end in NotFoundException.
         */
        @Throws(NotFoundException::class)
        @JvmStatic
        fun sampleGrid(image: hf.b_2, dimensionX: Int, dimensionY: Int, transform: hf.h_2): hf.b_2 {
            if (dimensionX <= 0 || dimensionY <= 0) {
                throw NotFoundException.a()
            }
            val result = hf.b_2(dimensionX, dimensionY)
            // Each row holds x,y pairs, so dimensionX 3 gives 6 floats with x centres 0.5, 1.5 and
            // 2.5, all at y + 0.5.
            val dimensionTransformCoords = dimensionX shl 1
            val points = FloatArray(dimensionTransformCoords)
            for (y in 0 until dimensionY) {
                val iValue = y + 0.5f
                for (x in 0 until dimensionTransformCoords step 2) {
                    points[x] = (x shr 1).toFloat() + 0.5f
                    points[x + 1] = iValue
                }
                val a11 = transform.a
                val a12 = transform.b
                val a13 = transform.c
                val a21 = transform.d
                val a22 = transform.e
                val a23 = transform.f
                val a31 = transform.g
                val a32 = transform.h
                val a33 = transform.i
                // With pairs starting at even indices, stopping before 2*dimensionX-1 still visits
                // every pair, the last at index 2*dimensionX-2.
                val maxJ = dimensionTransformCoords - 1
                // Map the sample points through the perspective transform
                for (i in 0 until maxJ step 2) {
                    val px = points[i]
                    val py = points[i + 1]
                    // The projective division uses the x and y read before either is overwritten,
                    // so both outputs come from the same source point.
                    val denominator = a23 * py + a13 * px + a33
                    points[i] = (a21 * py + a11 * px + a31) / denominator
                    points[i + 1] = (py * a22 + px * a12 + a32) / denominator
                }
                val width = image.a
                val height = image.b
                // Nudge points lying just outside the image back onto its border
                var step = 1
                // The forward pass clamps -1 to 0 and width or height to the last pixel. It stops
                // after the first point that needed no adjustment on either axis.
                for (i in 0 until maxJ step 2) {
                    if (step == 0) break
                    val jValue = points[i].toInt()
                    val kValue = points[i + 1].toInt()
                    // Truncated coordinates below -1 or beyond the width or height are not nudged;
                    // they end the sampling.
                    if (jValue < -1 || jValue > width || kValue < -1 || kValue > height) {
                        throw NotFoundException.a()
                    }
                    if (jValue == -1) {
                        points[i] = 0.0f
                        step = 1
                    } else if (jValue != width) {
                        step = 0
                    } else {
                        points[i] = (width - 1).toFloat()
                        step = 1
                    }
                    if (kValue == -1) {
                        points[i + 1] = 0.0f
                    } else {
                        if (kValue != height) {
                            continue
                        }
                        points[i + 1] = (height - 1).toFloat()
                    }
                    step = 1
                }
                var outerLoop = 1
                // The backward pass starts at the last pair and applies the same nudging from the
                // far end of the row.
                for (i in maxJ - 1 downTo 0 step 2) {
                    if (outerLoop == 0) break
                    val jValue = points[i].toInt()
                    val kValue = points[i + 1].toInt()
                    if (jValue < -1 || jValue > width || kValue < -1 || kValue > height) {
                        throw NotFoundException.a()
                    }
                    if (jValue == -1) {
                        points[i] = 0.0f
                        outerLoop = 1
                    } else if (jValue != width) {
                        outerLoop = 0
                    } else {
                        points[i] = (width - 1).toFloat()
                        outerLoop = 1
                    }
                    if (kValue == -1) {
                        points[i + 1] = 0.0f
                    } else {
                        if (kValue != height) {
                            continue
                        }
                        points[i + 1] = (height - 1).toFloat()
                    }
                    outerLoop = 1
                }
                // Where image.b reports true for the rounded point, result.h is called for cell
                // (i/2, y).
                for (i in 0 until dimensionTransformCoords step 2) {
                    try {
                        if (image.b(points[i].toInt(), points[i + 1].toInt())) {
                            result.h(i shr 1, y)
                        }
                    } catch (e: ArrayIndexOutOfBoundsException) {
                        // An index error from reading the image is rethrown as NotFoundException,
                        // so callers see a single failure type.
                        throw NotFoundException.a()
                    }
                }
            }
            return result
        }
        /**
         * Themes the list and sets the adapter. When a drag config is given, it builds a drag
         * helper and moves it onto this RecyclerView. The touch callback is attached last in every
         * case.
         */
        @JvmStatic
        fun setupRecyclerView(recyclerView: RecyclerView, adapter: HeaderFooterAdapter2, touchCallback: ItemTouchCallback, dragConfig: ItemDragConfig?) {
            val context = recyclerView.context
            val backgroundColor = PaletteMetrics.backgroundColor
            ReaderRoot.apply(recyclerView, AppTheme.surfaceFor(context))
            recyclerView.adapter = adapter
            if (dragConfig != null) {
                val dragHelper = ItemDragHelper(dragConfig)
                dragHelper.setup(16, 50)
                val attached = dragHelper.recyclerView
                // Re-attaching is skipped when the helper already belongs to this RecyclerView, so
                // its listener is not added twice.
                if (attached !== recyclerView) {
                    val listenerHolder = dragHelper.touchListener
                    if (attached != null) {
                        val oldListener = listenerHolder.value as t8.w0_2
                        // The listener is removed from the previous RecyclerView, and that view's
                        // q field is cleared only if it still refers to the same listener.
                        attached.p.remove(oldListener)
                        if (attached.q === oldListener) {
                            attached.q = null
                        }
                    }
                    dragHelper.recyclerView = recyclerView
                    val listener = listenerHolder.value as t8.w0_2
                    recyclerView.p.add(listener)
                    // The layout listener is added only on a fresh attach, alongside the touch
                    // listener.
                    recyclerView.addOnLayoutChangeListener(dragHelper.layoutChangeListener)
                }
                val current: View? = dragHelper.recyclerView
                if (current != null) {
                    // The current height is passed in right away, without waiting for the next
                    // layout change.
                    dragHelper.updateHeight(current.height)
                }
                dragHelper.state = 1
            }
            t8.b0_2(touchCallback).i(recyclerView)
        }
    }
    /**
     * Edge 0 sets the left margin; any other edge sets the right margin.
     */
    fun setMarginByEdge(params: ViewGroup.MarginLayoutParams, leftMargin: Int) {
        when (edge) {
            0 -> params.leftMargin = leftMargin
            else -> params.rightMargin = leftMargin
        }
    }
    /**
     * For edge 0 with behavior.n 300 and behavior.o 16 the width is 316. The other branch
     * subtracts from behavior.m, and a negative result becomes 0.
     */
    fun getSheetWidth(): Int {
        return when (edge) {
            0 -> Math.max(0, behavior.n + behavior.o)
            else -> Math.max(0, behavior.m - behavior.l - behavior.o)
        }
    }
    /**
     * The result can be negative on edge 0 and is not clamped, unlike getSheetWidth.
     */
    fun getHiddenTranslation(): Int {
        return when (edge) {
            0 -> -behavior.l - behavior.o
            else -> behavior.m
        }
    }
    /**
     * Edge 0 measures from the sheet's right side plus behavior.o; other edges measure from its
     * left side minus behavior.o.
     */
    fun getEdgeOffset(sheet: View): Int {
        return when (edge) {
            0 -> sheet.right + behavior.o
            else -> sheet.left - behavior.o
        }
    }
    /**
     * Returns 1 for edge 0 and 0 for every other edge.
     */
    fun getSlideDirection(): Int {
        return when (edge) {
            0 -> 1
            else -> 0
        }
    }
}
