/*
 * Configures a window by passing its layout attributes to WindowUtils.applyAttributes.
 */
package unnamed;

import android.view.Window;
import android.view.WindowManager;

import androidx.activity.EdgeToEdgeBase;

public class WindowConfigurator extends EdgeToEdgeBase {
    @Override
    public void adjustLayoutInDisplayCutoutMode(Window window) {
        window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
