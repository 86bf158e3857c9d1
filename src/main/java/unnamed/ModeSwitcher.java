/*
 * The display mode of the music and DVD player screen (MusicController.displayMode): apply
 * switches it, DEFAULT_MODE is the mode the player starts in.
 */
package unnamed;

public final class ModeSwitcher {
    public static final int DEFAULT_MODE = 4;

    private ModeSwitcher() {
    }

    public static void apply(int mode) {
        MusicController.displayMode.setIntValue(mode);
    }
}
