/*
 * Stand-in for AppCompat's Toolbar: a ViewGroup with a title, a menu, its menu view and the
 * callbacks and presenters the app's toolbar action bar reaches.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPresenter;

public class Toolbar extends ViewGroup {
    public ActionMenuView mMenuView;
    public ExpandedActionViewMenuPresenter mExpandedMenuPresenter;
    public MenuPresenter.Callback mActionMenuPresenterCallback;
    public MenuBuilder.Callback mMenuBuilderCallback;
    private OnMenuItemClickListener onMenuItemClickListener;
    private CharSequence title;
    private Menu menu;

    public Toolbar(Context context) {
        super(context);
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.onMenuItemClickListener = listener;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public CharSequence getTitle() {
        return title;
    }

    public Menu getMenu() {
        if (menu == null) {
            menu = new PopupMenu(getContext(), this).getMenu();
        }
        return menu;
    }

    public boolean showOverflowMenu() {
        return mMenuView != null && mMenuView.mPresenter != null && mMenuView.mPresenter.showOverflowMenu();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    /** Told when an item of the toolbar's menu is clicked. */
    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(MenuItem item);
    }

    /** Presents the item whose action view is expanded in the toolbar. */
    public static class ExpandedActionViewMenuPresenter {
        public MenuItemImpl mCurrentExpandedItem;
    }
}
