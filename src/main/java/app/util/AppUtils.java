/*
 * Gathers unrelated static helpers with no shared state: status-bar styling, a search for
 * scrollable semantics nodes, JVM method descriptors and frame-type codes over a symbol table, a
 * circular-reveal animator, a media request built from an AnalyzeUrl, float packing, reflective
 * accessibility checks, threading review replies into trees, bit readers for variable-length
 * counts and skippable blocks, and SQLite foreign-key and index metadata. Frame-type codes keep
 * the tag in the low byte, with tag 7 holding a symbol-table index above it; getDescriptorSize and
 * encodeObjectType produce them, getFrameTypeName and getObjectTypeName read them. buildTree
 * computes the cycle-free parent links that buildSubtree then follows.
 */
package app.util;

import app.export.ResourceUtils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.Window;

import geometry.ViewFinder;

import e3.CronetConfig;

import app.parse.GsonProvider;

import runtime.RuntimeUtils;
import kotlin.reflect.KMutableProperty;

import sheet.SheetState;

import bytes.ByteSink;

import media.ClipSettings;
import media.DrmSettingsBuilder;
import media.LiveSettings;
import media.LiveSettingsBuilder;
import media.LocalSettings;
import media.MediaDetails;
import media.MediaEntry;
import media.Preconditions;
import media.RequestSettings;

import mediaclip.ClipSettingsBuilder;

import io.legado.app.model.analyzeRule.AnalyzeUrl;

import types.TypeChecks;
import types.TypeRef;

import errors.HashCodeUtils;

import java.io.Reader;
import java.io.StringWriter;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

import kotlin.reflect.KProperty;

import collections.CollectionUtils;
import collections.EmptyItems;
import collections.ListUtils;
import collections.MapUtils;

import kotlin.Pair;
import kotlin.Lazy;

import semantics.AwaitDeferredCoroutine;
import semantics.NodeActions;
import semantics.NodeChecks;
import semantics.NodeConfig;
import semantics.NodeProperties;
import semantics.ScrollRange;

import jvmtypes.JsonUtils;
import jvmtypes.ComposeViewNode;
import jvmtypes.ReaderOwner;

import builtins.BuiltInNames;
import builtins.BuiltIns;

import javamap.JavaClassMap;

import descriptors.ConstructorDecl;
import descriptors.Decl;
import descriptors.FunctionDecl;
import descriptors.MemberDecl;
import descriptors.PropertyDecl;

import mapping.MappingMode;

import decl.AccessorDecl;
import decl.ClassDecl;
import decl.NamedDecl;
import decl.ReceiverParam;
import decl.SimpleFunctionDecl;
import decl.ValueParam;

import immutable.FixedArrayList;
import immutable.FixedItems;
import immutable.FixedList;

import nostr.ReviewDetailItem;

import maps.KeyMap;

import units.ToolArgs;
import units.UnitType;
import units.UnitTypes;

import vectors.GrowableVector;

import capture.ScrollCandidate;

import kotlin.jvm.functions.Function2;

import slots.CompositionRef;

import composer.ComposerErrors;

import fail.Unreachable;

import typemap.TypeMapper;

import names.ClassRef;
import names.QualifiedName;

import declutils.DeclUtils;

import namelookup.NameResolver;

import strings.Concat;

import jvmnames.InternalNames;

import reveal.RevealEvaluator;
import reveal.RevealProperty;
import reveal.RevealSpec;
import reveal.RevealView;

import kotlin.enums.EnumEntries;

import text.RegexMatch;
import text.StringUtils;

import bytecode.SymbolTable;

import json.HeaderTypes;

import checks.Checks;

import math.SafeMath;

import bits.BitReader;

import builders.ListBuilders;

import kotlin.collections.builders.ListBuilder;

import sqlite.DbConnection;
import sqlite.DbStatement;

import schema.EntryComparator;
import schema.ForeignKeyRef;
import schema.IndexDetails;

import closing.AutoCloseables;

import insets.WindowBars;

public abstract class AppUtils {
    public abstract void dispatchChanges(ArrayList arrayList);

    /**
     * Picks the styling path by API level: 35 and up, and 30 to 34, each delegate to WindowBars,
     * while older releases edit the decor view's system UI visibility flags directly.
     */
    public static void setLightStatusBars(Window window, boolean light) {
        int i = Build.VERSION.SDK_INT;
        if (i >= 35) {
            WindowBars.applyApi35(window, light);
        } else if (i >= 30) {
            WindowBars.applyApi30(window, light);
        } else {
            View decorView = window.getDecorView();
            int systemUiVisibility = decorView.getSystemUiVisibility();
            // -1793 is the bitwise complement of 1792, so light clears exactly the three bits that
            // the other branch sets and leaves every other flag untouched.
            decorView.setSystemUiVisibility(light ? systemUiVisibility & -1793 : systemUiVisibility | 1792);
        }
    }

