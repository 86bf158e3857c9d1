/*
 * Stand-in modifier elements of Compose foundation (background, padding, size, weight, click,
 * scroll): plain Modifier.Element values that the host reads when it turns a node into a view.
 */
package composehost;

import androidx.compose.ui.Modifier;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

public final class Elements {

    private Elements() {
    }

    /** Modifier.clip: the host draws no shapes, so the modifier stays as it is. */
    public static Modifier clip(Modifier modifier, Object shape) {
        return modifier;
    }

    /** A solid background colour (packed Compose colour) or, for a brush, its first colour. */
    public static final class Background implements Modifier.Element {
        public final long color;

        public Background(long color) {
            this.color = color;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Background && ((Background) other).color == color;
        }

        @Override
        public int hashCode() {
            return Long.hashCode(color);
        }
    }

    /** Padding in dp: start, top, end, bottom. */
    public static final class Padding implements Modifier.Element {
        public final float start;
        public final float top;
        public final float end;
        public final float bottom;

        public Padding(float start, float top, float end, float bottom) {
            this.start = start;
            this.top = top;
            this.end = end;
            this.bottom = bottom;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof Padding)) {
                return false;
            }
            Padding padding = (Padding) other;
            return padding.start == start && padding.top == top && padding.end == end && padding.bottom == bottom;
        }

        @Override
        public int hashCode() {
            return Objects.hash(start, top, end, bottom);
        }
    }

    /** Size in dp; NaN leaves a side unset, fill is the fraction of the parent to fill (0 for none). */
    public static final class Size implements Modifier.Element {
        public final float width;
        public final float height;
        public final float fillWidth;
        public final float fillHeight;

        public Size(float width, float height, float fillWidth, float fillHeight) {
            this.width = width;
            this.height = height;
            this.fillWidth = fillWidth;
            this.fillHeight = fillHeight;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof Size)) {
                return false;
            }
            Size size = (Size) other;
            return Float.compare(size.width, width) == 0 && Float.compare(size.height, height) == 0 && size.fillWidth == fillWidth && size.fillHeight == fillHeight;
        }

        @Override
        public int hashCode() {
            return Objects.hash(width, height, fillWidth, fillHeight);
        }
    }

    /** A share of the free space of a row or column. */
    public static final class Weight implements Modifier.Element {
        public final float weight;

        public Weight(float weight) {
            this.weight = weight;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Weight && ((Weight) other).weight == weight;
        }

        @Override
        public int hashCode() {
            return Float.hashCode(weight);
        }
    }

    /** A click handler; the host makes the node's view clickable when enabled. */
    public static final class Clickable implements Modifier.Element {
        public final boolean enabled;
        public final String label;
        public final Function0<?> onClick;

        public Clickable(boolean enabled, String label, Function0<?> onClick) {
            this.enabled = enabled;
            this.label = label;
            this.onClick = onClick;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Clickable && ((Clickable) other).enabled == enabled && ((Clickable) other).onClick == onClick;
        }

        @Override
        public int hashCode() {
            return Objects.hash(enabled, onClick);
        }
    }

    /** The node's content scrolls (vertically or horizontally). */
    public static final class Scroll implements Modifier.Element {
        public final boolean vertical;

        public Scroll(boolean vertical) {
            this.vertical = vertical;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Scroll && ((Scroll) other).vertical == vertical;
        }

        @Override
        public int hashCode() {
            return vertical ? 1 : 0;
        }
    }

    /** Returns the first element of the given type in the modifier chain, or null. */
    public static <T extends Modifier.Element> T find(Modifier modifier, Class<T> type) {
        Object[] found = new Object[1];
        modifier.foldIn(null, (Object unused, Modifier.Element element) -> {
            if (found[0] == null && type.isInstance(element)) {
                found[0] = element;
            }
            return null;
        });
        return type.cast(found[0]);
    }
}
