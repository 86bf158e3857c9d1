/*
 * Stand-in for AppCompat's ActionMenuView: the presenter of its overflow and the menu callbacks that
 * the toolbar hands it.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

public class ActionMenuView extends LinearLayout {
    public ActionMenuPresenter mPresenter;
    public MenuPresenter.Callback mActionMenuPresenterCallback;
    public MenuBuilder.Callback mMenuBuilderCallback;

    public ActionMenuView(Context context) {
        super(context);
    }
}
