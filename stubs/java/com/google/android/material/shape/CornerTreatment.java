/*
 * Stand-in for Material Components' CornerTreatment: draws one corner of a shape into a ShapePath.
 * getCornerPath here is the form with the corner angle fixed at 90 degrees (interpolation scales
 * the corner size, radius is the full corner size); the plain treatment draws nothing.
 */
package com.google.android.material.shape;

public class CornerTreatment {
    public void getCornerPath(ShapePath shapePath, float interpolation, float radius) {
    }
}
