/*
 * Selects jsoup elements by a rule made of a query plus an optional index part at its end. select
 * trims the rule and parses the index part from right to left into the fields. It then matches the
 * remaining query through an id., tag., text., class. or children prefix, or else as a CSS query.
 * Finally it resolves the positions and keeps, drops or ignores them according to split. The
 * parsed state stays in fields that select appends to without clearing, and equals and hashCode
 * compare that state.
 */
package app.query;

import collections.CollectionUtils;

import hashing.HashCodeUtils;

import hashing.ListHasher;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import lang.ObjectsUtils;

import org.jsoup.nodes.Element;
import org.jsoup.select.Collector;
import org.jsoup.select.Elements;
import org.jsoup.select.Evaluator;

import progressions.ProgressionMath;

import rangeops.RangeSteps;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

import text.TextUtil;

import kotlin.Triple;

public final class ElementSelector {
    /**
     * Bracket entries in right-to-left order: an Integer for one position, or a Triple(start, end,
     * step) for a range, where start or end may be null.
     */
    public final List indexes;
    /**
     * '.' keeps the resolved positions, '!' drops them, and ' ' returns every match unfiltered.
     */
    public char split = '.';
    /**
     * The query text left once the index part is cut off.
     */
    public String beforeRule = "";
    /**
     * Positions from the dot form, also stored right to left.
     */
    public final List indexDefault = new ArrayList();

