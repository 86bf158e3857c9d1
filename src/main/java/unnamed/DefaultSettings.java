/*
 * Builds one shared ActionOwner when the class loads, from DefaultSettingsContent.DEFAULT with the
 * fixed number 641200809 and false.
 */
package unnamed;

public abstract class DefaultSettings {

    public static final ActionOwner defaults;

    static {
        DefaultSettingsContent content = DefaultSettingsContent.DEFAULT;
        defaults = new ActionOwner(641200809, false, content);
    }
}
