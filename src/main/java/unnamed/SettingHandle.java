/*
 * Names one setting of the settings shell by its key (for example "renderer"); the modifier
 * element SettingOption ties a layout node to it. Equal when the keys are equal.
 */
package unnamed;

public final class SettingHandle {
    public final String key;

    public SettingHandle(String key) {
        this.key = key;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SettingHandle && ((SettingHandle) other).key.equals(key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "SettingHandle(" + key + ")";
    }
}
