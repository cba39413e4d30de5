/*
 * Wraps a Java object for HtmlUnit's Rhino scripting. get and has share one rule: a name like
 * setFoo becomes foo, and if foo exists the setter is treated as missing. setVariable is exempt
 * from this, and put drops writes to every name except variable.
 */
package app.script2;

import java.util.Locale;

import org.htmlunit.corejs.javascript.NativeJavaObject;
import org.htmlunit.corejs.javascript.Scriptable;
import org.htmlunit.corejs.javascript.VarScope;
import org.htmlunit.corejs.javascript.lc.type.TypeInfo;

import app.script.WrapFactory2;
import text.StringMatcher;

/**
 * 隐藏与已有属性同名的 setXxx 方法，且只允许写入 variable 属性。
 */
public final class SetterHidingJavaObject extends NativeJavaObject
{

    public static final WrapFactory2 PRIMARY_KIND = new WrapFactory2(1);

    @Override
    public final Object get(String name, Scriptable scriptable)
    {
        name.getClass();
        scriptable.getClass();
        // More than three characters are required, so a bare "set" is looked up normally.
        if (!name.equals("setVariable") && name.length() > 3 && StringMatcher.startsWith(name, "set", false))
        {
            // setFoo -> foo
            String s = name.substring(3);
            if (s.length() > 0)
            {
                String s1 = String.valueOf(s.charAt(0));
                s1.getClass();
                s1 = s1.toLowerCase(Locale.ROOT);
                s1.getClass();
                s = s1 + s.substring(1);
            }
            // For example, setTitle returns NOT_FOUND when title exists, while setWidth stays
            // visible if there is no width.
            if (super.has(s, scriptable))
                return Scriptable.NOT_FOUND;
        }
        return super.get(name, scriptable);
    }

    @Override
    public final boolean has(String name, Scriptable scriptable)
    {
        name.getClass();
        scriptable.getClass();
        if (!name.equals("setVariable") && name.length() > 3 && StringMatcher.startsWith(name, "set", false))
        {
            // setFoo -> foo
            String s = name.substring(3);
            if (s.length() > 0)
            {
                String s1 = String.valueOf(s.charAt(0));
                s1.getClass();
                s1 = s1.toLowerCase(Locale.ROOT);
                s1.getClass();
                s = s1 + s.substring(1);
            }
            // Matches get, so has and get agree on which setters exist.
            if (super.has(s, scriptable))
                return false;
        }
        return super.has(name, scriptable);
    }

    @Override
    public final void put(String name, Scriptable scriptable, Object obj)
    {
        name.getClass();
        scriptable.getClass();
        // Writes to other names are dropped without an error.
        if (name.equals("variable"))
            super.put(name, scriptable, obj);
    }

    public SetterHidingJavaObject(VarScope scope, Object obj, TypeInfo info)
    {
        super(scope, obj, info);
    }

}
