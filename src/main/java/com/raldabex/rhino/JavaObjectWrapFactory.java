// The app's hook for wrapping one Java class's objects for scripts in its own way: RhinoWrapFactory keeps one per
// registered class and asks it to build the script object.
package com.raldabex.rhino;

import org.htmlunit.corejs.javascript.Scriptable;
import org.htmlunit.corejs.javascript.VarScope;

public interface JavaObjectWrapFactory {
    /** The script object for obj; staticType is the declared type, or null when unknown. */
    Scriptable wrap(VarScope scope, Object obj, Class staticType);
}
