/*
 * Implements a zero-argument function whose invoke method runs one of twenty-four behaviours,
 * chosen by an integer kind fixed at construction, against an owner object passed alongside it.
 * Several kinds inflate an activity layout, look up the required child views in a fixed order and
 * wrap them in a binding object; if a view is missing, they report the resource name of the first
 * one not found. Other kinds build or cache lookup scopes, constructor lists and type parameter
 * results, copy an options object by reflection, compute a hash over a map, or group list items by
 * key. Each branch casts the owner to the type it expects, so pairing a kind with another owner
 * type fails with ClassCastException. Every throwable, checked or not, leaves invoke through
 * sneakyThrow.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.moread.reader.R;

import checks.Preconditions;
import databinding.ActivityBottomBarSkinAssignBinding;
import databinding.ActivityImportBookBinding;
import databinding.ActivityRssFavoritesBinding;
import databinding.ActivityRuleSubBinding;
import databinding.ActivityWelcomeBinding;
import app.ui.binding.LinearRecyclerBinding;
import app.ui.binding.TitleBarLinearBinding;
import errors.ErrorReporter;
import importbook.ImportBookActivity;
import tasks.PatternTask;

import io.legado.app.lib.theme.view.ThemeEditText;
import io.legado.app.ui.book.read.ReadBookActivity;
import io.legado.app.ui.book.read.ReadMenu;
import io.legado.app.ui.config.BottomBarSkinActivity;
import io.legado.app.ui.config.BottomBarSkinAssignActivity;
import io.legado.app.ui.config.ConfigActivity;
import io.legado.app.ui.rss.favorites.RssFavoritesActivity;
import io.legado.app.ui.rss.subscription.RuleSubActivity;
import io.legado.app.ui.welcome.WelcomeActivity;
import io.legado.app.ui.widget.SelectActionBar;
import io.legado.app.ui.widget.TitleBar;
import io.legado.app.ui.widget.anima.RefreshProgressBar;
import io.legado.app.ui.widget.recycler.scroller.FastScrollRecyclerView;
import io.legado.app.ui.widget.text.AccentTextView;

import app.ui.binding2.i1_2;
import app.ui.binding2.k1_2;
import app.ui.binding2.l1_2;
import app.ui.binding2.o1_2;
import app.ui.binding2.s1_2;
import app.ui.binding2.t1_2;
import app.ui.binding2.u1_2;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Both fields are final and set once, so an instance always runs the same branch against the same
 * owner; a kind value without its own case falls to the default branch, which expects a ReadMenu
 * owner.
 */
public final class ViewBindingLambda implements kotlin.jvm.functions.Function0 {
    /**
     * Selects the switch branch in invoke: 0 through 22 each have a case, and any other value,
     * negative ones included, runs the default branch.
     */
    public final int kind;

    /**
     * Typed as Object because each kind casts it to a different type; it is kept by reference, so
     * a branch reads the owner's state at the time invoke runs, not at construction.
     */
    public final Object owner;