    /**
     * Returns the composition unchanged when it is non-null; otherwise it reports an inconsistent
     * composition and calls Unreachable.raise before the null return.
     */
    public static final CompositionRef requireComposition(CompositionRef composition) {
        if (composition != null) {
            return composition;
        }
        ComposerErrors.report("Inconsistent composition");
        Unreachable.raise();
        return null;
    }

    // Writes the value big-endian, one byte at a time.
    public static void writeInt(int i, ByteSink sink) {
        // Unsigned shifts keep the sign bit from spreading, and each byte cast keeps only the low
        // eight bits, so 0x01020304 writes 1, 2, 3, 4 and -1 writes four 0xFF bytes.
        sink.write((byte) (i >>> 24));
        sink.write((byte) (i >>> 16));
        sink.write((byte) (i >>> 8));
        sink.write((byte) i);
    }

    /**
     * Casts to an unchecked type parameter so that checked exceptions escape from callers that
     * never declare them; the cast is erased, so the original throwable is thrown as it is, and
     * the RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Depth-first search for vertically scrollable semantics nodes below node. Depth grows only at
     * scrollable nodes: with depth 0, the first scrollable node found reports 1 and a scrollable
     * node inside it reports 2.
     */
    public static final void traverseScrollables(AwaitDeferredCoroutine node, int depth, SheetState onCandidate) {
        // Explicit stack with room for 16 before it grows; children are appended at the end and
        // popped from the end, so the last child of a node is examined first.
        GrowableVector stack = new GrowableVector(new AwaitDeferredCoroutine[16]);
        stack.addAll(stack.size, node.children(false, false));
        while (true) {
            int size = stack.size;
            if (size != 0) {
                AwaitDeferredCoroutine child = (AwaitDeferredCoroutine) stack.removeAt(size - 1);
                boolean hidden = NodeChecks.isHidden(child);
                NodeConfig config = child.config;
                KeyMap entries = config.entries;
                // Hidden or disabled nodes are dropped together with their whole subtree, because
                // their children are never pushed.
                if (!hidden && !entries.contains(NodeProperties.DISABLED)) {
                    CronetConfig coordinator = child.coordinator();
                    // Every visible, enabled node must have a coordinator; a missing one is an
                    // illegal state, not a reason to skip the node.
                    if (coordinator == null) {
                        throw HashCodeUtils.newIllegalState("Expected semantics node to have a coordinator.");
                    }
                    ToolArgs bounds = ViewFinder.toIntBounds(RuntimeUtils.boundsOf(coordinator, true));
                    // Nodes with empty bounds are skipped together with their children.
                    if (bounds.left < bounds.right && bounds.top < bounds.bottom) {
                        Function2 scrollBy = (Function2) entries.get(NodeActions.SCROLL_BY_OFFSET);
                        ScrollRange range = (ScrollRange) entries.get(NodeProperties.VERTICAL_SCROLL_RANGE);
                        // A node is a candidate only if it has a scroll-by action and a vertical
                        // range whose current maximum is positive; with a maximum of 0 the search
                        // continues into its children instead.
                        if (scrollBy != null && range != null && ((Number) range.maxValue.invoke()).floatValue() > 0.0f) {
                            int childDepth = depth + 1;
                            onCandidate.invoke(new ScrollCandidate(child, childDepth, bounds, coordinator));
                            // A candidate's own children are handled by the recursive call at the
                            // deeper depth and are not pushed on this stack, so no node is visited
                            // twice.
                            traverseScrollables(child, childDepth, onCandidate);
                        } else {
                            // Non-scrollable nodes pass through: their children join the stack at
                            // the current depth.
                            stack.addAll(stack.size, child.children(false, false));
                        }
                    }
                }
            } else {
                return;
            }
        }
    }

    /**
     * Packs a symbol-table index into a frame-type code: the low byte is tag 7 and the index sits
     * in bits 8 to 23, so index 3 gives 775, which getObjectTypeName reverses. Indices above 65535
     * lose their high bits.
     */
    public static final int encodeObjectType(int i) {
        return ((i & 65535) << 8) | 7;
    }

