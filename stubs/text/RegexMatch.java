// Stand-in for kotlin.text.MatcherMatchResult (package-private in kotlin-stdlib) under its renamed name text.RegexMatch: built from a matcher that has just found a match, it holds the library's own MatchResult for that match (Regex.find from the match start) and hands every member on to it.
package text;

import java.util.List;
import java.util.regex.Matcher;
import kotlin.ranges.IntRange;
import kotlin.text.MatchGroupCollection;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

public final class RegexMatch implements MatchResult {
    private final MatchResult match;

    public RegexMatch(Matcher matcher, CharSequence input) {
        this.match = new Regex(matcher.pattern()).find(input, matcher.start());
    }

    @Override
    public IntRange getRange() {
        return match.getRange();
    }

    @Override
    public String getValue() {
        return match.getValue();
    }

    @Override
    public MatchGroupCollection getGroups() {
        return match.getGroups();
    }

    @Override
    public List<String> getGroupValues() {
        return match.getGroupValues();
    }

    @Override
    public MatchResult.Destructured getDestructured() {
        return match.getDestructured();
    }

    @Override
    public MatchResult next() {
        return match.next();
    }
}
