/*
 * Stand-in for a library's font state (Compose text's font resolution holder): its resolution
 * state, null until set.
 */
package unnamed;

public class FontState {
    public Object resolutionState;
}
