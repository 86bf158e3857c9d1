/*
 * Configures a window by passing its layout attributes to WindowUtils.applyAttributes.
 */
package unnamed;

import android.view.Window;

public class WindowConfigurator extends WindowBase {
    @Override
    public void configureWindow(Window window) {
        WindowUtils.applyAttributes(window.getAttributes());
    }
}
