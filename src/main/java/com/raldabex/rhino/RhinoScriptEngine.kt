package com.raldabex.rhino

import com.raldabex.ScriptBindings
import org.htmlunit.corejs.javascript.Context
import org.htmlunit.corejs.javascript.ScriptableObject

/** The script engine's scopes: [a] makes a scope holding each of the bindings as a variable (ApplicationStep 23). */
object RhinoScriptEngine {
    @JvmStatic
    fun a(bindings: ScriptBindings): Any {
        val cx = enterRhinoContext()
        try {
            val scope = cx.initStandardObjects()
            bindings.forEach { (name, value) -> ScriptableObject.putProperty(scope, name, Context.javaToJS(value, scope)) }
            return scope
        } finally {
            Context.exit()
        }
    }
}
