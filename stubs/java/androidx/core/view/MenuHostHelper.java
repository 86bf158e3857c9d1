/*
 * Stand-in for AndroidX's MenuHostHelper: keeps the menu providers of a host and asks the host to
 * rebuild its menu when they change.
 */
package androidx.core.view;

import java.util.concurrent.CopyOnWriteArrayList;

public class MenuHostHelper {
    private final Runnable onInvalidateMenuCallback;
    private final CopyOnWriteArrayList<MenuProvider> menuProviders = new CopyOnWriteArrayList<>();

    public MenuHostHelper(Runnable onInvalidateMenuCallback) {
        this.onInvalidateMenuCallback = onInvalidateMenuCallback;
    }

    public void removeMenuProvider(MenuProvider provider) {
        menuProviders.remove(provider);
        onInvalidateMenuCallback.run();
    }
}
