/*
 * A context whose content resolver opens content URIs (SwitchedTask case 3).
 */
package unnamed;

import android.content.Context;

public final class ContentSource {
    public final Context context;

    public ContentSource(Context context) {
        this.context = context;
    }
}