    /**
     * Builds a JVM-style method descriptor. Bit 0 of i adds the return type after the closing
     * parenthesis and bit 1 puts the name in front, so i = 3 on a constructor without a receiver
     * yields <init>(…)V, and i = 0 yields only the parenthesised parameter list.
     */
    public static String getDescriptor(FunctionDecl function, int i) {
        int notConstructor = 1;
        int withReturnType = (i & 1) != 0 ? 1 : 0;
        int withName = (i & 2) != 0 ? 1 : 0;
        // Here and below, getClass calls throw NullPointerException on a null value before any
        // text is built.
        function.getClass();
        StringBuilder sb = new StringBuilder();
        if (withName != 0) {
            // Constructors are always named <init>; every other function uses its own name.
            if (function instanceof ConstructorDecl) {
                notConstructor = 0;
            }
            sb.append(notConstructor != 0 ? ((NamedDecl) function).getName().asString() : "<init>");
        }
        sb.append("(");
        // An extension receiver, when present, is written as the first parameter type, ahead of
        // the value parameters.
        ReceiverParam receiver = function.getReceiverParameter();
        MappingMode mode = MappingMode.DEFAULT;
        if (receiver != null) {
            TypeRef type = receiver.getType();
            type.getClass();
            // append(Object) uses the mapped node's string form, so each node's toString supplies
            // the descriptor text.
            sb.append((ComposeViewNode) TypeMapper.mapType(type, ReaderOwner.INSTANCE, mode));
        }
        for (ValueParam parameter : (List<ValueParam>) function.getParameters()) {
            TypeRef type2 = parameter.getType();
            type2.getClass();
            sb.append((ComposeViewNode) TypeMapper.mapType(type2, ReaderOwner.INSTANCE, mode));
        }
        sb.append(")");
        if (withReturnType != 0) {
            // Constructors always end in V, whatever their declared return type.
            if (function instanceof ConstructorDecl) {
                sb.append("V");
            } else {
                TypeRef returnType = function.getReturnType();
                returnType.getClass();
                QualifiedName builtInsPackage = BuiltIns.PACKAGE_NAME;
                // Only a Unit return type gets the special case below; every other return type is
                // mapped the same way as parameters.
                if (BuiltIns.isOfClass(returnType, BuiltInNames.UNIT)) {
                    TypeRef returnType2 = function.getReturnType();
                    returnType2.getClass();
                    // A non-null Unit return maps to void, except for accessors.
                    if (TypeChecks.isNullable(returnType2) || (function instanceof AccessorDecl)) {
                        TypeRef returnType3 = function.getReturnType();
                        returnType3.getClass();
                        sb.append((ComposeViewNode) TypeMapper.mapType(returnType3, ReaderOwner.INSTANCE, mode));
                    } else {
                        sb.append("V");
                    }
                } else {
                    TypeRef returnType4 = function.getReturnType();
                    returnType4.getClass();
                    sb.append((ComposeViewNode) TypeMapper.mapType(returnType4, ReaderOwner.INSTANCE, mode));
                }
            }
        }
        return sb.toString();
    }

    /**
     * Returns the owner's internal name, a dot and the descriptor for a non-local simple function
     * declared in a normally named class. It returns null for locals, for members whose container
     * is not a class, for specially named owners, and for members whose original is not a simple
     * function.
     */
    public static final String getFieldOwnerName(MemberDecl member) {
        ClassDecl owner = null;
        if (DeclUtils.isLocal(member)) {
            return null;
        }
        Decl container = member.getContainer();
        if (container instanceof ClassDecl) {
            owner = (ClassDecl) container;
        }
        if (owner == null || owner.getName().special) {
            return null;
        }
        MemberDecl original = member.getOriginal();
        SimpleFunctionDecl function;
        if (original instanceof SimpleFunctionDecl) {
            function = (SimpleFunctionDecl) original;
        } else {
            function = null;
        }
        if (function == null) {
            return null;
        }
        // 3 asks for both the name and the return type, so the result reads like
        // owner.name(params)ret.
        String descriptor = getDescriptor(function, 3);
        String prefix = JavaClassMap.PREFIX;
        // An owner that JavaClassMap maps to a Java class takes that class's internal name; any
        // other owner falls back to the type mapper's internal name.
        ClassRef javaClass = JavaClassMap.toJavaClass(NameResolver.fqNameOf(owner).unsafeName);
        String ownerName;
        if (javaClass != null) {
            ownerName = InternalNames.of(javaClass);
        } else {
            ownerName = TypeMapper.internalName(owner, JsonUtils.DEFAULT);
        }
        return Concat.join(ownerName, '.', descriptor);
    }

