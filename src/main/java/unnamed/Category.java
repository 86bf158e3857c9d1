/*
 * The categories of the settings screens, each of which can be reset to its defaults
 * (StatefulTask case 11): Controls is kept in the pad preferences, the others in the emulator
 * settings profile (GameProfile keys, see CategoryRules).
 */
package unnamed;

public enum Category {
    Performance,
    Graphics,
    Audio,
    Achievements,
    Network,
    MemoryCards,
    Controls
}
