/*
 * Stand-in for Coil's ImageResult: the drawable an image request produced (if any) and the request.
 */
package coil.request;

import android.graphics.drawable.Drawable;

public abstract class ImageResult {
    public abstract Drawable getDrawable();

    public abstract ImageRequest getRequest();
}
