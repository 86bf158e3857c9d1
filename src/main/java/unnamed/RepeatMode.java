/*
 * Repeat setting of the CD track player, in the order of TrackSwitcher.trackModes: off, repeat
 * one track, repeat all tracks.
 */
package unnamed;

public enum RepeatMode {
    OFF,
    ONE,
    ALL
}
