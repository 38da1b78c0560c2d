/*
 * Adapts a java.util.regex Matcher that has just found a match to Kotlin's MatchResult. Ranges,
 * values and groups are read from the matcher on each call, and next searches the same input with
 * a fresh matcher.
 */
package app.listeners;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import kotlin.ranges.IntRange;
import kotlin.text.MatchGroup;
import kotlin.text.MatchGroupCollection;
import kotlin.text.MatchResult;

/** A regex match over a java Matcher that has just found one, as Kotlin's Regex.find gives it. */
public final class MatcherMatchResult implements MatchResult {
    private final Matcher matcher;
    private final CharSequence input;

    public MatcherMatchResult(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
    }

    private IntRange range(int group) {
        // Kotlin ranges are inclusive, so the end is one less: a match from 2 to 5 exclusive gives
        // 2..4, and an empty match at 3 gives the empty range 3..2.
        return new IntRange(matcher.start(group), matcher.end(group) - 1);
    }

    @Override
    public IntRange getRange() {
        return range(0);
    }

    @Override
    public String getValue() {
        return matcher.group();
    }

    @Override
    public MatchGroupCollection getGroups() {
        return new Groups();
    }

    @Override
    public List<String> getGroupValues() {
        List<String> values = new ArrayList<>();
        for (int i = 0; i <= matcher.groupCount(); i++) {
            // A group that took no part in the match becomes an empty string rather than null.
            values.add(matcher.group(i) == null ? "" : matcher.group(i));
        }
        return values;
    }

    @Override
    public Destructured getDestructured() {
        return new Destructured(this);
    }

    @Override
    public MatchResult next() {
        // After an empty match the search starts one past it, or the same empty match would be
        // found again. For a* on b, the empty match at 0 leads to a search from 1, and the one at
        // 1 gives 2, past the end, so null.
        int from = matcher.end() + (matcher.end() == matcher.start() ? 1 : 0);
        if (from > input.length()) {
            return null;
        }
        Matcher nextMatcher = matcher.pattern().matcher(input);
        return nextMatcher.find(from) ? new MatcherMatchResult(nextMatcher, input) : null;
    }

    private final class Groups extends AbstractCollection<MatchGroup> implements MatchGroupCollection {
        @Override
        public MatchGroup get(int index) {
            // An unmatched group is null here, unlike in getGroupValues.
            return matcher.group(index) == null ? null : new MatchGroup(matcher.group(index), range(index));
        }

        @Override
        public int size() {
            // Counts group 0, the whole match, as well.
            return matcher.groupCount() + 1;
        }

        @Override
        public Iterator<MatchGroup> iterator() {
            List<MatchGroup> groups = new ArrayList<>();
            for (int i = 0; i < size(); i++) {
                groups.add(get(i));
            }
            return groups.iterator();
        }
    }
}
