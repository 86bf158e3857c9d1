/*
 * The core's settings as start-up leaves them: save hands the global profile (the built-in
 * defaults with the stored global changes) to the core and keeps it as source.
 */
package unnamed;

public final class EmulatorSettings {
    /** The profile last handed to the core. */
    public static volatile GameProfile source = GameProfileRepository.DEFAULT;

    private EmulatorSettings() {
    }

    public static void save() {
        GameProfile profile = GameProfileRepository.defaults();
        profile.apply();
        source = profile;
    }
}