    /**
     * Returns two animations that start together: an object animator that moves the view's reveal
     * spec from its current value, read through RevealProperty, to the target centre and radius,
     * and the platform circular reveal from the current radius to endRadius.
     */
    public static AnimatorSet createCircularReveal(RevealView view, float centerX, float centerY, float endRadius) {
        ObjectAnimator revealAnimator = ObjectAnimator.ofObject(view, RevealProperty.INSTANCE, RevealEvaluator.INSTANCE, new RevealSpec[]{new RevealSpec(centerX, centerY, endRadius)});
        RevealSpec revealInfo = view.getRevealInfo();
        // The starting radius comes from the existing reveal info, so callers must set it first;
        // without it an illegal-state error is reported and null follows.
        if (revealInfo != null) {
            float startRadius = revealInfo.radius;
            // The platform call takes integer centre coordinates, so fractions are truncated
            // toward zero (10.9 becomes 10), while the object animator keeps the exact floats.
            Animator circularReveal = ViewAnimationUtils.createCircularReveal((View) view, (int) centerX, (int) centerY, startRadius, endRadius);
            AnimatorSet set = new AnimatorSet();
            set.playTogether(revealAnimator, circularReveal);
            return set;
        }
        Preconditions.illegalState("Caller must set a non-null RevealInfo before calling this.");
        return null;
    }

    /**
     * Null-checks the array, then wraps it as Kotlin enum entries.
     */
    public static final EnumEntries enumEntries(Enum[] enumArr) {
        enumArr.getClass();
        return kotlin.enums.EnumEntriesKt.enumEntries(enumArr);
    }

    /**
     * Matcher.find(int) resets the matcher and searches from index i, throwing
     * IndexOutOfBoundsException when i is outside 0..length. Null means no match from i on;
     * otherwise the result wraps the matcher state together with the input text.
     */
    public static final RegexMatch findMatchResult(Matcher matcher, int i, CharSequence charSequence) {
        if (!matcher.find(i)) {
            return null;
        }
        return new RegexMatch(matcher, charSequence);
    }

    /**
     * Plain alias of findMatchResult with the same arguments.
     */
    public static final RegexMatch findMatch(Matcher matcher, int i, CharSequence charSequence) {
        return findMatchResult(matcher, i, charSequence);
    }

    /**
     * Only tag-7 codes carry a symbol-table index. The unsigned shift drops the tag byte, so 775
     * reads entry 3; any other tag is reported as an illegal argument.
     */
    public static final String getObjectTypeName(int i, SymbolTable symbolTable) {
        if ((i & 255) == 7) {
            return (String) symbolTable.typeAt(i >>> 8);
        }
        Preconditions.illegalArgument("expecting object type");
        return null;
    }

    /**
     * Turns a field descriptor into a frame-type code that getFrameTypeName understands: S, Z, I,
     * B and C give 1 (int), F gives 2 (float), D gives 3 (double) and J gives 4 (long). Any other
     * single character is reported as bad, and longer descriptors are added to the symbol table
     * and tagged as object types.
     */
    public static final int getDescriptorSize(String str, SymbolTable symbolTable) {
        if (str.length() == 1) {
            char charAt = str.charAt(0);
            if (charAt != 'F') {
                if (charAt != 'S' && charAt != 'Z' && charAt != 'I') {
                    if (charAt == 'J') {
                        return 4;
                    }
                    if (!(charAt == 'B' || charAt == 'C')) {
                        if (charAt == 'D') {
                            return 3;
                        }
                        Preconditions.illegalArgument("bad type");
                        return 0;
                    }
                }
                return 1;
            }
            return 2;
        }
        return encodeObjectType(symbolTable.addType(str));
    }

    /**
     * Turns an AnalyzeUrl into a media entry. Cookies are set first; then the header map is
     * serialised to JSON with Gson and appended to the URL after a fixed separator, so the whole
     * request travels as one URI string.
     */
    public static final MediaEntry buildRequest(AnalyzeUrl analyzeUrl) {
        analyzeUrl.getClass();
        analyzeUrl.setCookie();
        Lazy headerMapType = HeaderTypes.MAP_TYPE;
        String url = analyzeUrl.getUrl();
        LinkedHashMap<String, String> headerMap = analyzeUrl.getHeaderMap();
        headerMap.getClass();
        String uriString = ResourceUtils.concat(url, "🚧", GsonProvider.gson().toJson(headerMap, (Type) HeaderTypes.MAP_TYPE.getValue()));
        ClipSettingsBuilder clipBuilder = new ClipSettingsBuilder();
        new DrmSettingsBuilder();
        List list = Collections.EMPTY_LIST;
        FixedItems emptyItems = FixedList.EMPTY_ITEMS;
        FixedArrayList subtitles = FixedArrayList.EMPTY;

        LiveSettingsBuilder liveBuilder = new LiveSettingsBuilder();
        RequestSettings requestSettings = RequestSettings.EMPTY;
        // Local settings are attached only when the combined string parses; they hold the URI, and
        // their other fields are null or empty.
        Uri parse = Uri.parse(uriString);
        LocalSettings localSettings = null;
        if (parse != null) {
            localSettings = new LocalSettings(parse, null, null, list, subtitles, -9223372036854775807L);
        }
        // Apart from the URI, every part of the entry uses default or empty settings.
        return new MediaEntry("", new ClipSettings(clipBuilder), localSettings, new LiveSettings(liveBuilder), MediaDetails.EMPTY, requestSettings);
    }

