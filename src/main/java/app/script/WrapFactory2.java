/*
 * Wraps Java objects for Rhino scripts in one of two ways, chosen by kind: kind 0 produces a
 * ReadOnlyJavaObject, and any other kind produces a SetterHidingJavaObject built with type
 * information for the declared class.
 */
package app.script;

import com.raldabex.rhino.JavaObjectWrapFactory;
import com.raldabex.rhino.ReadOnlyJavaObject;

import org.htmlunit.corejs.javascript.Scriptable;
import org.htmlunit.corejs.javascript.VarScope;
import org.htmlunit.corejs.javascript.lc.type.TypeInfo;
import org.htmlunit.corejs.javascript.lc.type.TypeInfoFactory;

import app.script2.SetterHidingJavaObject;

public final class WrapFactory2 implements JavaObjectWrapFactory {
    public final int kind;

    public WrapFactory2(int kind) {
        this.kind = kind;
    }

    @Override // com.raldabex.rhino.JavaObjectWrapFactory
    public final Scriptable wrap(VarScope scope, Object obj, Class cls) {
        Scriptable wrapped;
        switch (this.kind) {
            case 0:
                wrapped = ReadOnlyJavaObject.create(scope, obj, cls);
                break;
            default:
                // Fails with NullPointerException on a null obj before any wrapper is built.
                obj.getClass();
                TypeInfo typeInfo;
                // A null class, or one the global factory returns no info for, falls back to
                // TypeInfo.NONE.
                if (cls == null || (typeInfo = TypeInfoFactory.GLOBAL.create(cls)) == null) {
                    typeInfo = TypeInfo.NONE;
                }
                wrapped = new SetterHidingJavaObject(scope, obj, typeInfo);
                break;
        }
        return wrapped;
    }
}
