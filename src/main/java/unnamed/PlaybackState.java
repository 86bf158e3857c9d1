/*
 * Run state of the CD track player: stopped, playing or paused. TrackSwitcher moves the current
 * track only while the player is STOPPED.
 */
package unnamed;

public enum PlaybackState {
    STOPPED,
    PLAYING,
    PAUSED
}
