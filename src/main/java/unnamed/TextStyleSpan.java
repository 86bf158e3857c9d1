/*
 * A span's character style: packed colours (color through a ColorProvider), packed text units, and
 * optional font weight, style, synthesis, feature settings, baseline shift, geometric transform,
 * decoration and shadow. Unset longs hold ColorLongs.UNSPECIFIED / TextUnit.unspecified.
 */
package unnamed;

/**
 * Mutable holder in which a span sets only the fields it needs. A field still at its default
 * counts as unset; for the object-typed fields that default is null.
 */
public final class TextStyleSpan {
    /**
     * Each span starts with its own provider holding UNSPECIFIED; value() hands the stored long
     * back unchanged.
     */
    public ColorProvider color = new ColorProvider(ColorLongs.UNSPECIFIED);
    public long fontSize = TextUnit.unspecified;
    public WeightSpec fontWeight;
    public StyleSpec fontStyle;
    public SynthesisSpec fontSynthesis;
    /**
     * Held as the raw string; null means no feature settings are applied.
     */
    public String fontFeatureSettings;
    public long letterSpacing = TextUnit.unspecified;
    public ShiftSpec baselineShift;
    public TransformSpec textGeometricTransform;
    public long background = ColorLongs.UNSPECIFIED;
    public DecorationSpec textDecoration;
    public ShadowSpec shadow;

    public static final class ColorProvider {
        public final long color;

        public ColorProvider(long color) {
            this.color = color;
        }

        public long value() {
            return color;
        }
    }

    /**
     * This and the following small wrappers are immutable. A null in the span's field means the
     * attribute is unset, and a wrapper means it is set to the held value.
     */
    public static final class WeightSpec {
        public final int weight;

        public WeightSpec(int weight) {
            this.weight = weight;
        }
    }

    public static final class StyleSpec {
        public final int value;

        public StyleSpec(int value) {
            this.value = value;
        }
    }

    public static final class SynthesisSpec {
        public final int value;

        public SynthesisSpec(int value) {
            this.value = value;
        }
    }

    public static final class ShiftSpec {
        public final float multiplier;

        public ShiftSpec(float multiplier) {
            this.multiplier = multiplier;
        }
    }

    /**
     * Both values are stored together, so setting a geometric transform always carries both a
     * scale and a skew.
     */
    public static final class TransformSpec {
        public final float scaleX;
        public final float skewX;

        public TransformSpec(float scaleX, float skewX) {
            this.scaleX = scaleX;
            this.skewX = skewX;
        }
    }

    public static final class DecorationSpec {
        public final int mask;

        public DecorationSpec(int mask) {
            this.mask = mask;
        }
    }

    /**
     * The colour and offset are each held as a single long, and blurRadius is a plain float.
     */
    public static final class ShadowSpec {
        public final long color;
        public final long offset;
        public final float blurRadius;

        public ShadowSpec(long color, long offset, float blurRadius) {
            this.color = color;
            this.offset = offset;
            this.blurRadius = blurRadius;
        }
    }
}
