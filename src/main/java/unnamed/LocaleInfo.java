/*
 * A language the app can be shown in: its display name, its code (for example "ja") and other
 * names it is known by. SwitchFunction gives the lower-case forms that a search compares.
 */
package unnamed;

import java.util.List;

public final class LocaleInfo {
    public final String name;
    public final String code;
    public final List<String> aliases;

    public LocaleInfo(String name, String code, List<String> aliases) {
        this.name = name;
        this.code = code;
        this.aliases = aliases;
    }
}
