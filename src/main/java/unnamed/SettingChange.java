/*
 * One emulator setting to change: its INI section, key, value type ("bool", "int", "float" or
 * "string", as NativeApp.setSetting takes it) and new value.
 */
package unnamed;

public final class SettingChange {
    public final String section;
    public final String key;
    public final String type;
    public final String value;

    public SettingChange(String section, String key, String type, String value) {
        this.section = section;
        this.key = key;
        this.type = type;
        this.value = value;
    }
}
