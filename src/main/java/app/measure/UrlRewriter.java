/*
 * Inserts a domain-derived string into a URL-like input at the first place where one of seven
 * regular expressions matches. rewriteUrl wraps the domain in decoded prefix and suffix strings
 * and calls rewriteWithPatterns. That method first collects the delimited ranges of the input,
 * then tries the host, scheme, query, path, port, fragment and user-info patterns in that order. A
 * match whose start falls inside a collected range is passed over. The first accepted match
 * decides the output, and if no match is accepted the wrapped domain is simply put in front of the
 * input.
 */
package app.measure;

import app.viewability.util.Preconditions;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class UrlRewriter {
    private static final Pattern schemeRegex = Pattern.compile(StringDecoder.decode(""), Pattern.CASE_INSENSITIVE);
    private static final Pattern hostRegex = Pattern.compile(StringDecoder.decode(""), Pattern.CASE_INSENSITIVE);
    private static final Pattern pathRegex = Pattern.compile(StringDecoder.decode(""), Pattern.CASE_INSENSITIVE);
    private static final Pattern queryRegex = Pattern.compile(StringDecoder.decode(""), Pattern.CASE_INSENSITIVE);
    private static final Pattern fragmentRegex = Pattern.compile(StringDecoder.decode(""), Pattern.CASE_INSENSITIVE);
    private static final Pattern portRegex = Pattern.compile(StringDecoder.decode(""), Pattern.CASE_INSENSITIVE);
    private static final Pattern userInfoRegex = Pattern.compile(StringDecoder.decode(""), Pattern.CASE_INSENSITIVE);

    static String rewriteUrl(String domain, String url) {
        // The arguments change places here: the url becomes the rules string, and the wrapped
        // domain becomes the text to insert.
        return rewriteWithPatterns(url, StringDecoder.decode("") + domain + StringDecoder.decode(""));
    }

    /**
     * Both bounds are inclusive, so with ranges {{3, 7}} index 7 counts as inside and index 8 does
     * not; a null array excludes nothing.
     */
    private static boolean isInRanges(int index, int[][] ranges) {
        if (ranges == null) return false;
        for (int[] range : ranges) {
            if (index >= range[0] && index <= range[1]) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps the whole input and inserts the domain right after the accepted match: for a match
     * ending at index 5 the result is input[0,5) + domain + input[5,end).
     */
    private static boolean appendFirstMatch(String original, StringBuilder builder, Pattern pattern, String domain, int[][] excluded) {
        Matcher matcher = pattern.matcher(original);
        int searchFrom = 0;

        // Each retry starts at the previous match's end, so only matches starting at or after that
        // point are considered.
        while (matcher.find(searchFrom)) {
            final int matchStart = matcher.start();
            searchFrom = matcher.end();

            if (!isInRanges(matchStart, excluded)) {
                builder.append(original.substring(0, matcher.end()));
                builder.append(domain);
                builder.append(original.substring(matcher.end()));
                return true;
            }
        }

        return false;
    }

    // Collects the [start, end] ranges of delimited sections; an unterminated section runs to the end of the input.
    private static int[][] findQuotedRanges(String input) {
        List<int[]> ranges = new ArrayList<>();
        int length = input.length();
        int index = 0;

        while (index < length) {
            // Stops scanning once no further opening delimiter is found.
            int start = input.indexOf(StringDecoder.decode(""), index);
            if (start < 0) {
                index = length;
                continue;
            }
            int end = input.indexOf(StringDecoder.decode(""), start);

            int[] range;
            if (end < 0) {
                range = new int[] { start, length };
                ranges.add(range);
                index = length;
            } else {
                range = new int[]{start, end};
                ranges.add(range);
                // Resumes the scan just past the closing delimiter, so the next section is looked
                // for after it.
                index = end + StringDecoder.decode("").length();
            }
        }

        return ranges.toArray(new int[0][0]);
    }

    static String rewriteWithPatterns(String rules, String domain) {
        Preconditions.requireNonEmpty(rules, StringDecoder.decode(""));
        int[][] excluded = findQuotedRanges(rules);
        // The 16 extra characters only set the initial capacity; the StringBuilder grows if the
        // result is longer.
        int estimatedLength = rules.length() + domain.length() + 16;
        StringBuilder builder = new StringBuilder(estimatedLength);

        // Only one pattern can apply. Each helper writes to the builder only when it accepts a
        // match, and it returns true at the same moment, so a failed attempt leaves the builder
        // empty for the next pattern.
        if (appendFirstMatchWithGroup(rules, builder, hostRegex, domain, excluded)) return builder.toString();
        if (appendFirstMatch(rules, builder, schemeRegex, domain, excluded)) return builder.toString();
        if (appendFirstMatchWithGroup(rules, builder, queryRegex, domain, excluded)) return builder.toString();
        if (appendFirstMatch(rules, builder, pathRegex, domain, excluded)) return builder.toString();
        if (appendFirstMatchWithGroup(rules, builder, portRegex, domain, excluded)) return builder.toString();
        if (appendFirstMatch(rules, builder, fragmentRegex, domain, excluded)) return builder.toString();
        if (appendFirstMatch(rules, builder, userInfoRegex, domain, excluded)) return builder.toString();

        // Fallback when no pattern matches outside the excluded ranges, for example when every
        // match starts inside a delimited section.
        return domain + rules;
    }

    // Replaces the last two characters of the first match outside the excluded ranges
    // with the inserted text followed by the match's first group.
    private static boolean appendFirstMatchWithGroup(String original, StringBuilder builder, Pattern pattern, String domain, int[][] excluded) {
        Matcher matcher = pattern.matcher(original);
        int searchFrom = 0;

        while (matcher.find(searchFrom)) {
            final int matchStart = matcher.start();
            searchFrom = matcher.end();

            if (!isInRanges(matchStart, excluded)) {
                // Requires every match to be at least two characters long and the pattern to have
                // a first group; with a shorter match this substring call throws
                // StringIndexOutOfBoundsException.
                builder.append(original.substring(0, matcher.end() - 2));
                builder.append(StringDecoder.decode(""));
                builder.append(domain);
                builder.append(StringDecoder.decode(""));
                builder.append(matcher.group(1));
                builder.append(StringDecoder.decode(""));
                builder.append(original.substring(matcher.end()));
                return true;
            }
        }

        return false;
    }
}
