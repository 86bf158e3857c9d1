/*
 * Stand-in for AppCompat's StandardMenuPopup: only the tree observer and global layout listener that it removes
 * when its anchor view detaches.
 */
package androidx.appcompat.view.menu;

import android.view.ViewTreeObserver;

public class StandardMenuPopup {
    public ViewTreeObserver mTreeObserver;
    public ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener;
}
