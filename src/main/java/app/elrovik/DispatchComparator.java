/*
 * Adapts several key functions to java.util.Comparator, with the selector fixed at construction
 * choosing how target is used. Most cases call target as a two-argument function and unbox its
 * Number result: selectors 0 to 2 expect a DispatchFunction2, 12 a ValueConverter, and the rest a
 * Function2. Selector 11 compares by an array of key functions in turn. Selector 13 orders by
 * weights from a WeightTable, heaviest first.
 */
package app.elrovik;

import compare.ComparisonUtils;

import app.data.converters.ValueConverter;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

import io.legado.app.service.ExportBookService;

import java.util.Comparator;
import java.util.concurrent.ConcurrentHashMap;

import ranking.WeightTable;

import kotlin.reflect.KProperty;



import source.BookSourceHolder;

public final class DispatchComparator implements Comparator {
    public final int selector;
    /**
     * The expected type of target depends on selector; a mismatched target throws
     * ClassCastException on the first compare.
     */
    public final Object target;

    public DispatchComparator(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (selector) {
            case 0:
                 // The function's result must be a Number or the cast throws; its int value
                 // becomes the comparison result.
                 return ((Number) ((DispatchFunction2) target).invoke(a, b)).intValue();
            case 1:
                 { DispatchFunction2 sortFn = (DispatchFunction2) target;
                ConcurrentHashMap concurrentHashMap = ExportBookService.exportStates;
                return ((Number) sortFn.invoke(a, b)).intValue(); }
            case 2:
                 return ((Number) ((DispatchFunction2) target).invoke(a, b)).intValue();
            case 3:
                 return ((Number) ((Function2) target).invoke(a, b)).intValue();
            case 4:
                 return ((Number) ((Function2) target).invoke(a, b)).intValue();
            case 5:
                 return ((Number) ((Function2) target).invoke(a, b)).intValue();
            case 6:
                 return ((Number) ((Function2) target).invoke(a, b)).intValue();
            case 7:
                 return ((Number) ((Function2) target).invoke(a, b)).intValue();
            case 8:
                 return ((Number) ((Function2) target).invoke(a, b)).intValue();
            case 9:
                 return ((Number) ((Function2) target).invoke(a, b)).intValue();
            case 10:
                 return ((Number) ((Function2) target).invoke(a, b)).intValue();
            case 11:
                 { Function1[] selectors = (Function1[]) target;
                            int result = 0;
                            // first selector with a non-equal key decides the order
                            for (Function1 selectorFn : selectors) {
                                Comparable ka = (Comparable) selectorFn.invoke(a);
                                Comparable kb = (Comparable) selectorFn.invoke(b);
                                result = ComparisonUtils.compareValues(ka, kb);
                                if (result != 0) break;
                            }
                            return result; }
            case 12:
                 { ValueConverter converter = (ValueConverter) target;
                            KProperty[] e = BookSourceHolder.delegatedProperties;
                            return ((Number) converter.invoke(a, b)).intValue(); }
            case 13:
                 { WeightTable table = (WeightTable) target;
                                WeightTable weights = table;
                                // Weights are taken as b minus a, so heavier elements sort first:
                                // weights a=2 and b=5 give 3, placing b before a.
                                int key1 = weights.weightOf(b);
                                int key2 = weights.weightOf(a);
                                return key1 - key2; }
            default:
                 return ((Number) ((Function2) target).invoke(a, b)).intValue();
        }
    }
}