    public final Elements select(Element element, String rule) {
        // trim characters up to the space character from both ends
        int trimEnd = rule.length() - 1;
        int trimStart = 0;
        boolean startFound = false;
        while (trimStart <= trimEnd) {
            boolean blank = ObjectsUtils.compare(rule.charAt(!startFound ? trimStart : trimEnd), 32) <= 0;
            if (!startFound) {
                if (!blank) {
                    startFound = true;
                    continue;
                }
                trimStart++;
                continue;
            }
            if (!blank) {
                break;
            }
            trimEnd--;
        }
        // rules stays the full trimmed rule unless an index part is found and cut off below.
        String rules = rule.subSequence(trimStart, trimEnd + 1).toString();
        int length = rules.length();
        ArrayList rangeParts = new ArrayList<>();
        char last = TextUtil.lastChar(rules);
        // read the index part from the end of the rule
        parse: {
            if (last == ']') {
                // [a,b,start:end:step] or ![...] form
                int pos = length - 1;
                boolean negative = false;
                String digits = "";
                // Walks left from just before ']', skipping spaces; digits are prepended, and a
                // '-' among an entry's characters makes that entry negative.
                while (true) {
                    int next = pos - 1;
                    if (next < 0) {
                        break;
                    }
                    char ch = rules.charAt(next);
                    if (ch != ' ') {
                        if ('0' <= ch && ch <= '9') {
                            digits = ch + digits;
                            pos = next;
                            continue;
                        }
                        if (ch == '-') {
                            pos = next;
                            negative = true;
                            continue;
                        }
                        Integer number;
                        // An entry without digits gives null. As a range bound it means open; as a
                        // lone entry it ends the scan, so an attribute selector like a[href] stays
                        // whole and returns all its matches.
                        if (digits.length() == 0) {
                            number = null;
                        } else {
                            number = negative ? -Integer.parseInt(digits) : Integer.parseInt(digits);
                        }
                        if (ch == ':') {
                            rangeParts.add(number);
                        } else {
                            if (rangeParts.isEmpty()) {
                                if (number == null) {
                                    break;
                                }
                                this.indexes.add(number);
                            } else {
                                // Bounds were pushed right to left, so for [1:5:2] rangeParts is
                                // [2, 5]: last gives end 5, first gives step 2, and this number is
                                // start 1. A single colon gives step 1.
                                this.indexes.add(new Triple(number, CollectionUtils.last(rangeParts),
                                        rangeParts.size() == 2 ? (Integer) CollectionUtils.first(rangeParts) : Integer.valueOf(1)));
                                rangeParts.clear();
                            }
                            // A '!' right after '[', as in li[!0], switches to exclusion; spaces
                            // before it are skipped to reach the '['.
                            if (ch == '!') {
                                this.split = '!';
                                do {
                                    next--;
                                    ch = rules.charAt(next);
                                } while (next > 0 && ch == ' ');
                            }
                            // The query is what precedes '['; leaving parse here keeps split at
                            // '.' or '!'.
                            if (ch == '[') {
                                rules = rules.substring(0, next);
                                this.beforeRule = rules;
                                break parse;
                            }
                            // Any other character means the brackets were not an index list, so
                            // split falls to ' ' below.
                            if (ch != ',') {
                                break;
                            }
                        }
                        pos = next;
                        negative = false;
                        digits = "";
                        continue;
                    }
                    pos = next;
                }
            } else {
                // rule.1:2:3 or rule!1:2 form
                boolean negative = false;
                // Here ':' separates single positions rather than a range: tag.li.0:2 selects
                // positions 0 and 2, stored in indexDefault as [2, 0].
                digitsLoop: while (true) {
                    String digits = "";
                    while (true) {
                        int next = length - 1;
                        if (next < 0) {
                            break digitsLoop;
                        }
                        char ch = rules.charAt(next);
                        if (ch != ' ') {
                            if ('0' > ch || ch > '9') {
                                if (ch == '-') {
                                    length = next;
                                    negative = true;
                                    continue;
                                }
                                // A letter or other character, as in tag.div, shows there is no
                                // index part.
                                if (ch != '!' && ch != '.' && ch != ':') {
                                    break digitsLoop;
                                }
                                // digits must be non-empty here, since Integer.parseInt("") throws
                                // NumberFormatException, as it does for a rule ending in '.'.
                                this.indexDefault.add(Integer.valueOf(negative ? -Integer.parseInt(digits) : Integer.parseInt(digits)));
                                if (ch != ':') {
                                    this.split = ch;
                                    rules = rules.substring(0, next);
                                    this.beforeRule = rules;
                                    break parse;
                                }
                                negative = false;
                                length = next;
                                break;
                            }
                            digits = ch + digits;
                        }
                        length = next;
                    }
                }
            }
            // Reached only when no index part was taken; ' ' makes select return every match.
            this.split = ' ';
            this.beforeRule = rules;
        }
        Elements elements;
        // An empty query, as left by [0] or .0, selects among the element's direct children.
        if (rules.length() == 0) {
            elements = element.children();
        } else {
            List parts = TextUtil.split(this.beforeRule, new String[]{"."}, 0, 6);
            // The part before the first '.' picks the lookup and the next part is its argument.
            // Any other prefix sends the whole query to jsoup's CSS select, so div.item is a CSS
            // class query.
            switch ((String) parts.get(0)) {
                case "id":
                    elements = Collector.collect(new Evaluator.Id((String) parts.get(1)), element);
                    break;
                case "tag":
                    elements = element.getElementsByTag((String) parts.get(1));
                    break;
                case "text":
                    elements = element.getElementsContainingOwnText((String) parts.get(1));
                    break;
                case "class":
                    elements = element.getElementsByClass((String) parts.get(1));
                    break;
                case "children":
                    elements = element.children();
                    break;
                default:
                    elements = element.select(this.beforeRule);
                    break;
            }
        }
        int size = elements.size();
        // Positions come from indexDefault when it has any, else from indexes. Counting down
        // restores rule order: [3,1] is stored as [1, 3] and yields 3 then 1.
        int index = this.indexDefault.size() - 1;
        if (index == -1) {
            index = this.indexes.size() - 1;
        }
        // collect the selected positions, negative ones count from the end
        Set set = new LinkedHashSet<>();
        // The LinkedHashSet drops repeats and keeps first-seen order. With 5 matches, -1 becomes
        // 4, while 5 and -6 are dropped.
        if (this.indexes.isEmpty()) {
            for (; -1 < index; index--) {
                int value = ((Number) this.indexDefault.get(index)).intValue();
                if (value >= 0 && value < size) {
                    set.add(value);
                } else if (value < 0 && size >= -value) {
                    set.add(value + size);
                }
            }
        } else {
            for (; -1 < index; index--) {
                if (this.indexes.get(index) instanceof Triple) {
                    Triple range = (Triple) this.indexes.get(index);
                    Integer rangeStart = (Integer) range.getFirst();
                    Integer rangeEnd = (Integer) range.getSecond();
                    int step = ((Number) range.getThird()).intValue();
                    // Open ends span the whole list and negative ends count from the end, so with
                    // 5 matches [-2:] covers 3 to 4.
                    int from = rangeStart != null ? rangeStart : 0;
                    if (from < 0) {
                        from += size;
                    }
                    int to = rangeEnd != null ? rangeEnd : size - 1;
                    if (to < 0) {
                        to += size;
                    }
                    // A range wholly below 0, or wholly at or past size, adds nothing; otherwise
                    // both ends are clamped into 0..size-1.
                    if ((from >= 0 || to >= 0) && (from < size || to < size)) {
                        if (from >= size) {
                            from = size - 1;
                        } else if (from < 0) {
                            from = 0;
                        }
                        if (to >= size) {
                            to = size - 1;
                        } else if (to < 0) {
                            to = 0;
                        }
                        // A step of zero or less becomes step plus size (-1 with 5 matches gives
                        // 4), or 1 if that is still not positive. Equal ends, or a step of size or
                        // more, add only from.
                        if (from != to && step < size) {
                            if (step <= 0) {
                                if (-step < size) {
                                    step += size;
                                } else {
                                    step = 1;
                                }
                            }
                            IntProgression progression;
                            // to below from gives a descending run, so with 5 matches [3:1] yields
                            // 3, 2, 1.
                            if (to > from) {
                                progression = RangeSteps.step(new IntRange(from, to), step);
                            } else {
                                int lastIndex = ProgressionMath.lastElement(from, to, -1);
                                if (step <= 0) {
                                    throw new IllegalArgumentException("Step must be positive, was: " + step + ".");
                                }
                                progression = new IntProgression(from, lastIndex, -step);
                            }
                            CollectionUtils.addAll(set, progression);
                        } else {
                            set.add(from);
                        }
                    }
                } else {
                    Integer number = (Integer) this.indexes.get(index);
                    int value = number;
                    if (value >= 0 && value < size) {
                        set.add(number);
                    } else if (value < 0 && size >= -value) {
                        set.add(value + size);
                    }
                }
            }
        }
        // Applies split: '!' returns the matches outside the set in page order, '.' returns the
        // selected ones in set order, and ' ' returns all matches.
        char split = this.split;
        if (split == '!') {
            // exclude the selected positions
            // The kept positions are copied out: jsoup's Elements.set and removeAll would also
            // change the page (and set refuses null).
            Elements kept = new Elements();
            for (int i = 0; i < elements.size(); i++) {
                if (!set.contains(i)) kept.add(elements.get(i));
            }
            return kept;
        }
        if (split == '.') {
            Elements selected = new Elements();
            for (Object o : set) {
                selected.add(elements.get(((Number) o).intValue()));
            }
            return selected;
        }
        return elements;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ElementSelector)) {
            return false;
        }
        ElementSelector elementSelector = (ElementSelector) other;
        return this.split == elementSelector.split && this.beforeRule.equals(elementSelector.beforeRule) && this.indexDefault.equals(elementSelector.indexDefault) && this.indexes.equals(elementSelector.indexes);
    }

    public final int hashCode() {
        // Mixes the same four fields that equals compares.
        return this.indexes.hashCode() + ListHasher.mix(HashCodeUtils.mixString(this.beforeRule, Character.hashCode(this.split) * 31, 31), 31, this.indexDefault);
    }

    public final String toString() {
        return "ElementsSingle(split=" + this.split + ", beforeRule=" + this.beforeRule + ", indexDefault=" + this.indexDefault + ", indexes=" + this.indexes + ")";
    }

    public ElementSelector() {
        ArrayList arrayList = new ArrayList();
        this.indexes = arrayList;
    }
}
