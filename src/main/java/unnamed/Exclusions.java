/*
 * Name patterns that leave files out of a listing ("*" any run of characters, "?" one character).
 */
package unnamed;

import java.util.List;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;

public final class Exclusions {
    public static volatile List patterns = CollectionsKt.emptyList();

    private Exclusions() {
    }

    public static boolean matches(String name, String pattern, boolean ignoreCase) {
        StringBuilder regex = new StringBuilder();
        for (char c : pattern.toCharArray()) {
            regex.append(c == '*' ? ".*" : c == '?' ? "." : Pattern.quote(String.valueOf(c)));
        }
        return Pattern.compile(regex.toString(), ignoreCase ? Pattern.CASE_INSENSITIVE : 0).matcher(name).matches();
    }
}
