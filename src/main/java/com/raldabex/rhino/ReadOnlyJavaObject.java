// The app's read-only script view of a Java object: scripts can read fields and call methods, but writes to
// its properties are dropped.
package com.raldabex.rhino;

import org.htmlunit.corejs.javascript.NativeJavaObject;
import org.htmlunit.corejs.javascript.Scriptable;
import org.htmlunit.corejs.javascript.VarScope;
import org.htmlunit.corejs.javascript.lc.type.TypeInfo;
import org.htmlunit.corejs.javascript.lc.type.TypeInfoFactory;

public final class ReadOnlyJavaObject extends NativeJavaObject {
    public ReadOnlyJavaObject(VarScope scope, Object obj, TypeInfo info) {
        super(scope, obj, info);
    }

    /** Wraps obj; a null or undescribable static type falls back to TypeInfo.NONE. */
    public static ReadOnlyJavaObject create(VarScope scope, Object obj, Class staticType) {
        TypeInfo info = staticType == null ? null : TypeInfoFactory.GLOBAL.create(staticType);
        return new ReadOnlyJavaObject(scope, obj, info == null ? TypeInfo.NONE : info);
    }

    @Override
    public void put(String name, Scriptable start, Object value) {
        // read-only: writes are ignored
    }

    @Override
    public void put(int index, Scriptable start, Object value) {
        // read-only: writes are ignored
    }
}
