package app.parse;

import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class UrlValidator {

    public static boolean isSafeUrl(String s) {
        s.getClass();
        // All three conditions must hold, and the && stops at the first one that fails. As soon as
        // ws.l_2.a0 reports any one mark for s, the string is rejected.
        if (ws.s_2.V(s, "https://", false) && isValidUri(s, true)) {
            Iterable<?> marks = UrlValidator.excludedMarks;
            Iterator it = marks.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (ws.l_2.a0(s, (CharSequence) next, false)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public static boolean isValidUri(String str, boolean httpsOnly) {
        Object obj;
        try {
            // The URI constructor throws for malformed input such as "not a uri". The catch turns
            // any throwable into a Failure, which the last line maps to false, so this method
            // reports every error as false instead of throwing.
            URI uri = new URI(str);
            String scheme = uri.getScheme();
            // With httpsOnly false, an http scheme is also accepted. A relative reference such as
            // "/path" has no scheme and no host, so it ends as false.
            boolean allowHttpScheme = !httpsOnly && ws.s_2.O(uri.getScheme(), "http", true);
            if ((ws.s_2.O(scheme, "https", true)) || allowHttpScheme) {
                String host = uri.getHost();
                if (host == null || ws.l_2.m0(host)) {
                    Boolean validHost = false;
                    obj = validHost;
                } else {
                    Boolean validHost = true;
                    obj = validHost;
                }
            } else {
                Boolean validHost = false;
                obj = validHost;
            }
        } catch (Throwable e) {
            obj = new kotlin.Result.Failure(e);
        }
        Object falseObj = Boolean.FALSE;
        return (Boolean) (obj instanceof kotlin.Result.Failure ? falseObj : obj);
    }

    public static final LinkedHashMap tldMap;
    public static final List suffixes;
    public static final ArrayList entries;
    public static final ArrayList excludedMarks;

    static {
        // URL fragments mapped to the substitute marks that may stand in for them.
        kotlin.Pair[] pairs = new kotlin.Pair[]{
                new kotlin.Pair("https://", jg.b_2.B("#L:")),
                new kotlin.Pair(".", jg.b_2.C(new String[]{"\u7535", "\u5e97", "\u57ab", "\u6bbf", "\u3002"})),
                new kotlin.Pair("%", jg.b_2.C(new String[]{"\u767d", "\u767e", "\u62dc", "\u6446", "\ud83d\udcaf"})),
                new kotlin.Pair("/", jg.b_2.C(new String[]{"\u6760", "\u521a", "\u94a2", "\u5c97", "\ud83c\udfb9"})),
                new kotlin.Pair("zip", jg.b_2.C(new String[]{"\u538b", "\u4e9a", "\u5440", "\u7259", "\ud83e\udd86"})),
                new kotlin.Pair("json", jg.b_2.C(new String[]{"\u4e32", "\u7a7f", "\u8239", "\u4f20", "\ud83d\udea2"})),
                new kotlin.Pair("4", jg.b_2.C(new String[]{"\u56db", "\u662f", "\u65f6", "\u4e1d", "\ud83d\udd53"})),
                new kotlin.Pair("5", jg.b_2.C(new String[]{"\u4e94", "\u6b66", "\u8bef", "\u52ff", "\ud83d\udd54"})),
                new kotlin.Pair("6", jg.b_2.C(new String[]{"\u516d", "\u5218", "\u7559", "\u9646", "\ud83d\udd55"})),
                new kotlin.Pair("0", jg.b_2.C(new String[]{"\u96f6", "\u53e6", "\u73b2", "\u7075", "\u23f0"})),
                new kotlin.Pair("com", jg.b_2.C(new String[]{"\ud83d\udedc1", "\ud83c\udf101", "\ud83c\udf0f1"})),
                new kotlin.Pair("cn", jg.b_2.C(new String[]{"\ud83d\udedc2", "\ud83c\udf102", "\ud83c\udf0f2"})),
                new kotlin.Pair("net", jg.b_2.C(new String[]{"\ud83d\udedc3", "\ud83c\udf103", "\ud83c\udf0f3"})),
                new kotlin.Pair("org", jg.b_2.C(new String[]{"\ud83d\udedc7", "\ud83c\udf107", "\ud83c\udf0f7"})),
                new kotlin.Pair("xyz", jg.b_2.C(new String[]{"\ud83d\udedc8", "\ud83c\udf108", "\ud83c\udf0f8"})),
                new kotlin.Pair("me", jg.b_2.C(new String[]{"\ud83d\udedc9", "\ud83c\udf109", "\ud83c\udf0f9"}))
        };
        // As a LinkedHashMap, tldMap iterates in the order its entries were put in, and that order
        // fixes the order of entries built below.
        tldMap = kp.c0_2.I(pairs);
        suffixes = kp.s_2.N0((Iterable) tldMap.keySet(), new IndexMapper(2));
        // Each fragment adds one (mark, fragment) pair per mark, five for "%" for example. Each
        // batch is handed to kp.s_2.Y together with the shared list.
        ArrayList arrayList = new ArrayList();
        Iterator it = tldMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String tld = (String) entry.getKey();
            List marks = (List) entry.getValue();
            ArrayList newArr = new ArrayList(kp.t_2.U(marks, 10));
            Iterator it2 = marks.iterator();
            while (it2.hasNext()) {
                String mark = (String) it2.next();
                newArr.add(new kotlin.Pair(mark, tld));
            }
            kp.s_2.Y(arrayList, newArr);
        }
        entries = arrayList;
        // excludedMarks comes from all mark lists in the map plus four further one-char marks,
        // combined through kp.t_2.V and kp.s_2.z0.
        excludedMarks = kp.s_2.z0(kp.t_2.V((Iterable) tldMap.values()), jg.b_2.C(new String[]{"\uff01", "\u00a9", "\u00a5", "^"}));
    }
}
