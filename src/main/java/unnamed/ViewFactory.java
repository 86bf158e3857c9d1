/*
 * Builds ViewHandles from Android Views and a density source; isAvailable is a separate query.
 */
package unnamed;

import androidx.compose.ui.unit.Density;

import android.view.View;

public interface ViewFactory {
    public boolean isAvailable();

    public ViewHandle createView(View view, Density density);
}
