/*
 * Stand-in for AppCompat's MenuPresenter: only its Callback.
 */
package androidx.appcompat.view.menu;

public interface MenuPresenter {

    /** Told when a menu closes and when a sub-menu opens. */
    interface Callback {
        void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);

        boolean onOpenSubMenu(MenuBuilder subMenu);
    }
}
