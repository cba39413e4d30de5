// The app's guard of what book-source scripts (Rhino) may reach. Written so far: the three lists
// it is built from, made on first use: classes and packages hidden from scripts, and members hidden
// on classes that stay visible.
package com.raldabex.rhino;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class RhinoClassShutter {
    private RhinoClassShutter() {
    }

    /** Fully qualified names of classes scripts may not use: process, class-loading and file access. */
    public static Set<String> createClassFilter() {
        return new HashSet<>(Arrays.asList(
                "java.lang.Runtime",
                "java.lang.ProcessBuilder",
                "java.lang.Process",
                "java.lang.ClassLoader",
                "java.io.File",
                "java.io.FileInputStream",
                "java.io.FileOutputStream",
                "java.io.RandomAccessFile",
                "dalvik.system.DexClassLoader",
                "dalvik.system.PathClassLoader"));
    }

    /** Package names whose classes scripts may not use (with their subpackages). */
    public static Set<String> createPackageFilter() {
        return new HashSet<>(Arrays.asList(
                "java.lang.reflect",
                "java.lang.invoke",
                "java.nio.file",
                "sun",
                "dalvik.system",
                "android.content.pm"));
    }

    /** For classes scripts may use: names of members they may not call. */
    public static Map<String, Set<String>> createMemberFilter() {
        Map<String, Set<String>> members = new HashMap<>();
        members.put("java.lang.Class", new HashSet<>(Arrays.asList(
                "forName", "getClassLoader", "newInstance", "getMethod", "getMethods",
                "getDeclaredMethod", "getDeclaredMethods", "getField", "getDeclaredField",
                "getConstructor", "getDeclaredConstructor")));
        members.put("java.lang.Object", new HashSet<>(Arrays.asList("getClass")));
        return members;
    }

    private static Set<String> hiddenClasses;
    private static Set<String> hiddenPackages;

    /**
     * False when scripts may not see obj: a Class is judged by its own name, anything else by its runtime class.
     * A class is hidden when its name is in the class filter or it lies in a filtered package (or a subpackage).
     */
    public static synchronized boolean visibleToScripts(Object obj) {
        if (hiddenClasses == null) {
            hiddenClasses = createClassFilter();
            hiddenPackages = createPackageFilter();
        }
        Class<?> cls = obj instanceof Class ? (Class<?>) obj : obj.getClass();
        String name = cls.getName();
        if (hiddenClasses.contains(name)) {
            return false;
        }
        for (String pkg : hiddenPackages) {
            if (name.startsWith(pkg + ".")) {
                return false;
            }
        }
        return true;
    }

    /** The script object for a visible class: Rhino's plain class wrapper. */
    public static org.htmlunit.corejs.javascript.Scriptable wrapJavaClass(org.htmlunit.corejs.javascript.VarScope scope, Class<?> javaClass) {
        return new org.htmlunit.corejs.javascript.NativeJavaClass(scope, javaClass);
    }
}
