/*
 * Stand-in for Compose foundation's Arrangement: only the spacing between children matters to the
 * host, so every arrangement is a Spaced value (0 for the plain ones).
 */
package androidx.compose.foundation.layout;

public final class Arrangement {

    public static final Arrangement INSTANCE = new Arrangement();

    public interface Horizontal {
        float getSpacing();
    }

    public interface Vertical {
        float getSpacing();
    }

    public interface HorizontalOrVertical extends Horizontal, Vertical {
    }

    /** An arrangement with a fixed gap (dp) between children. */
    public static final class Spaced implements HorizontalOrVertical {
        public final float space;

        public Spaced(float space) {
            this.space = space;
        }

        @Override
        public float getSpacing() {
            return space;
        }
    }

    private static final Spaced NONE = new Spaced(0f);

    private Arrangement() {
    }

    public Horizontal getStart() {
        return NONE;
    }

    public Vertical getTop() {
        return NONE;
    }

    public HorizontalOrVertical spacedBy(float space) {
        return new Spaced(space);
    }
}