    /**
     * Nothing is checked here; a wrong pairing of kind and owner shows up only when invoke
     * performs its cast.
     */
    public ViewBindingLambda(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Wrapping every branch lets the reflective Field.get and Field.set calls of kind 21,
        // which declare IllegalAccessException, compile without a throws clause on invoke.
        try {
            switch (kind) {
                case 0:
                    // The result of d() on the l1_2 owner goes straight to t1_2.a, with no null
                    // check on either side.
                    return t1_2.a(((l1_2) owner).d());
                case 1: {
                    o1_2 facade = (o1_2) owner;
                    u1_2 kotlinClassValue = facade.c;
                    kotlin.reflect.KProperty kotlinClassProperty = o1_2.g[0];
                    // The class value comes from the owner's supplier in field c; a null result
                    // skips the whole lookup, and cs.o_2.b is returned instead.
                    uq.c_2 kotlinClass = (uq.c_2) kotlinClassValue.invoke();
                    cs.p_2 scope;
                    if (kotlinClass != null) {
                        u1_2 moduleDataValue = facade.a;
                        kotlin.reflect.KProperty moduleDataProperty = k1_2.b[0];
                        Object moduleData = moduleDataValue.invoke();
                        // Calling getClass() on a null reference throws NullPointerException, so a
                        // null from the supplier fails here, before the cast.
                        moduleData.getClass();
                        fj.b1_2 scopeCache = ((uq.f_2) moduleData).b;
                        lr.e_2 components = (lr.e_2) scopeCache.b;
                        // Built scopes are kept per class id in this concurrent map, reached
                        // through the owner's module data, so the part assembly below normally
                        // runs once per id.
                        ConcurrentHashMap cache = (ConcurrentHashMap) scopeCache.d;
                        Class jClass = kotlinClass.a;
                        sr.b_2 classId = vq.c_2.a(jClass);
                        Object cached = cache.get(classId);
                        // On a miss the scope is built from scratch; two threads can both build
                        // one, and putIfAbsent below settles which instance is kept.
                        if (cached == null) {
                            sr.c_2 packageFqName = vq.c_2.a(jClass).a;
                            mr.b_2 header = kotlinClass.b;
                            mr.a_2 headerKind = header.a;
                            mr.a_2 multifileKind = mr.a_2.MULTIFILE_CLASS;
                            List parts;
                            // A multifile class lists its part class names in the header's c
                            // array; any other class gets its part list from jg.b_2.B instead.
                            if (headerKind == multifileKind) {
                                String[] partNames = header.c;
                                if (headerKind != multifileKind) {
                                    partNames = null;
                                }
                                List partNameList;
                                if (partNames != null) {
                                    partNameList = Arrays.asList(partNames);
                                    partNameList.getClass();
                                } else {
                                    partNameList = null;
                                }
                                // When there is no part array, kp.x_2.a is used, so the loop below
                                // always has a list to iterate.
                                List names = partNameList != null ? partNameList : kp.x_2.a;
                                ArrayList partClasses = new ArrayList<>();
                                parts = partClasses;
                                Iterator iterator = names.iterator();
                                while (iterator.hasNext()) {
                                    // Slashes in each internal name become dots, so a part listed
                                    // with slash separators is looked up under its dotted name.
                                    as.b_2 internalName = as.b_2.c((String) iterator.next());
                                    sr.c_2 partFqName = new sr.c_2(internalName.a.replace('/', '.'));
                                    sr.c_2 parentFqName = partFqName.b();
                                    sr.e_2 shortName = partFqName.a.g();
                                    sr.c_2 rootFqName = sr.c_2.c;
                                    sr.d_2 relativeName = gq.e0_2.K(shortName).a;
                                    relativeName.c();
                                    uq.b_2 classFinder = (uq.b_2) scopeCache.c;
                                    components.c().c.getClass();
                                    pr.e_2.g.getClass();
                                    // Dots inside the relative name become '$', the JVM
                                    // nested-class separator, and the parent name is prepended
                                    // unless parentFqName.a.c() holds; for example, relative name
                                    // Outer.Inner under parent p gives p.Outer$Inner.
                                    String className = ws.s_2.T(relativeName.a, '.', '$');
                                    if (!parentFqName.a.c()) {
                                        className = parentFqName + "." + className;
                                    }
                                    // A part the class finder cannot resolve is dropped rather
                                    // than failing the whole package.
                                    kg.m result = classFinder.a(className);
                                    uq.c_2 partClass;
                                    if (result != null) {
                                        partClass = (uq.c_2) result.b;
                                    } else {
                                        partClass = null;
                                    }
                                    if (partClass != null) {
                                        partClasses.add(partClass);
                                    }
                                }
                            } else {
                                // Both branches leave parts holding uq.c_2 values, which the scope
                                // loop below casts each element to.
                                parts = jg.b_2.B(kotlinClass);
                            }
                            pq.x_2 module = components.c().b;
                            // One package fragment is created per cache miss and shared by every
                            // part scope built in the loop.
                            oq.l_2 packageFragment = new oq.l_2(module, packageFqName, 1);
                            ArrayList scopes = new ArrayList<>();
                            Iterator partIterator = parts.iterator();
                            while (partIterator.hasNext()) {
                                gs.t_2 partScope = components.a(packageFragment, (uq.c_2) partIterator.next());
                                // components.a can return null for a part; such a part adds no
                                // scope.
                                if (partScope != null) {
                                    scopes.add(partScope);
                                }
                            }
                            List scopeList = kp.s_2.T0(scopes);
                            // The debug name embeds the package name and the class, in the form
                            // "package a.b (...)", so the chained scope can be identified when
                            // printed.
                            cs.p_2 chainedScope = vs.a_2.d("package " + packageFqName + " (" + kotlinClass + ")", scopeList);
                            // putIfAbsent returns the earlier value if another thread stored one
                            // first, so every caller ends up with the same cached scope; the
                            // freshly built one is used only when it returns null.
                            cached = cache.putIfAbsent(classId, chainedScope);
                            if (cached == null) {
                                cached = chainedScope;
                            }
                        }
                        cached.getClass();
                        scope = (cs.p_2) cached;
                    } else {
                        scope = cs.o_2.b;
                    }
                    return scope;
                }
                case 2: {
                    // How the resulting s1_2 is found depends on the owner's container
                    // declaration: an sq.y_2 is used directly, a pq.c_2 callable goes through its
                    // parent, and anything else fails.
                    pq.j_2 declaration = ((pq.m0_2) owner).g_3();
                    declaration.getClass();
                    s1_2 result;
                    if (declaration instanceof sq.y_2) {
                        result = ba.c_2.y((sq.y_2) declaration);
                    } else {
                        // Every failure path breaks out of this labeled block to the shared result
                        // = null below; the success path returns from inside the block.
                        resolve: {
                            if (declaration instanceof pq.c_2) {
                                pq.j_2 parent = ((pq.c_2) declaration).g_3();
                                parent.getClass();
                                i1_2 containerClass;
                                // When the callable's parent is itself an sq.y_2, that parent is
                                // used; otherwise the declaration must be a deserialized member
                                // whose container source yields the class.
                                if (parent instanceof sq.y_2) {
                                    containerClass = ba.c_2.y((sq.y_2) parent);
                                } else {
                                    gs.n_2 deserializedMember;
                                    if (declaration instanceof gs.n_2) {
                                        deserializedMember = (gs.n_2) declaration;
                                    } else {
                                        deserializedMember = null;
                                    }
                                    if (deserializedMember == null) {
                                        // Preconditions.failWith is followed by break, so if it
                                        // returns normally the branch still ends with null.
                                        Preconditions.failWith(declaration, "Non-class callable descriptor must be deserialized: ");
                                        break resolve;
                                    }
                                    gs.m containerSource = deserializedMember.u();
                                    lr.g_2 binarySource;
                                    // Only a container source of type lr.g_2 carries a class in
                                    // field c; any other source leaves kotlinClass null and takes
                                    // the failure below.
                                    if (containerSource instanceof lr.g_2) {
                                        binarySource = (lr.g_2) containerSource;
                                    } else {
                                        binarySource = null;
                                    }
                                    uq.c_2 kotlinClass;
                                    if (binarySource != null) {
                                        kotlinClass = binarySource.c;
                                    } else {
                                        kotlinClass = null;
                                    }
                                    if (kotlinClass == null) {
                                        kotlinClass = null;
                                    }
                                    if (kotlinClass == null) {
                                        Preconditions.failWith(deserializedMember, "Container of deserialized member is not resolved: ");
                                        break resolve;
                                    }
                                    Class jClass = kotlinClass.a;
                                    // The Java class is turned into a KClass through zp.b0_2.a.b
                                    // and then cast to i1_2.
                                    containerClass = (i1_2) zp.b0_2.a.b(jClass);
                                }
                                // The container is wrapped in gr.d_2 with the constant 25 and
                                // passed to declaration.U together with jp.y_2.a; the result must
                                // be non-null and is cast to s1_2.
                                Object typeParameter = declaration.U(new gr.d_2(containerClass, 25), jp.y_2.a);
                                typeParameter.getClass();
                                return (s1_2) typeParameter;
                            }
                            // Reached only for declarations that are neither an sq.y_2 nor a
                            // pq.c_2.
                            Preconditions.failWith(declaration, "Unknown type parameter container: ");
                        }
                        result = null;
                    }
                    return result;
                }
                case 3: {
                    kotlin.jvm.functions.Function0 supplier = ((js.i_2) owner).b;
                    // A null supplier gives null rather than a list; otherwise the supplier's
                    // result is cast to List without checking its elements.
                    return supplier != null ? (List) supplier.invoke() : null;
                }
                case 4: {
                    LayoutInflater layoutInflater = ((RssFavoritesActivity) owner).getLayoutInflater();
                    layoutInflater.getClass();
                    // Inflating with a null parent and attachToRoot false returns the layout's
                    // root view unattached, leaving attachment to the caller.
                    View root = layoutInflater.inflate(R.layout.activity_rss_favorites, null, false);
                    // missingId starts at the first required id and is moved to a later id once
                    // that lookup fails, so the error names exactly the first view not found.
                    int missingId = R.id.tab_layout;
                    TabLayout tabLayout = (TabLayout) e00.h_2.n(missingId, root);
                    if (tabLayout != null) {
                        TitleBar titleBar = (TitleBar) e00.h_2.n(R.id.title_bar, root);
                        if (titleBar != null) {
                            ViewPager2 viewPager2 = (ViewPager2) e00.h_2.n(R.id.view_pager, root);
                            if (viewPager2 != null) {
                                return new ActivityRssFavoritesBinding((LinearLayout) root, tabLayout, viewPager2);
                            }
                            missingId = R.id.view_pager;
                        } else {
                            missingId = R.id.title_bar;
                        }
                    }
                    // getResourceName turns the numeric id into its full resource name for the
                    // message; if ErrorReporter.fail returns normally, the binding result is null.
                    ErrorReporter.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
                    return null;
                }
                case 5: {
                    // sums value hash XOR (127 * key hash) over all entries
                    Set<Map.Entry> entrySet = ((Map) owner).entrySet();
                    // An empty map gives 0; terms are added with int wraparound, so overflow wraps
                    // instead of failing.
                    int hashCode = 0;
                    for (Map.Entry entry : entrySet) {
                        String key = (String) entry.getKey();
                        Object value = entry.getValue();
                        int valueHash;
                        // Primitive and object arrays are hashed by content, so maps holding equal
                        // arrays give equal sums; arrays nested inside an Object[] are hashed by
                        // identity, because Arrays.hashCode is not deep.
                        if (value instanceof boolean[]) {
                            valueHash = Arrays.hashCode((boolean[]) value);
                        } else if (value instanceof char[]) {
                            valueHash = Arrays.hashCode((char[]) value);
                        } else if (value instanceof byte[]) {
                            valueHash = Arrays.hashCode((byte[]) value);
                        } else if (value instanceof short[]) {
                            valueHash = Arrays.hashCode((short[]) value);
                        } else if (value instanceof int[]) {
                            valueHash = Arrays.hashCode((int[]) value);
                        } else if (value instanceof float[]) {
                            valueHash = Arrays.hashCode((float[]) value);
                        } else if (value instanceof long[]) {
                            valueHash = Arrays.hashCode((long[]) value);
                        } else if (value instanceof double[]) {
                            valueHash = Arrays.hashCode((double[]) value);
                        } else {
                            // A null value is not an instance of any array type and reaches
                            // value.hashCode(), which throws NullPointerException.
                            valueHash = value instanceof Object[] ? Arrays.hashCode((Object[]) value) : value.hashCode();
                        }
                        // For example, key "a" (hash 97) with value Integer 1 gives 97 * 127 =
                        // 12319, and 12319 XOR 1 = 12318; a key that is not a String fails the
                        // cast above with ClassCastException.
                        hashCode += valueHash ^ (key.hashCode() * 127);
                    }
                    return Integer.valueOf(hashCode);
                }
                case 6: {
                    LayoutInflater layoutInflater = ((ImportBookActivity) owner).getLayoutInflater();
                    layoutInflater.getClass();
                    View root = layoutInflater.inflate(R.layout.activity_import_book, null, false);
                    // Here missingId is set before each lookup from the progress bar onward, so it
                    // already holds the id of whichever view comes back null; only the recycler
                    // view's id is assigned after its failed lookup.
                    int missingId = R.id.lay_top;
                    LinearLayout linearLayout = (LinearLayout) e00.h_2.n(missingId, root);
                    if (linearLayout != null) {
                        FastScrollRecyclerView fastScrollRecyclerView = (FastScrollRecyclerView) e00.h_2.n(R.id.recycler_view, root);
                        if (fastScrollRecyclerView != null) {
                            missingId = R.id.refresh_progress_bar;
                            RefreshProgressBar refreshProgressBar = (RefreshProgressBar) e00.h_2.n(missingId, root);
                            if (refreshProgressBar != null) {
                                missingId = R.id.select_action_bar;
                                SelectActionBar selectActionBar = (SelectActionBar) e00.h_2.n(missingId, root);
                                if (selectActionBar != null) {
                                    missingId = R.id.titleBar;
                                    TitleBar titleBar = (TitleBar) e00.h_2.n(missingId, root);
                                    if (titleBar != null) {
                                        missingId = R.id.tv_empty_msg;
                                        TextView textView = (TextView) e00.h_2.n(missingId, root);
                                        if (textView != null) {
                                            missingId = R.id.tv_go_back;
                                            MaterialButton materialButton = (MaterialButton) e00.h_2.n(missingId, root);
                                            if (materialButton != null) {
                                                missingId = R.id.tv_path;
                                                TextView pathView = (TextView) e00.h_2.n(missingId, root);
                                                if (pathView != null) {
                                                    // The root is cast to ConstraintLayout, so a layout
                                                    // whose root has another type throws
                                                    // ClassCastException here instead of reporting a
                                                    // missing view.
                                                    return new ActivityImportBookBinding((ConstraintLayout) root, linearLayout, fastScrollRecyclerView, refreshProgressBar, selectActionBar, titleBar, textView, materialButton, pathView);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            missingId = R.id.recycler_view;
                        }
                    }
                    ErrorReporter.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
                    return null;
                }
                case 7: {
                    LayoutInflater layoutInflater = ((BottomBarSkinActivity) owner).getLayoutInflater();
                    layoutInflater.getClass();
                    View root = layoutInflater.inflate(R.layout.activity_bottom_bar_skin, null, false);
                    int missingId;
                    // The recycler view is checked first and the title bar second; whichever
                    // lookup fails first decides the id in the message.
                    RecyclerView recyclerView = (RecyclerView) e00.h_2.n(R.id.recycler_view, root);
                    if (recyclerView != null) {
                        TitleBar titleBar = (TitleBar) e00.h_2.n(R.id.title_bar, root);
                        if (titleBar != null) {
                            return new LinearRecyclerBinding((LinearLayout) root, recyclerView);
                        }
                        missingId = R.id.title_bar;
                    } else {
                        missingId = R.id.recycler_view;
                    }
                    ErrorReporter.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
                    return null;
                }
                case 8: {
                    LayoutInflater layoutInflater = ((BottomBarSkinAssignActivity) owner).getLayoutInflater();
                    layoutInflater.getClass();
                    View root = layoutInflater.inflate(R.layout.activity_bottom_bar_skin_assign, null, false);
                    int missingId;
                    // The lookups run edit text, recycler view, title bar, and each else branch
                    // records the id that failed at its own level.
                    ThemeEditText themeEditText = (ThemeEditText) e00.h_2.n(R.id.et_name, root);
                    if (themeEditText != null) {
                        RecyclerView recyclerView = (RecyclerView) e00.h_2.n(R.id.recycler_view, root);
                        if (recyclerView != null) {
                            TitleBar titleBar = (TitleBar) e00.h_2.n(R.id.title_bar, root);
                            if (titleBar != null) {
                                return new ActivityBottomBarSkinAssignBinding((LinearLayout) root, themeEditText, recyclerView, titleBar);
                            }
                            missingId = R.id.title_bar;
                        } else {
                            missingId = R.id.recycler_view;
                        }
                    } else {
                        missingId = R.id.et_name;
                    }
                    ErrorReporter.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
                    return null;
                }
                case 9: {
                    LayoutInflater layoutInflater = ((ConfigActivity) owner).getLayoutInflater();
                    layoutInflater.getClass();
                    View root = layoutInflater.inflate(R.layout.activity_config, null, false);
                    // The container id is preset because a null container falls straight through
                    // to the report without any assignment.
                    int missingId = R.id.configFrameLayout;
                    LinearLayout linearLayout = (LinearLayout) e00.h_2.n(missingId, root);
                    if (linearLayout != null) {
                        TitleBar titleBar = (TitleBar) e00.h_2.n(R.id.title_bar, root);
                        if (titleBar != null) {
                            return new TitleBarLinearBinding((LinearLayout) root, titleBar);
                        }
                        missingId = R.id.title_bar;
                    }
                    ErrorReporter.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
                    return null;
                }
                case 10: {
                    oq.i_2 builtinsHolder = (oq.i_2) owner;
                    // The initializer runs at most once: after a successful call the field is
                    // cleared, so a later invoke finds null and takes the failure branch.
                    mq.l_2 initializer = builtinsHolder.f;
                    oq.h_2 builtins;
                    if (initializer != null) {
                        builtins = (oq.h_2) initializer.invoke();
                        // The field is cleared only after invoke returns, so if the initializer
                        // throws, the field stays set and a later call runs it again.
                        builtinsHolder.f = null;
                    } else {
                        Preconditions.fail("JvmBuiltins instance has not been initialized properly");
                        builtins = null;
                    }
                    return builtins;
                }
                case 11: {
                    LayoutInflater layoutInflater = ((RuleSubActivity) owner).getLayoutInflater();
                    layoutInflater.getClass();
                    View root = layoutInflater.inflate(R.layout.activity_rule_sub, null, false);
                    // Preset for the first lookup; the ids for title bar and empty message are
                    // written only after their own lookups fail.
                    int missingId = R.id.recycler_view;
                    RecyclerView recyclerView = (RecyclerView) e00.h_2.n(missingId, root);
                    if (recyclerView != null) {
                        TitleBar titleBar = (TitleBar) e00.h_2.n(R.id.title_bar, root);
                        if (titleBar != null) {
                            TextView textView = (TextView) e00.h_2.n(R.id.tv_empty_msg, root);
                            if (textView != null) {
                                return new ActivityRuleSubBinding((LinearLayout) root, recyclerView, textView);
                            }
                            missingId = R.id.tv_empty_msg;
                        } else {
                            missingId = R.id.title_bar;
                        }
                    }
                    ErrorReporter.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
                    return null;
                }
                case 12:
                    // Calls the owner's function field b with js.f_2.a and casts the result to
                    // cs.p_2; nothing is cached here, so each invoke calls b again.
                    return (cs.p_2) ((pq.i0_2) owner).b.invoke(js.f_2.a);
                case 13: {
                    LayoutInflater layoutInflater = ((WelcomeActivity) owner).getLayoutInflater();
                    layoutInflater.getClass();
                    View root = layoutInflater.inflate(R.layout.activity_welcome, null, false);
                    // Six views are checked in order: iv_book is preset, vw_title_line is set just
                    // before its lookup, and the other ids are set in the else branches.
                    int missingId = R.id.iv_book;
                    ImageView imageView = (ImageView) e00.h_2.n(missingId, root);
                    if (imageView != null) {
                        AccentTextView accentTextView = (AccentTextView) e00.h_2.n(R.id.tv_gzh, root);
                        if (accentTextView != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) e00.h_2.n(R.id.tv_legado, root);
                            if (constraintLayout != null) {
                                AccentTextView subTitleView = (AccentTextView) e00.h_2.n(R.id.tv_sub_title, root);
                                if (subTitleView != null) {
                                    AccentTextView titleView = (AccentTextView) e00.h_2.n(R.id.tv_title, root);
                                    if (titleView != null) {
                                        missingId = R.id.vw_title_line;
                                        View titleLine = e00.h_2.n(missingId, root);
                                        if (titleLine != null) {
                                            return new ActivityWelcomeBinding((ConstraintLayout) root, imageView, accentTextView, constraintLayout, titleLine);
                                        }
                                    } else {
                                        missingId = R.id.tv_title;
                                    }
                                } else {
                                    missingId = R.id.tv_sub_title;
                                }
                            } else {
                                missingId = R.id.tv_legado;
                            }
                        } else {
                            missingId = R.id.tv_gzh;
                        }
                    }
                    ErrorReporter.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
                    return null;
                }
                case 14: {
                    qq.j_2 holder = (qq.j_2) owner;
                    // Calls j on holder.a with holder.b, then D() on that result, with no null
                    // checks between the steps.
                    return holder.a.j(holder.b).D();
                }
                case 15: {
                    sq.f_2 typeAlias = (sq.f_2) owner;
                    // Without an underlying class descriptor, the alias gets no constructors from
                    // the loop, and kp.x_2.a is returned as it is.
                    sq.y_2 classDescriptor = typeAlias.y0();
                    List constructors = kp.x_2.a;
                    if (classDescriptor != null) {
                        Collection collection = classDescriptor.e();
                        collection.getClass();
                        Iterable classConstructors = (Iterable) collection;
                        ArrayList list = new ArrayList<>();
                        // Each class constructor is mapped to an alias constructor; any step that
                        // yields null drops that constructor instead of failing the list, so the
                        // result can be shorter than the class's constructor collection.
                        for (sq.i_2 constructor : (Iterable<sq.i_2>) classConstructors) {
                            sq.c0_2 factory = sq.m0_2.E0;
                            hs.l_2 storageManager = typeAlias.f;
                            constructor.getClass();
                            factory.getClass();
                            storageManager.getClass();
                            kotlin.reflect.jvm.internal.impl.types.a_2 substitutor;
                            // The substitutor is rebuilt from z0() on every pass of the loop, and
                            // is null whenever y0() returns null at that moment.
                            if (typeAlias.y0() == null) {
                                substitutor = null;
                            } else {
                                substitutor = kotlin.reflect.jvm.internal.impl.types.a_2.d(typeAlias.z0());
                            }
                            sq.m0_2 aliasConstructor;
                            if (substitutor != null) {
                                sq.i_2 substituted = constructor.c_4(substitutor);
                                if (substituted != null) {
                                    qq.h_2 annotations = constructor.getAnnotations();
                                    int constructorKind = constructor.getKind();
                                    if (constructorKind == 0) {
                                        throw null;
                                    }
                                    pq.j0_2 source = typeAlias.getSource();
                                    source.getClass();
                                    // The alias constructor wraps the substituted one, takes the
                                    // alias as its container and the alias's own source, and keeps
                                    // the original constructor's annotations and kind.
                                    aliasConstructor = new sq.m0_2(storageManager, typeAlias, substituted, null, annotations, constructorKind, source);
                                    sq.t_2 substitutedFunction = substituted;
                                    List valueParameters = constructor.s();
                                    if (valueParameters == null) {
                                        sq.t_2.M(28);
                                        throw null;
                                    }
                                    // Value parameters are substituted against the new alias
                                    // constructor, so they are attached to it rather than to the
                                    // class constructor; a null result drops this constructor.
                                    ArrayList substitutedParameters = sq.t_2.C0(aliasConstructor, valueParameters, substitutor, false, false, null);
                                    if (substitutedParameters != null) {
                                        // The return type is combined by is.c_2.F from the
                                        // substituted function's type and the alias's D() type.
                                        is.b0_2 returnType = is.c_2.F(is.c_2.k(substitutedFunction.h.g0()), ((gs.w_2) typeAlias).D());
                                        sq.u_2 dispatchReceiver = constructor.k;
                                        is.y0_2 invariant = is.y0_2.INVARIANT;
                                        qq.f_2 emptyAnnotations = qq.g_2.a;
                                        // A dispatch receiver, if present, is recreated on the
                                        // alias constructor with its type substituted invariantly
                                        // and with empty annotations; otherwise the receiver stays
                                        // null.
                                        sq.u_2 receiverParameter = dispatchReceiver != null
                                                ? vr.l_2.k(aliasConstructor, substitutor.f(dispatchReceiver.getType(), invariant), emptyAnnotations)
                                                : null;
                                        sq.y_2 aliasClass = typeAlias.y0();
                                        List contextReceivers;
                                        if (aliasClass != null) {
                                            Iterable contextParameters = constructor.R();
                                            contextParameters.getClass();
                                            int capacity = kp.t_2.U(contextParameters, 10);
                                            ArrayList receivers = new ArrayList<>(capacity);
                                            int index = 0;
                                            // Each context receiver gets its type substituted and
                                            // keeps the label from the original receiver value,
                                            // but receives a name built from sr.f_2.b, an
                                            // underscore and its position, ending in _0 for the
                                            // first and _1 for the second.
                                            for (Object item : contextParameters) {
                                                int nextIndex = index + 1;
                                                if (index < 0) {
                                                    jg.b_2.Q();
                                                    throw null;
                                                }
                                                sq.u_2 receiver = (sq.u_2) item;
                                                is.x_2 receiverType = substitutor.f(receiver.getType(), invariant);
                                                ds.d_2 receiverValue = receiver.y0();
                                                receiverValue.getClass();
                                                sr.e_2 customLabel = ((ds.a_2) receiverValue).w0();
                                                ds.a_2 contextReceiver = new ds.a_2(aliasClass, receiverType, customLabel);
                                                kotlin.text.Regex nameRegex = sr.f_2.a;
                                                sr.e_2 receiverName = sr.e_2.e(sr.f_2.b + "_" + index);
                                                receivers.add(new sq.u_2(aliasClass, contextReceiver, emptyAnnotations, receiverName));
                                                index = nextIndex;
                                            }
                                            contextReceivers = receivers;
                                        } else {
                                            contextReceivers = kp.x_2.a;
                                        }
                                        // D0 receives the receivers, parameters and return type
                                        // built above, together with pq.w_2.FINAL and the alias's
                                        // G() and g values.
                                        aliasConstructor.D0(receiverParameter, null, contextReceivers, typeAlias.G(), substitutedParameters, returnType, pq.w_2.FINAL, typeAlias.g);
                                    } else {
                                        aliasConstructor = null;
                                    }
                                } else {
                                    aliasConstructor = null;
                                }
                            } else {
                                aliasConstructor = null;
                            }
                            if (aliasConstructor != null) {
                                list.add(aliasConstructor);
                            }
                        }
                        constructors = list;
                    }
                    return constructors;
                }
                case 16: {
                    er.b_2 scopeOwner = (er.b_2) owner;
                    // For a parameter whose name b() reads T, the debug name is "Scope for type
                    // parameter T"; the scope itself is built by a.b_2.j from the parameter's
                    // upper bounds.
                    String debugName = "Scope for type parameter " + ((sr.e_2) scopeOwner.b).b();
                    return a.b_2.j(((sq.h_2) scopeOwner.c).getUpperBounds(), debugName);
                }
                case 17: {
                    sq.p_2 scope = (sq.p_2) owner;
                    // A HashSet collapses descriptors returned by both e and g, for the same name
                    // and across names, so each one appears once, and order is not kept.
                    Set descriptors = new HashSet<>();
                    // The names come from the function stored in scope.e.i, which is called again
                    // on every invoke.
                    for (sr.e_2 name : (Set<sr.e_2>) scope.e.i.invoke()) {
                        descriptors.addAll(scope.e(name, xq.b_2.FOR_NON_TRACKED_SCOPE));
                        descriptors.addAll(scope.g(name, xq.b_2.FOR_NON_TRACKED_SCOPE));
                    }
                    return descriptors;
                }
                case 18:
                    return (List) ((sq.o0_2) owner).m.getValue();
                case 19: {
                    ArrayList items = ((t1.b0_2) owner).a;
                    int size = items.size();
                    // The map is created with the item count as its size argument, which is an
                    // upper bound on the number of distinct keys.
                    z0.b0_2 map = new z0.b0_2(size);
                    int count = items.size();
                    for (int i = 0; i < count; i++) {
                        w1.e_2 item = (w1.e_2) items.get(i);
                        Object value = item;
                        Object itemKey = item.b;
                        int itemId = item.a;
                        Object key;
                        // Items with a non-null b are keyed by the pair of id and b, so two items
                        // that share an id but differ in b stay apart; items without b are keyed
                        // by the boxed id alone.
                        if (itemKey != null) {
                            Integer boxedId = itemId;
                            key = new t1.g0_2(boxedId, item.b);
                        } else {
                            key = itemId;
                        }
                        int index = map.f(key);
                        // a negative index marks a free slot at ~index
                        boolean isNew = index < 0;
                        Object existing = isNew ? null : map.c[index];
                        // A repeated key turns its slot into a group: the first repeat builds a
                        // z0.a0_2 created with 2 that holds the earlier and the new item, and
                        // later repeats append to that group. For example, three items with id 3
                        // and null b end as one entry whose group holds all three in order.
                        if (existing != null) {
                            if (existing instanceof z0.a0_2) {
                                z0.a0_2 group = (z0.a0_2) existing;
                                group.a(value);
                                value = group;
                            } else {
                                Object[] emptyArray = z0.g0_2.a;
                                z0.a0_2 group = new z0.a0_2(2);
                                group.a(existing);
                                group.a(value);
                                value = group;
                            }
                        }
                        // A new key is written at the free slot ~index; for example, f returning
                        // -5 means slot 4.
                        if (isNew) {
                            int insertIndex = ~index;
                            map.b[insertIndex] = key;
                            map.c[insertIndex] = value;
                        } else {
                            map.c[index] = value;
                        }
                    }
                    return new u1.a_2(map);
                }
                case 20: {
                    PatternTask task = (PatternTask) owner;
                    kotlin.text.Regex regex = PatternTask.REGEX;
                    // Runs the task on the calling thread, then returns jp.y_2.a whatever the run
                    // did.
                    task.run();
                    return jp.y_2.a;
                }
                case 21: {
                    ur.k_2 source = ((ur.g_2) owner).a_4;
                    // Builds a fresh ur.k_2 and fills every non-static field whose value in the
                    // source is a cq.a_2, reading that value through a property reference named
                    // after the field.
                    ur.k_2 copy = new ur.k_2();
                    Field[] declaredFields = ur.k_2.class.getDeclaredFields();
                    declaredFields.getClass();
                    for (Field field : declaredFields) {
                        // skip static fields
                        if ((field.getModifiers() & 8) == 0) {
                            // setAccessible allows private fields to be read and written; the
                            // IllegalAccessException that get and set declare is rethrown by the
                            // catch at the end of invoke.
                            field.setAccessible(true);
                            Object fieldValue = field.get(source);
                            cq.a_2 property = fieldValue instanceof cq.a_2 ? (cq.a_2) fieldValue : null;
                            if (property != null) {
                                String name = field.getName();
                                name.getClass();
                                ws.s_2.V(name, "is", false);
                                kotlin.reflect.KClass ownerClass = zp.b0_2.a.b(ur.k_2.class);
                                String propertyName = field.getName();
                                String getterSuffix = field.getName();
                                getterSuffix.getClass();
                                // The getter name is "get" plus the field name with its first
                                // letter upper-cased, so a field named strict gives getStrict; an
                                // empty name would give just "get".
                                if (getterSuffix.length() > 0) {
                                    getterSuffix = (char) Character.toUpperCase(getterSuffix.charAt(0)) + getterSuffix.substring(1);
                                }
                                // The value read from the source is wrapped in a new ur.j_2
                                // together with the copy and stored into the copy's field, so the
                                // copy gets its own wrapper objects rather than the source's
                                // cq.a_2 instances.
                                field.set(copy, new ur.j_2(property.getValue(source, new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.CallableReference.NO_RECEIVER, ((kotlin.jvm.internal.ClassBasedDeclarationContainer) ownerClass).getJClass(), propertyName, "get".concat(getterSuffix), 0)), copy));
                            }
                        }
                    }
                    ur.g_2 defaultOptions = ur.g_2.c;
                    // The copy's m() set is joined with mq.o_2.p and mq.o_2.q through p9.a_2.z;
                    // the resulting LinkedHashSet keeps insertion order and drops duplicates.
                    LinkedHashSet excluded = p9.a_2.z(copy.m(), jg.b_2.C(new sr.c_2[]{mq.o_2.p, mq.o_2.q}));
                    kotlin.reflect.KProperty excludedProperty = ur.k_2.Y[36];
                    // This is set after the copy loop, so any value the loop wrote to this
                    // property is overwritten.
                    copy.L.setValue(copy, excludedProperty, excluded);
                    // The flag a is set only after every copied and extra value is in place, just
                    // before the copy is wrapped in a new ur.g_2.
                    copy.a = true;
                    return new ur.g_2(copy);
                }
                case 22: {
                    is.x_2 type = ((is.p0_2) owner).b();
                    // A null type from b() throws NullPointerException here, so this kind never
                    // returns null.
                    type.getClass();
                    return type;
                }
                default:
                    ((ReadBookActivity) ReadMenu.getReadActivity((ReadMenu) owner)).onMenuAction();
                    return jp.y_2.a;
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns normally; the throw statement only spares a return after
            // the catch, and the caller receives the original throwable, not a wrapper.
            throw sneakyThrow(throwable);
        }
    }

    // rethrows checked exceptions from reflective field access unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast checks nothing at run time and any throwable, Error included,
        // passes through; the RuntimeException return type is never actually produced.
        throw (T) thrown;
    }
}