    /**
     * Narrows to float before packing with a high word of 1, so precision beyond a float's 24-bit
     * significand is lost; for example 0.1 becomes 0.100000001490116….
     */
    public static final long packDouble(double d) {
        return packLongFloat(4294967296L, (float) d);
    }

    /**
     * Uses the same packing for ints; above 2^24 not every int is representable as a float, so
     * 16777217 packs as 16777216.
     */
    public static final long packInt(int i) {
        return packLongFloat(4294967296L, (float) i);
    }

    /**
     * Returns true unless some backing member that exists is inaccessible. The field and the
     * getter are checked, plus the setter for mutable properties; members that RuntimeUtils cannot
     * find are ignored rather than failing the check.
     */
    public static final boolean isAccessibleProperty(KProperty property) {
        if (property instanceof KMutableProperty) {
            AccessibleObject field = RuntimeUtils.fieldOf(property);
            if (field != null ? !field.isAccessible() : false) {
                return false;
            }
            AccessibleObject getter = RuntimeUtils.methodOf(property.getGetter());
            if (getter != null ? !getter.isAccessible() : false) {
                return false;
            }
            AccessibleObject setter = RuntimeUtils.methodOf(((KMutableProperty) property).getSetter());
            if (setter != null ? !setter.isAccessible() : false) {
                return false;
            }
        } else {
            AccessibleObject field = RuntimeUtils.fieldOf(property);
            if (field != null ? !field.isAccessible() : false) {
                return false;
            }
            AccessibleObject getter = RuntimeUtils.methodOf(property.getGetter());
            if (getter != null ? !getter.isAccessible() : false) {
                return false;
            }
        }
        return true;
    }

    /**
     * Null-checks the property, then reports whether it declares no getter.
     */
    public static final boolean hasNoGetter(PropertyDecl property) {
        property.getClass();
        return property.getGetter() == null;
    }

    /**
     * True only for codes 3 and 4, which getFrameTypeName names double and long.
     */
    public static boolean isSmallIntType(int i) {
        return i == 3 || i == 4;
    }

