/*
 * Stand-in for the library's text layout information that an OffsetProvider reads: the start and
 * end sides (each with a provider whose source maps offsets), the layout's own Bidi and the current
 * one.
 */
package unnamed;

public class LayoutInfo {
    public final Side startLayout = new Side();
    public final Side endSide = new Side();
    public Bidi layoutBidi;
    public Bidi bidi;

    public Bidi getBidi() {
        return bidi;
    }

    /** One side of the layout. */
    public static final class Side {
        public final Provider provider = new Provider();
    }

    /** The provider of a side: its offset source, or null. */
    public static final class Provider {
        public OffsetSource source;
    }
}
