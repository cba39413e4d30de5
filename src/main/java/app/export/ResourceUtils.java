/*
 * Static helpers with no shared state: hash-mixing steps, parsing flag characters into a bit mask,
 * closing several kinds of resource, a pair of linear mappings, and small string, map and
 * preference utilities.
 */
package app.export;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.view.MenuItem;

import app.context.AppContextHolder;
import app.parse.FileUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class ResourceUtils {
    /**
     * Each hash step adds the value's hash to the running total and multiplies by the factor, e.g.
     * hashBoolean(5, 31, true) = (1231 + 5) * 31 = 38316.
     */
    public static int hashFloat(float f, int i, int i2) {
        return (Float.hashCode(f) + i) * i2;
    }

    public static int hashLong(int i, int i2, long j) {
        return (Long.hashCode(j) + i) * i2;
    }

    public static int hashBoolean(int i, int i2, boolean z) {
        return (Boolean.hashCode(z) + i) * i2;
    }

    /**
     * Color.parseColor throws IllegalArgumentException on a bad string before the int is computed
     * from context and f.
     */
    public static int tintDrawableToPx(String str, GradientDrawable gradientDrawable, Context context, float f) {
        gradientDrawable.setColor(Color.parseColor(str));
        return com.lorradex.mb.m.m(context, f);
    }

    /**
     * Maps codes 1 to 7 to bits 1, 2, 4, 8, 32, 64 and 256, leaving 16 and 128 unused; any other
     * code throws NullPointerException through throw null.
     */
    public static int flagBitForCode(int i) {
        switch (i) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 4;
            case 4:
                return 8;
            case 5:
                return 32;
            case 6:
                return 64;
            case 7:
                return 256;
            default:
                throw null;
        }
    }

    /**
     * For each char, the codes from w.d_2.j(7) are scanned for one whose letter from codeForIndex
     * matches, and that code's bit is ORed in; a char with no match adds 0, repeats change
     * nothing, and an empty array gives 0. E.g. if 'i' and 'x' both match, the result is 2 | 4 =
     * 6.
     */
    public static int charsToFlags(char[] cArr) {
        int i = 0;
        for (char c : cArr) {
            int[] codes = w.d_2.j(7);
            int length = codes.length;
            int i2 = 0;
            int flag;
            while (true) {
                if (i2 >= length) {
                    flag = 0;
                    break;
                }
                int i3 = codes[i2];
                if (codeForIndex(i3) == c) {
                    flag = flagBitForCode(i3);
                    break;
                }
                i2++;
            }
            i |= flag;
        }
        return i;
    }

    /**
     * Letter for each code 1 to 7, paired with flagBitForCode through the same code; other codes
     * throw NullPointerException.
     */
    public static char codeForIndex(int i) {
        switch (i) {
            case 1:
                return 'd';
            case 2:
                return 'i';
            case 3:
                return 'x';
            case 4:
                return 'm';
            case 5:
                return 's';
            case 6:
                return 'u';
            case 7:
                return 'U';
            default:
                throw null;
        }
    }

    /**
     * Consumes one element and null-checks it, then returns the exception for the caller to throw;
     * an empty iterator throws NoSuchElementException instead.
     */
    public static ClassCastException castFailure(Iterator it2) {
        it2.next().getClass();
        return new ClassCastException();
    }

    public static zp.a0_2 newCollector(Object obj) {
        jp.a_2.e(obj);
        return new zp.a0_2();
    }

    public static void writeFourStrings(cw.n_2 writer, String str, String str2, String str3, String str4) {
        writer.v(str);
        writer.v(str2);
        writer.v(str3);
        writer.v(str4);
    }

    /**
     * A null argument matches no branch and reaches lv.a_2.f. For an ExecutorService other than
     * the common pool it shuts down, then waits in one-day steps until terminated; the first
     * interrupt switches to shutdownNow, and the thread's interrupt flag is set again once waiting
     * ends.
     */
    public static void closeResource(AutoCloseable autoCloseable) throws Exception {
        if (autoCloseable instanceof AutoCloseable) {
            autoCloseable.close();
        } else if (autoCloseable instanceof ExecutorService) {
            ExecutorService executorService = (ExecutorService) autoCloseable;
            if (executorService != ForkJoinPool.commonPool()) {
                boolean isTerminated = executorService.isTerminated();
                if (!isTerminated) {
                    executorService.shutdown();
                    boolean z = false;
                    while (!isTerminated) {
                        try {
                            isTerminated = executorService.awaitTermination(1, TimeUnit.DAYS);
                        } catch (InterruptedException unused) {
                            if (!z) {
                                executorService.shutdownNow();
                                z = true;
                            }
                        }
                    }
                    if (z) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
        } else if (autoCloseable instanceof TypedArray) {
            ((TypedArray) autoCloseable).recycle();
        } else if (autoCloseable instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever) autoCloseable).release();
        } else if (autoCloseable instanceof MediaDrm) {
            ((MediaDrm) autoCloseable).release();
        } else {
            lv.a_2.f();
        }
    }

    public static void releaseIfNotNull(Object obj) {
        if (obj != null) {
            lv.a_2.q();
        }
    }

    /**
     * Checks in argument order; the first null throws NullPointerException.
     */
    public static void requireNonNullStrings(String str, String str2, String str3, String str4, String str5) {
        str.getClass();
        str2.getClass();
        str3.getClass();
        str4.getClass();
        str5.getClass();
    }

    /**
     * remap scales then shifts, and remapInverse undoes it when given the swapped offsets, e.g.
     * remap(5, 1, 2, 3) = 11 and remapInverse(11, 3, 2, 1) = 5. A zero scale in remapInverse gives
     * Infinity or NaN.
     */
    public static float remap(float f, float f2, float f3, float f4) {
        return (f - f2) * f3 + f4;
    }

    public static float remapInverse(float f, float f2, float f3, float f4) {
        return ((f - f2) / f3) + f4;
    }

    public static void setMenuChecked(String str, boolean z, MenuItem menuItem) {
        // Reads the boolean preference named str, with z as default.
        menuItem.setChecked(FileUtils.getPrefBoolean(AppContextHolder.getContext(), str, z));
    }

    public static void showFragmentByClass(zp.c0_2 reflection, Class cls, androidx.fragment.app.i_2 fragment, androidx.fragment.app.y_2 manager) {
        fragment.b0(manager, reflection.b(cls).getSimpleName());
    }

    /**
     * Parses the first string and stores the result under the second, so the key is str2, not str;
     * a null parse result throws.
     */
    public static Object putParsedEntry(String str, String str2, LinkedHashMap linkedHashMap) {
        zt.f0_2 primitive = zt.p_2.c(str);
        primitive.getClass();
        return linkedHashMap.put(str2, primitive);
    }

    public static Object putWrappedMap(LinkedHashMap linkedHashMap, LinkedHashMap linkedHashMap2, String str) {
        return linkedHashMap2.put(str, new zt.b0_2(linkedHashMap));
    }

    public static String joinWithIntegers(int i, int i2, String str, String str2, String str3) {
        // Alternates strings and ints: joinWithIntegers(3, 4, "(", ",", ")") gives (3,4).
        return new StringBuilder(str).append(i).append(str2).append(i2).append(str3).toString();
    }

    public static String appendLongAndString(long j, String str, StringBuilder sb) {
        // Appends to the caller's builder and returns its whole content, not only the appended
        // part; the builder stays modified.
        sb.append(j);
        sb.append(str);
        return sb.toString();
    }

    public static String trimSubstring(String str, int i, int i2) {
        // Drops i2 chars from the start and i from the end, e.g. ("abcdef", 1, 2) gives cde;
        // throws StringIndexOutOfBoundsException when i + i2 exceeds the length.
        return str.substring(i2, str.length() - i);
    }

    public static String concatTwoObjects(String str, a9.l_2 first, String str2, a9.l_2 second) {
        return new StringBuilder(str).append(first).append(str2).append(second).toString();
    }

    public static String concatThree(String str, String str2, String str3) {
        return new StringBuilder(str).append(str2).append(str3).toString();
    }

    public static String appendIntAndString(StringBuilder sb, int i, String str) {
        sb.append(i);
        sb.append(str);
        return sb.toString();
    }

    public static String appendTwoStrings(StringBuilder sb, String str, String str2) {
        sb.append(str);
        sb.append(str2);
        return sb.toString();
    }

    public static HashSet putAndNewSet(HashMap hashMap, String str, a9.i_2 column, int i) {
        // The returned set is new and empty with initial capacity i, unrelated to the map entry.
        hashMap.put(str, column);
        return new HashSet(i);
    }

    // The three-part string concatenation outline (AppUtils buildRequest).
    public static String concat(String first, String second, String third) {
        // A null argument appears as the text null.
        return first + second + third;
    }
}