    /**
     * Threads flat review items into reply trees. Items with a valid parent go under that parent
     * and all others become roots; each root is then expanded by buildSubtree with one shared
     * visited set. An empty input is returned as the same list instance.
     */
    public static final List buildTree(ArrayList items, String rootId) {
        if (items.isEmpty()) {
            return items;
        }
        Iterator it = items.iterator();
        // Maps each id to its item so that parents not present in the list can be detected; items
        // without an id are left out.
        ArrayList idPairs = new ArrayList();
        while (it.hasNext()) {
            Object next = it.next();
            ReviewDetailItem item = (ReviewDetailItem) next;
            Pair pair;
            String id = item.id;
            if (id != null) {
                pair = new Pair(id, next);
            } else {
                pair = null;
            }
            if (pair != null) {
                idPairs.add(pair);
            }
        }
        Map itemsById = MapUtils.toMap(idPairs);
        Iterator it2 = items.iterator();
        // Maps each id to its parent id, treating a blank replyToId as no parent; the ancestor
        // walk below follows this map.
        ArrayList parentPairs = new ArrayList();
        while (it2.hasNext()) {
            ReviewDetailItem item = (ReviewDetailItem) it2.next();
            Pair pair;
            String id = item.id;
            if (id != null) {
                String replyToId = item.replyToId;
                if (replyToId != null && StringUtils.isBlank(replyToId)) {
                    replyToId = null;
                }
                pair = new Pair(id, replyToId);
            } else {
                pair = null;
            }
            if (pair != null) {
                parentPairs.add(pair);
            }
        }
        Map parentById = MapUtils.toMap(parentPairs);
        HashMap childrenByParent = new HashMap();
        ArrayList roots = new ArrayList();
        Iterator it3 = items.iterator();
        while (it3.hasNext()) {
            ReviewDetailItem item = (ReviewDetailItem) it3.next();
            String id = item.id;
            String parentId = item.replyToId;
            if (parentId != null && StringUtils.isBlank(parentId)) {
                parentId = null;
            }
            // Keeps the parent only if its ancestor chain ends without a cycle and without reaching this item.
            label:
            {
                // The parent is dropped at once when it is absent, equal to the item's own id,
                // equal to rootId, or not in the list; an item without an id always becomes a
                // root.
                if (parentId != null && id != null && !parentId.equals(id) && !parentId.equals(rootId) && itemsById.containsKey(parentId)) {
                    // The walk stops in one of three ways: reaching null keeps the parent,
                    // revisiting an id (a loop above this item) drops it, and meeting this item's
                    // own id drops it. For example, if A replies to B and B replies to A, the walk
                    // for A visits B and then A, its own id, so A becomes a root, and B becomes a
                    // root the same way.
                    HashSet seen = new HashSet();
                    String ancestor = parentId;
                    while (true) {
                        if (ancestor == null || !seen.add(ancestor)) {
                            if (ancestor != null) {
                                break;
                            }
                            break label;
                        }
                        if (ancestor.equals(id)) {
                            break;
                        }
                        ancestor = (String) parentById.get(ancestor);
                    }
                }
                // Every drop case reaches this line; only break label, taken when the chain ends
                // at null, skips it.
                parentId = null;
            }
            // Children keep their input order, because they are appended during this single pass.
            if (parentId != null) {
                List children = (List) childrenByParent.get(parentId);
                if (children == null) {
                    children = new ArrayList();
                    childrenByParent.put(parentId, children);
                }
                children.add(item);
            } else {
                roots.add(item);
            }
        }
        // Shared across all roots, so an id met a second time is not expanded again.
        HashSet visited = new HashSet();
        ArrayList result = new ArrayList(ListUtils.sizeOrDefault(roots, 10));
        Iterator it4 = roots.iterator();
        while (it4.hasNext()) {
            result.add(AppUtils.buildSubtree(visited, childrenByParent, (ReviewDetailItem) it4.next()));
        }
        return result;
    }

    /**
     * Returns a copy of the item whose replies are its existing replies followed by its
     * recursively built children. An item without an id is returned as it is, and an already
     * visited id gets empty replies, so a duplicated id is expanded only once.
     */
    public static final ReviewDetailItem buildSubtree(HashSet hashSet, HashMap hashMap, ReviewDetailItem reviewDetailItem) {
        ReviewDetailItem copyWith;
        String id = reviewDetailItem.id;
        if (id == null) {
            return reviewDetailItem;
        }
        // HashSet.add returns false for an id already seen, under any root.
        boolean added = hashSet.add(id);
        List children = EmptyItems.INSTANCE;
        if (!added) {
            return ReviewDetailItem.copy(reviewDetailItem, null, null, null, null, null, null, false, null, null, children, null, null, 491519);
        }
        List list2 = (List) hashMap.get(id);
        if (list2 != null) {
            children = list2;
        }
        Iterator it = children.iterator();
        ArrayList arrayList = new ArrayList(ListUtils.sizeOrDefault(children, 10));
        while (it.hasNext()) {
            arrayList.add(AppUtils.buildSubtree(hashSet, hashMap, (ReviewDetailItem) it.next()));
        }
        copyWith = ReviewDetailItem.copy(reviewDetailItem, null, null, null, null, null, null, false, null, null, CollectionUtils.plus(reviewDetailItem.replies, arrayList), null, null, 491519);
        return copyWith;
    }

    // The float's raw bits go into the low 32 bits, the unit into the high ones.
    public static final long packLongFloat(long j, float f) {
        // The mask stops sign extension: a negative float such as -1.0f has its top bit set, and
        // without the mask every high bit of j would become 1. The low 32 bits of j are ORed
        // rather than replaced, so they must be zero; for example, packLongFloat(1L << 32, 1.0f)
        // gives 0x1_3F800000.
        j |= Float.floatToRawIntBits(f) & 0xffffffffL;
        UnitType[] unitTypes = UnitTypes.VALUES;
        return j;
    }

