/*
 * A regex match: the Matcher that found it, whose groups x62 presents as a collection.
 */
package unnamed;

import java.util.regex.Matcher;

public final class RegexMatch {
    public final Matcher matcher;

    public RegexMatch(Matcher matcher) {
        this.matcher = matcher;
    }
}
