/*
 * Pins the rule syntax by exact outputs: element rules against a five-item list, JSON rules
 * against a small catalogue, and the typed JsonPaths readers, so any change in splitting or
 * indexing shows as a changed string or list.
 */
package app.query;

import app.parse.JsonPaths;

import com.jayway.jsonpath.DocumentContext;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The rule primitives that book-source rules are read with. */
public class RulePrimitivesTest {

    /**
     * Indices 0 to 4 hold a to e; a and d carry class c, and c carries id x, so class and id rules
     * can be told apart from index rules.
     */
    private static final String LIST = "<ul><li class='c'>a</li><li>b</li><li id='x'>c</li><li class='c'>d</li><li>e</li></ul>";

    private static String texts(String rule) {
        Element body = Jsoup.parse(LIST).body();
        return new ElementSelector().select(body, rule).eachText().toString();
    }

    @Test
    public void elementRulesPickExcludeAndRangeByIndex() {
        assertEquals("[a, b, c, d, e]", texts("li"));
        // After a dot, colon-separated numbers are single indices, not a range: 0 and 2 give a and
        // c.
        assertEquals("[a, c]", texts("li.0:2"));
        assertEquals("[e]", texts("li.-1"));
        assertEquals("[a, c, e]", texts("li!1:3"));
        assertEquals("[b, d]", texts("li[1:4:2]"));
        // Brackets read start:end:step with the end included: -1 is index 4, and stepping back by
        // 2 gives 4, 2, 0, so e, c, a.
        assertEquals("[e, c, a]", texts("li[-1:0:2]"));
        assertEquals("[b, c, e]", texts("li[!0,3]"));
        assertEquals("[a, d]", texts("class.c"));
        assertEquals("[c]", texts("id.x"));
        assertEquals("[d]", texts("tag.li.3"));
    }

    private static final String BOOKS = "{\"books\":[{\"name\":\"A\",\"author\":\"x\"},{\"name\":\"B\",\"author\":\"y\"}],"
            + "\"more\":[{\"name\":\"C\"}],\"count\":2}";

    @Test
    public void jsonRulesJoinAlternateAndInterleave() {
        JsonQuery query = new JsonQuery(BOOKS);
        assertEquals(3, query.readList("$.books[*]&&$.more[*]").size());
        assertEquals(Arrays.asList("C"), query.readStrings("$.none[*].name||$.more[*].name"));
        // %% interleaves by position, taking the first of each list and then the second, so A, C,
        // then the leftover B.
        assertEquals(Arrays.asList("A", "C", "B"), query.readStrings("$.books[*].name%%$.more[*].name"));
        List<?> interleaved = query.readList("$.books[*].name%%$.books[*].author");
        assertEquals(Arrays.asList("A", "x", "B", "y"), interleaved);
        assertEquals("A\nB", query.readString("$.books[*].name"));
        assertEquals("B", query.readString("$.none||$.books[1].name"));
        // The || and the ')' inside the filter belong to the path and must not split the rule or
        // close the filter early.
        assertEquals(Arrays.asList("B"), query.readStrings("$.books[?(@.author=='y'||@.author==')')].name"));
        assertEquals("A by x, 2", query.readString("{$.books[0].name} by {$.books[0].author}, {$.count}"));
    }

    @Test
    public void jsonPathHelpersReadTypedValuesAndNullForMissing() {
        DocumentContext doc = JsonPaths.getParseContext().parse("{\"name\":\"A\",\"n\":7,\"big\":12345678901,\"on\":true}");
        assertEquals("A", JsonPaths.readString(doc, "$.name"));
        assertEquals(Integer.valueOf(7), JsonPaths.readInteger(doc, "$.n"));
        assertEquals(Long.valueOf(12345678901L), JsonPaths.readLong(doc, "$.big"));
        assertEquals(Boolean.TRUE, JsonPaths.readBoolean(doc, "$.on"));
        // A missing path reads as null, not an exception.
        assertNull(JsonPaths.readString(doc, "$.missing"));
    }
}
