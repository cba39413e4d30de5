/*
 * Reads values from a JSON document through JsonPath, built from an existing ReadContext, JSON
 * text or a parsed object. Every read method first has RuleAnalyzer split the query on "&&" and
 * "||", and the list methods also on "%%", then recurses on each part. "&&" gathers all results,
 * "||" stops at the first non-empty one, and "%%" interleaves the lists item by item. The string
 * methods try RuleAnalyzer.replaceInnerRules with a QueryFunction that calls back into readString
 * before reading the query as a plain path.
 */
package app.query;

import collections.CollectionUtils;

import com.jayway.jsonpath.JsonPath;
import com.jayway.jsonpath.ReadContext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lang.ObjectsUtils;

public final class JsonQuery {
    public final ReadContext context;

    public JsonQuery(Object data) {
        // getClass rejects null. A String is parsed as JSON text, and any other object that is not
        // a context is handed to JsonPath.parse as an already built document.
        data.getClass();
        ReadContext readContextCompile;
        if (data instanceof ReadContext) {
            readContextCompile = (ReadContext) data;
        } else if (data instanceof String) {
            readContextCompile = JsonPath.parse((String) data);
            readContextCompile.getClass();
        } else {
            readContextCompile = JsonPath.parse(data);
            readContextCompile.getClass();
        }
        this.context = readContextCompile;
    }

    public final ArrayList readList(String query) {
        Object next;
        query.getClass();
        ArrayList arrayList = new ArrayList();
        if (query.length() == 0) {
            return arrayList;
        }
        RuleAnalyzer analyzer = new RuleAnalyzer(query, true);
        // A query without a top-level separator comes back as one rule and is read as one path.
        // The cast sits inside the try, so a non-list result or any read error gives the empty
        // list.
        ArrayList rules = analyzer.splitRule("&&", "||", "%%");
        if (rules.size() == 1) {
            try {
                return (ArrayList) this.context.read((String) rules.get(0));
            } catch (Exception unused) {
                return arrayList;
            }
        }
        ArrayList arrayList2 = new ArrayList();
        Iterator it = rules.iterator();
        while (it.hasNext()) {
            Object next2 = it.next();
            next2.getClass();
            // Each part is read recursively and empty results are skipped; under '||' the first
            // non-empty part ends the loop.
            List result = readList((String) next2);
            if (result != null && !result.isEmpty()) {
                arrayList2.add(result);
                if (!result.isEmpty()) {
                    if (ObjectsUtils.areEqual(analyzer.separator, "||")) {
                        break;
                    }
                }
            }
        }
        if (arrayList2.size() > 0) {
            if ("%%".equals(analyzer.separator)) {
                // take the results of all rules in turn, item by item
                int size = ((List) arrayList2.get(0)).size();
                // The first list sets the length: [a1, a2] and [b1, b2, b3] give a1, b1, a2, b2,
                // so b3 is lost; null items are skipped.
                for (int i9 = 0; i9 < size; i9++) {
                    Iterator it2 = arrayList2.iterator();
                    while (it2.hasNext()) {
                        Object next3 = it2.next();
                        next3.getClass();
                        List list = (List) next3;
                        if (i9 < list.size() && (next = list.get(i9)) != null) {
                            arrayList.add(next);
                        }
                    }
                }
            } else {
                // For '&&', and for '||', which keeps at most one list, the lists are concatenated
                // in rule order.
                Iterator it3 = arrayList2.iterator();
                while (it3.hasNext()) {
                    Object next4 = it3.next();
                    next4.getClass();
                    arrayList.addAll((List) next4);
                }
            }
        }
        return arrayList;
    }

    public final String readString(String query) {
        query.getClass();
        // An empty query returns null here but an empty list from the list methods.
        if (query.length() == 0) {
            return null;
        }
        RuleAnalyzer analyzer = new RuleAnalyzer(query, true);
        // Only && and || split here. Several parts become their non-empty strings, only the first
        // under ||, joined by newlines.
        ArrayList rules = analyzer.splitRule("&&", "||");
        if (rules.size() != 1) {
            ArrayList arrayList = new ArrayList();
            Iterator it = rules.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                next.getClass();
                String string = readString((String) next);
                if (string != null && string.length() != 0) {
                    arrayList.add(string);
                    if (ObjectsUtils.areEqual(analyzer.separator, "||")) {
                        break;
                    }
                }
            }
            return CollectionUtils.joinToString(arrayList, "\n", null, null, null, 62);
        }
        // Rewinds the analyzer to the start of the query before replaceInnerRules scans it again.
        analyzer.position = 0;
        analyzer.startIndex = 0;
        String inner = RuleAnalyzer.replaceInnerRules(analyzer, new QueryFunction(this, 0));
        // A non-empty result from replaceInnerRules is used as is; only an empty one falls through
        // to reading query as a plain path.
        if (inner.length() != 0) {
            return inner;
        }
        try {
            Object value = this.context.read(query);
            // A list is joined with newlines and any other value uses toString. A null value or a
            // read error returns the empty string, not null.
            return value instanceof List ? CollectionUtils.joinToString((Iterable) value, "\n", null, null, null, 62) : value.toString();
        } catch (Exception unused) {
            return inner;
        }
    }

    public final ArrayList readStrings(String query) {
        query.getClass();
        ArrayList arrayList = new ArrayList();
        if (query.length() == 0) {
            return arrayList;
        }
        RuleAnalyzer analyzer = new RuleAnalyzer(query, true);
        ArrayList rules = analyzer.splitRule("&&", "||", "%%");
        // A single rule tries replaceInnerRules first, as readString does, and a non-empty result
        // becomes the only item.
        if (rules.size() == 1) {
            analyzer.position = 0;
            analyzer.startIndex = 0;
            String inner = RuleAnalyzer.replaceInnerRules(analyzer, new QueryFunction(this, 1));
            if (inner.length() != 0) {
                arrayList.add(inner);
                return arrayList;
            }
            try {
                Object value = this.context.read(query);
                if (!(value instanceof List)) {
                    arrayList.add(value.toString());
                    return arrayList;
                }
                // List elements go through String.valueOf, so null elements appear as "null"; a
                // read error leaves the list empty.
                for (Object obj2 : (List) value) {
                    arrayList.add(String.valueOf(obj2));
                }
            } catch (Exception unused) {
            }
        } else {
            ArrayList arrayList2 = new ArrayList();
            Iterator it = rules.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                next.getClass();
                List result = readStrings((String) next);
                if (!result.isEmpty()) {
                    arrayList2.add(result);
                    if (!result.isEmpty()) {
                        if (ObjectsUtils.areEqual(analyzer.separator, "||")) {
                            break;
                        }
                    }
                }
            }
            if (arrayList2.size() > 0) {
                if ("%%".equals(analyzer.separator)) {
                    // take the results of all rules in turn, item by item
                    int size = ((List) arrayList2.get(0)).size();
                    // Interleaved as in readList and bounded by the first list's length, but null
                    // items are kept here.
                    for (int i9 = 0; i9 < size; i9++) {
                        Iterator it2 = arrayList2.iterator();
                        while (it2.hasNext()) {
                            Object next2 = it2.next();
                            next2.getClass();
                            List list = (List) next2;
                            if (i9 < list.size()) {
                                arrayList.add(list.get(i9));
                            }
                        }
                    }
                } else {
                    Iterator it3 = arrayList2.iterator();
                    while (it3.hasNext()) {
                        Object next3 = it3.next();
                        next3.getClass();
                        arrayList.addAll((List) next3);
                    }
                }
            }
        }
        return arrayList;
    }
}
