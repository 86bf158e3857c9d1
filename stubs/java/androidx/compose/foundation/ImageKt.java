/*
 * Stand-in for Compose foundation's Image: an image node that the host shows by its content
 * description. The bitmap is kept as the caller gives it (an android.graphics.Bitmap here), since
 * the host draws no pictures. The parameter list is the one the app's compiled calls pass.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import composehost.LayoutNodes;
import kotlin.Unit;

public final class ImageKt {

    private ImageKt() {
    }

    public static void Image(Object bitmap, String contentDescription, Modifier modifier, Object alignment, Object contentScale, float alpha, Object colorFilter, int filterQuality, Composer composer, int changed, int defaults) {
        LayoutNodes.emit(composer, modifier, null, node -> {
            node.widget = "image";
            node.text = contentDescription;
            return Unit.INSTANCE;
        }, null);
    }
}
