/*
 * Characters that may not appear in a preset's file name (path separators, characters that file
 * systems refuse, control characters); each is replaced by '_'.
 */
package unnamed;

import kotlin.text.Regex;

public final class PresetNaming {
    public static final Regex invalidChars = new Regex("[\\\\/:*?\"<>|\\p{Cntrl}]");

    private PresetNaming() {
    }
}
