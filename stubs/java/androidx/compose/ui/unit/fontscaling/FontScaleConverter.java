/*
 * Stand-in for Compose UI's (Android) FontScaleConverter: converts text sizes between sp and dp
 * for a non-linear font scale. The desktop ui-unit jar does not have it.
 */
package androidx.compose.ui.unit.fontscaling;

public interface FontScaleConverter {
    float convertSpToDp(float sp);

    float convertDpToSp(float dp);
}
