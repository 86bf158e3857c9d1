/*
 * Abstract Android View base whose static initializer sets DEFAULT_ID to 0 and creates an
 * InitAction.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public abstract class BaseView extends View implements ViewOwner {
    public static final int DEFAULT_ID;

    static {
        DEFAULT_ID = 0;
        // Created only for its side effects
        new InitAction(2);
    }

    protected BaseView(Context context) {
        super(context);
    }
}
