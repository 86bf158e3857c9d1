/*
 * Stand-in for Material's SideSheetBehavior: only its state field (0 = none, 2 = settling) that
 * DispatchRunnable 19 resets.
 */
package com.google.android.material.sidesheet;

public class SideSheetBehavior {
    public int state;
}
