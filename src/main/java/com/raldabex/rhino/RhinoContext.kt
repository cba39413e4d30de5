package com.raldabex.rhino

import kotlin.coroutines.CoroutineContext
import org.htmlunit.corejs.javascript.Context
import org.htmlunit.corejs.javascript.ContextFactory

/** A script context that carries the coroutine context of the code that runs the script. */
class RhinoContext(factory: ContextFactory) : Context(factory) {
    var coroutineContext: CoroutineContext? = null
}

private object RhinoContextFactory : ContextFactory() {
    override fun makeContext(): Context = RhinoContext(this)
}

/** Enters a [RhinoContext] on this thread (the one already entered, when it is one); leave it with Context.exit(). */
fun enterRhinoContext(): RhinoContext =
    (Context.getCurrentContext() as? RhinoContext)?.let { Context.enter() as RhinoContext } ?: RhinoContextFactory.enterContext() as RhinoContext
