/*
 * Stand-in for the library's text edge that an OffsetProvider maps: the start, the middle and the
 * end (ordinals 0, 1, 2).
 */
package unnamed;

public enum Edge {
    Start,
    Middle,
    End
}
