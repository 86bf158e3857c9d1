/*
 * Pairs a density and a font scale with an SpConverter that performs the actual sp conversion. The
 * two scale values are reported exactly as given. Equality and hashing cover all three fields, and
 * conversion back from a packed value accepts only the unit scale that toSp packs with.
 */
package unnamed;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.unit.fontscaling.FontScaleConverter;

public final class DensityConverter implements Density {
    public final float density;
    public final float fontScale;
    public final FontScaleConverter converter;

    public DensityConverter(float density, float fontScale, FontScaleConverter converter) {
        this.density = density;
        this.fontScale = fontScale;
        this.converter = converter;
    }

    @Override
    public final float getDensity() {
        return this.density;
    }

    @Override
    public final float getFontScale() {
        return this.fontScale;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Float.compare treats NaN as equal to itself and tells 0.0 apart from -0.0, unlike ==, so
        // equals stays consistent with hashCode.
        return (obj instanceof DensityConverter) && Float.compare(this.density, ((DensityConverter) obj).density) == 0 && Float.compare(this.fontScale, ((DensityConverter) obj).fontScale) == 0 && this.converter.equals(((DensityConverter) obj).converter);
    }

    public final int hashCode() {
        return this.converter.hashCode() + FileNameSuffixes.hashFloat(Float.hashCode(this.density) * 31, this.fontScale, 31);
    }

    public final String toString() {
        return "DensityWithConverter(density=" + this.density + ", fontScale=" + this.fontScale + ", converter=" + this.converter + ")";
    }

    public final long toSp(float f) {
        // The converter's result is packed with unit scale 4294967296L, the same scale convertSp
        // checks for, so a value from toSp can be converted back.
        return TextUnitKt.pack(4294967296L, this.converter.convertDpToSp(f));
    }

    public final float convertSp(long value) {
        // A value packed with any other unit scale is reported through Logger.fail and converts to
        // 0; otherwise only the raw value, without its unit bits, reaches the converter.
        if (!TextUnitScale.isSame(TextUnit.getUnitScale(value), 4294967296L)) {
            Logger.fail("Only Sp can convert to Px");
            return 0.0f;
        }
        return this.converter.convertSpToDp(TextUnit.getRawValue(value));
    }
}
