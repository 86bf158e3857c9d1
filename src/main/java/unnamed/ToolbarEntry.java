/*
 * Function object that keeps every toolbar argument from its constructor and, each time it is
 * invoked with a composer, passes them all unchanged to NavigationHost.render. It uses change bits
 * from StateFactory.changedBits(1) and always returns UnitValue.INSTANCE.
 */
package unnamed;

public final class ToolbarEntry implements BinaryFunction {

    public final ToolbarHost host;

    public final String title;

    public final ToolbarStyle style;

    public final boolean enabled;

    public final float width;

    public final String label;

    public final String subtitle;

    public final float padding;

    public final float elevation;

    public final Action leading;

    public final Action trailing;

    public final Action content;

    /**
     * The Action parameters are stored as leading, trailing and content, in that order.
     */
    public ToolbarEntry(ToolbarHost host, String str, ToolbarStyle style, boolean z, float f, String str2, String str3, float f2, float f3, Action action, Action action2, Action action3, int i) {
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
        ComposeContext composer = (ComposeContext) obj;
        // Only the first invoke argument is used, cast to ComposeContext.
        int iChangedBits = StateFactory.changedBits(1);
        NavigationHost.render(this.host, this.title, this.style, this.enabled, this.width, this.label, this.subtitle, this.padding, this.elevation, this.leading, this.trailing, this.content, composer, iChangedBits);
        return UnitValue.INSTANCE;
    }
}
