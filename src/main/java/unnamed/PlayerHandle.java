/*
 * The player a playback controller drives (the type of BaseController's handle).
 */
package unnamed;

public final class PlayerHandle {
}
