/*
 * Customizes how Rhino wraps Java values for scripts. Objects and classes hidden by
 * RhinoClassShutter are not exposed as Java wrappers. Objects whose exact class has a registered
 * JavaObjectWrapFactory use that factory, and everything else falls back to the default
 * WrapFactory.
 */
package com.raldabex.rhino

import org.htmlunit.corejs.javascript.Context
import org.htmlunit.corejs.javascript.NativeJavaPackage
import org.htmlunit.corejs.javascript.ScriptRuntime
import org.htmlunit.corejs.javascript.Scriptable
import org.htmlunit.corejs.javascript.VarScope
import org.htmlunit.corejs.javascript.WrapFactory
import org.htmlunit.corejs.javascript.lc.type.TypeInfo

object RhinoWrapFactory : WrapFactory() {
    private val factories = HashMap<Class<*>, JavaObjectWrapFactory>()
    /**
     * Looks up by the object's exact runtime class, so a factory registered for a superclass or
     * interface is not used.
     */
    private fun wrapOrNull(scope: VarScope, javaObject: Any, staticType: Class<*>?): Scriptable? {
        return factories[javaObject::class.java]?.wrap(scope, javaObject, staticType)
    }

    /**
     * The first factory registered for a class stays; later registrations for it are ignored.
     */
    fun register(clazz: Class<*>, factory: JavaObjectWrapFactory) {
        if (!factories.containsKey(clazz)) {
            factories[clazz] = factory
        }
    }

    override fun wrapAsJavaObject(
        cx: Context,
        scope: VarScope,
        javaObject: Any,
        staticType: TypeInfo?
    ): Scriptable? {
        // Hidden objects yield null instead of a wrapper.
        if (!RhinoClassShutter.visibleToScripts(javaObject)) {
            return null
        }
        val wrapFactory = wrapOrNull(scope, javaObject, staticType?.asClass())
        if (wrapFactory == null) {
            return super.wrapAsJavaObject(cx, scope, javaObject, staticType)
        }

        return wrapFactory
    }


    override fun wrapJavaClass(
        cx: Context,
        scope: VarScope,
        javaClass: Class<*>
    ): Scriptable {
        // A hidden class is replaced by a NativeJavaPackage named after it and given the scope's
        // prototype and parent, so scripts do not get the class itself.
        return if (!RhinoClassShutter.visibleToScripts(javaClass)) {
            val njp = NativeJavaPackage(javaClass.name, null)
            ScriptRuntime.setObjectProtoAndParent(njp, scope)
            njp
        } else {
            RhinoClassShutter.wrapJavaClass(scope, javaClass)
        }
    }

}
