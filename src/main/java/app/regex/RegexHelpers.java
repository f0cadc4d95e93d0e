/*
 * Helpers over java.util.regex results. findMatch searches from a start index and wraps a hit in
 * MatchResultImpl, returning null when there is no match. groupRange turns a group's start and end
 * offsets into an IntRange via RangeFactory. Each public method just delegates to a private one
 * that does the work.
 */
package app.regex;

import range.IntRange;
import range.RangeFactory;

import java.util.regex.MatchResult;
import java.util.regex.Matcher;

public abstract class RegexHelpers {

    public static final MatchGroups findMatch(Matcher matcher, int startIndex, CharSequence char_sequence) {

        return findMatchFrom(matcher, startIndex, char_sequence);
    }

    public static final IntRange groupRange(MatchResult matchResult, int groupIndex) {


        return rangeOf(matchResult, groupIndex);
    }

    private static final MatchGroups findMatchFrom(Matcher matcher, int startIndex, CharSequence char_sequence) {
        MatchResultImpl matchResult;

        // Matcher.find(int) resets the matcher before searching and throws
        // IndexOutOfBoundsException when startIndex is negative or past the input length.
        if (!matcher.find(startIndex)) {
            matchResult = null;
        } else {
            // The result is built while the matcher still holds this match, before any later find
            // can change it.
            matchResult = new MatchResultImpl(matcher, char_sequence);
        }

        return matchResult;
    }

    private static final IntRange rangeOf(MatchResult result, int group) {
        // start is inclusive and end exclusive: group "bc" in "abcd" gives 1 and 3, and a group
        // that took no part in the match gives -1 for both.
        return RangeFactory.create(result.start(group), result.end(group));
    }
}
