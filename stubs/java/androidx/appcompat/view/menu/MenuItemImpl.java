/*
 * Stand-in for AppCompat's MenuItemImpl: only collapsing its action view.
 */
package androidx.appcompat.view.menu;

public class MenuItemImpl {
    private boolean isActionViewExpanded;

    public boolean collapseActionView() {
        boolean wasExpanded = isActionViewExpanded;
        isActionViewExpanded = false;
        return wasExpanded;
    }
}
