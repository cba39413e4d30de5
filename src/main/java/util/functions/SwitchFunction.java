/*
 * One Function class whose behavior is fixed at construction by kind. Kinds 1 and 2 call target as
 * a Function1 and kind 3 as a SwitchedFunction, passing the argument along. Kind 5 calls
 * computeValues on the FileLruCache target each time and looks up the argument as a ColorPoint key
 * in the returned HashMap. Kinds 0 and 4 and every other value ignore target and argument and
 * return served.InJar.lambda for a fixed name string.
 */
package util.functions;

import app.core.FileLruCache;
import app.reader.text.SwitchedFunction;

import app.color.ColorPoint;

import kotlin.jvm.functions.Function1;

import io.ktor.util.collections.ConcurrentMap;

import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.function.Function;

import kotlin.jvm.functions.Function0;

import org.htmlunit.corejs.javascript.lc.type.impl.factory.AbstractCacheFactory;
import org.htmlunit.corejs.javascript.sourcemap.SourceMapV3;

public final class SwitchFunction implements Function {
    public final int kind;
    public final Object target;

    public SwitchFunction(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object invoker) {
        switch (this.kind) {
            case 0: {
                return served.InJar.lambda("AbstractCacheFactory.a");
            }
            case 1: {
                return ((Function1) this.target).invoke(invoker);
            }
            case 2: {
                return ((Function1) this.target).invoke(invoker);
            }
            case 3: {
                return ((SwitchedFunction) this.target).invoke(invoker);
            }
            case 4: {
                return served.InJar.lambda("SourceMapV3.a");
            }
            case 5: {
                return ((HashMap) ((FileLruCache) this.target).computeValues()).get(((ColorPoint) invoker));
            }
            default: {
                return served.InJar.lambda("ConcurrentMap.b");
            }
        }
    }
}
