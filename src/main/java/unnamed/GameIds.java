/*
 * Game identifiers as the diagnostics use them. normalize turns a CRC candidate into eight
 * upper-case hex digits (a 0x prefix and surrounding blanks are dropped), or "" when it is not a
 * CRC.
 */
package unnamed;

import java.util.Locale;

public final class GameIds {
    private GameIds() {
    }

    public static String normalize(String candidate) {
        if (candidate == null) {
            return "";
        }
        String trimmed = candidate.trim();
        if (!GameCrcResolver.crcPattern.matches(trimmed)) {
            return "";
        }
        if (trimmed.startsWith("0x") || trimmed.startsWith("0X")) {
            trimmed = trimmed.substring(2);
        }
        return trimmed.toUpperCase(Locale.ROOT);
    }
}
