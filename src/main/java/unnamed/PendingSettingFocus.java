/*
 * A request to bring one setting into view: the page it is on and its key. scrollToSetting serves
 * it once the page lists the setting's item.
 */
package unnamed;

public final class PendingSettingFocus {
    public final SettingsPage page;
    public final String key;

    public PendingSettingFocus(SettingsPage page, String key) {
        this.page = page;
        this.key = key;
    }
}
