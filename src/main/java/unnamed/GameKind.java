/*
 * What the emulator session runs: a game disc. AppStartup.currentKind holds it while a game's
 * settings are the active ones (null when none is).
 */
package unnamed;

public enum GameKind {
    Game
}
