/*
 * The four screen modes of the DVD player (stored as 0 to 3 under "ps2.dvd.screenMode") with the
 * translation keys of their labels.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class DvdScreenModes {
    public static final List SCREEN_KEYS = Collections.unmodifiableList(Arrays.asList(
            "ps2.dvd.screenMode.auto", "ps2.dvd.screenMode.fit", "ps2.dvd.screenMode.fill", "ps2.dvd.screenMode.stretch"));

    private DvdScreenModes() {
    }

    /** The translated label of a screen-mode key. */
    public static String label(String key) {
        return Translations.get(key);
    }
}