    /**
     * Reads a three-tier count: a firstBits field, plus a secondBits field when the first is all
     * ones, plus a thirdBits field when the second is also all ones. With 5, 8 and 16: 7 gives 7;
     * 31 then 10 gives 41; 31, 255 then 1000 gives 1286. Returns -1 whenever the next field needs
     * more bits than remain.
     */
    public static int readVarLength(BitReader reader, int firstBits, int secondBits, int thirdBits) {
        // The check rejects widths above 31, for which 1 << bits would overflow; the exact sum
        // then guards that firstMax + secondMax + 2^thirdBits fits in an int, and its result is
        // not kept.
        Checks.check(Math.max(Math.max(firstBits, secondBits), thirdBits) <= 31);
        int firstMax = (1 << firstBits) - 1;
        int secondMax = (1 << secondBits) - 1;
        SafeMath.addExact(SafeMath.addExact(firstMax, secondMax), 1 << thirdBits);
        if (reader.bitsLeft() >= firstBits) {
            int value = reader.readBits(firstBits);
            if (value == firstMax) {
                if (reader.bitsLeft() < secondBits) {
                    return -1;
                }
                int extra = reader.readBits(secondBits);
                value += extra;
                if (extra == secondMax) {
                    if (reader.bitsLeft() < thirdBits) {
                        return -1;
                    }
                    return reader.readBits(thirdBits) + value;
                }
            }
            return value;
        }
        return -1;
    }

    /**
     * Builds one foreign-key reference per result row from the id, seq, from and to columns,
     * narrowing id and seq to int, and returns the list sorted; the statement is stepped to its
     * end but left open for the caller.
     */
    public static final List readDependencies(DbStatement statement) {
        int idColumn = CursorUtils.columnIndex(statement, "id");
        int seqColumn = CursorUtils.columnIndex(statement, "seq");
        int fromColumn = CursorUtils.columnIndex(statement, "from");
        int toColumn = CursorUtils.columnIndex(statement, "to");
        ListBuilder builder = ListBuilders.newBuilder();
        while (statement.step()) {
            builder.add(new ForeignKeyRef((int) statement.getLong(idColumn), (int) statement.getLong(seqColumn), statement.getText(fromColumn), statement.getText(toColumn)));
        }
        return CollectionUtils.sorted(ListBuilders.build(builder));
    }

    public static final IndexDetails readIndexInfo(DbConnection connection, String str, boolean z) {
        DbStatement statement = connection.prepare("PRAGMA index_xinfo(`" + str + "`)");
        found:
        {
            IndexDetails indexDetails;
            try {
                int seqnoColumn = CursorUtils.columnIndex(statement, "seqno");
                int cidColumn = CursorUtils.columnIndex(statement, "cid");
                int nameColumn = CursorUtils.columnIndex(statement, "name");
                int descColumn = CursorUtils.columnIndex(statement, "desc");

                if (seqnoColumn == -1 || cidColumn == -1 || nameColumn == -1 || descColumn == -1) {
                    break found;
                }
                LinkedHashMap columnsBySeqno = new LinkedHashMap();
                LinkedHashMap ordersBySeqno = new LinkedHashMap();
                while (statement.step()) {
                    // Rows with a negative cid are skipped, so only entries that name a table
                    // column are kept.
                    if (((int) statement.getLong(cidColumn)) >= 0) {
                        int seqno = (int) statement.getLong(seqnoColumn);
                        String columnName = statement.getText(nameColumn);
                        // Any positive desc value marks a descending key; 0 gives ASC.
                        String order = statement.getLong(descColumn) > 0 ? "DESC" : "ASC";
                        columnsBySeqno.put(seqno, columnName);
                        ordersBySeqno.put(seqno, order);
                    }
                }
                // Names and orders come from two maps filled under the same seqno keys; each is
                // sorted with its own EntryComparator mode before its values are extracted.
                Iterable sortedColumns = CollectionUtils.sortedWith((Iterable) columnsBySeqno.entrySet(), new EntryComparator(0));
                ArrayList columnNames = new ArrayList(ListUtils.sizeOrDefault(sortedColumns, 10));
                Iterator it = sortedColumns.iterator();
                while (it.hasNext()) {
                    String columnName = (String) ((Map.Entry) it.next()).getValue();
                    columnNames.add(columnName);
                }
                List columns = CollectionUtils.toList(columnNames);
                Iterable sortedOrders = CollectionUtils.sortedWith((Iterable) ordersBySeqno.entrySet(), new EntryComparator(1));
                ArrayList orderNames = new ArrayList(ListUtils.sizeOrDefault(sortedOrders, 10));
                Iterator it2 = sortedOrders.iterator();
                while (it2.hasNext()) {
                    String order = (String) ((Map.Entry) it2.next()).getValue();

                    orderNames.add(order);
                }
                List orders = CollectionUtils.toList(orderNames);
                indexDetails = new IndexDetails(str, z, columns, orders);
            } catch (Throwable e) {
                // Rethrowing inside try lets finally close the statement with e attached before e
                // propagates unchanged.
                try {
                    throw e;
                } finally {
                    AutoCloseables.closeFinally(statement, e);
                }
            }
            AutoCloseables.closeFinally(statement, null);
            return indexDetails;
        }
        AutoCloseables.closeFinally(statement, null);
        return null;
    }

