/*
 * Function object that keeps every toolbar argument from its constructor and, each time it is
 * invoked with a composer, passes them all unchanged to NavigationHost.render. It uses change bits
 * from RecomposeScopeImplKt.updateChangedFlags(1) and always returns Unit.INSTANCE.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToolbarEntry implements Function2 {

    public final ToolbarHost host;

    public final String title;

    public final ToolbarStyle style;

    public final boolean enabled;

    public final float width;

    public final String label;

    public final String subtitle;

    public final float padding;

    public final float elevation;

    public final Function0 leading;

    public final Function0 trailing;

    public final Function0 content;

    /**
     * The Action parameters are stored as leading, trailing and content, in that order.
     */
    public ToolbarEntry(ToolbarHost host, String str, ToolbarStyle style, boolean z, float f, String str2, String str3, float f2, float f3, Function0 action, Function0 action2, Function0 action3, int i) {
        this.host = host;
        this.title = str;
        this.style = style;
        this.enabled = z;
        this.width = f;
        this.label = str2;
        this.subtitle = str3;
        this.padding = f2;
        this.elevation = f3;
        this.leading = action;
        this.trailing = action2;
        this.content = action3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only the first invoke argument is used, cast to ComposeContext.
        int iChangedBits = RecomposeScopeImplKt.updateChangedFlags(1);
        NavigationHost.render(this.host, this.title, this.style, this.enabled, this.width, this.label, this.subtitle, this.padding, this.elevation, this.leading, this.trailing, this.content, composer, iChangedBits);
        return Unit.INSTANCE;
    }
}
