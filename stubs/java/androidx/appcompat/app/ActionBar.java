/*
 * Stand-in for AppCompat's ActionBar: only the members that the app's toolbar action bar
 * implements. isOverflowMenuShowing and dismissPopups keep the names the app's code gives them.
 */
package androidx.appcompat.app;

import android.content.Context;
import android.view.KeyEvent;

public abstract class ActionBar {
    public abstract boolean isOverflowMenuShowing();

    public abstract boolean collapseActionView();

    public abstract void dispatchMenuVisibilityChanged(boolean isVisible);

    public abstract int getDisplayOptions();

    public abstract void setHomeButtonEnabled(boolean enabled);

    public abstract void setDefaultDisplayHomeAsUpEnabled(boolean enabled);

    public abstract Context getThemedContext();

    public abstract boolean invalidateOptionsMenu();

    public abstract void dismissPopups();

    public abstract void setWindowTitle(CharSequence title);

    public abstract void onDestroy();

    public abstract boolean onKeyShortcut(int keyCode, KeyEvent event);

    public abstract boolean onMenuKeyEvent(KeyEvent event);

    public abstract boolean openOptionsMenu();
}