    /**
     * Drains the reader in 8192-char chunks until read returns -1, without closing it. Any
     * failure, checked IOException included, is rethrown as it is through sneakyRethrow, so
     * callers see no declared exception.
     */
    public static final String readText(Reader reader) {
        try {
            reader.getClass();
            StringWriter stringWriter = new StringWriter();
            char[] buffer = new char[8192];
            for (int read = reader.read(buffer); read >= 0; read = reader.read(buffer)) {
                stringWriter.write(buffer, 0, read);
            }
            String text = stringWriter.toString();
            text.getClass();
            return text;
        } catch (Throwable e) {
            throw sneakyRethrow(e);
        }
    }

    /**
     * Skips a fixed 11-bit prefix, reads two presence flags, then skips a 5-bit field for the
     * first flag and a 6-bit field for the second, in that order; the reader ends 13 to 24 bits
     * further on.
     */
    public static void readFlags(BitReader reader) {
        reader.skipBits(3);
        reader.skipBits(8);
        boolean hasFirst = reader.readBit();
        boolean hasSecond = reader.readBit();
        if (hasFirst) {
            reader.skipBits(5);
        }
        if (hasSecond) {
            reader.skipBits(6);
        }
    }

    /**
     * Skips one block whose layout depends on a 2-bit mode. Mode 0 skips 6 bits; other modes first
     * read a count with readVarLength(5, 8, 16) plus one. Mode 1 then skips 7 bits per entry, mode
     * 2 walks each entry field by field, and mode 3 reads nothing after the count.
     */
    public static void skipBlockData(BitReader reader) {
        int mode = reader.readBits(2);
        int angleBits = 6;
        if (mode == 0) {
            reader.skipBits(6);
            return;
        }
        int flagBits = 5;
        // A short read makes readVarLength return -1, so count becomes 0 and no entries are
        // skipped.
        int count = AppUtils.readVarLength(reader, 5, 8, 16) + 1;
        if (mode == 1) {
            reader.skipBits(count * 7);
            return;
        }
        if (mode == 2) {
            // The fine bit sets the field widths: scale 1 with a 7-bit flag field and an 8-bit
            // angle field, or else scale 5 with 5-bit and 6-bit fields, so a 6-bit angle value of
            // 36 gives 180.
            boolean fine = reader.readBit();
            int scale;
            if (fine) {
                scale = 1;
            } else {
                scale = 5;
            }
            if (fine) {
                flagBits = 7;
            }
            if (fine) {
                angleBits = 8;
            }
            for (int index = 0; index < count; index++) {
                int angle;
                if (reader.readBit()) {
                    reader.skipBits(7);
                    angle = 0;
                } else {
                    // Scale is positive, so the product is non-zero exactly when the flag field
                    // is; only then, and only after a 2-bit value of 3, is one more bit skipped.
                    if (reader.readBits(2) == 3 && (reader.readBits(flagBits) * scale) != 0) {
                        reader.skipBit();
                    }
                    angle = reader.readBits(angleBits) * scale;
                    // Angles other than 0 and 180 carry one extra bit here and may also claim the
                    // next entry below.
                    if (angle != 0 && angle != 180) {
                        reader.skipBit();
                    }
                    reader.skipBit();
                }
                // A set bit here makes this entry count for two, so the loop skips the next index;
                // entries that began with a set bit have angle 0 and never do this.
                if (angle != 0 && angle != 180 && reader.readBit()) {
                    index++;
                }
            }
        }
    }

    /**
     * Names a frame-type code by its low byte, the inverse of getDescriptorSize and
     * encodeObjectType. Tag 7 resolves the class name through the symbol table, and any tag above
     * 8 is reported as bad.
     */
    public static String getFrameTypeName(int i, SymbolTable symbolTable) {
        switch (i & 255) {
            case 0:
                return "top";
            case 1:
                return "int";
            case 2:
                return "float";
            case 3:
                return "double";
            case 4:
                return "long";
            case 5:
                return "null";
            case 6:
                return "uninitialized_this";
            case 7:
                return AppUtils.getObjectTypeName(i, symbolTable);
            case 8:
                return "uninitialized";
            default:
                Preconditions.illegalArgument("bad type");
                return null;
        }
    }
}
