/*
 * Component callbacks that AttachStateListener keeps registered on the application context while a
 * view is attached; registered tells whether they are registered now.
 */
package unnamed;

import android.content.ComponentCallbacks;

public class ComponentHolder {
    public boolean registered;
    public final ComponentCallbacks callbacks;

    public ComponentHolder(ComponentCallbacks callbacks) {
        this.callbacks = callbacks;
    }
}
