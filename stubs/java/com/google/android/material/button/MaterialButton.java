/*
 * Stand-in for Material's MaterialButton (a plain Button here): only the posted layout refresh that
 * DispatchRunnable 13 runs.
 */
package com.google.android.material.button;

import android.content.Context;
import android.widget.Button;

public class MaterialButton extends Button {
    public MaterialButton(Context context) {
        super(context);
    }

    /** The posted refresh of a button whose icon or size changed: lays it out again. */
    public static void refreshLayout(MaterialButton button) {
        button.requestLayout();
    }
}
