/*
 * Builds shared Rgba colors once in the static initializer and exposes three of them: green,
 * darkRed with components 0.2, 0, 0, 1, and translucentPurple with 0.15 alpha.
 */
package unnamed;

public abstract class Colors {
    public static final Rgba green;
    public static final Rgba darkRed;
    public static final Rgba translucentPurple;

    static {
        new Rgba(0.2f, 0.0f, 0.0f, 1.0f);
        translucentPurple = new Rgba(0.3f, 0.0f, 0.8f, 0.15f);
        green = new Rgba(0.05f, 0.7f, 0.1f, 1.0f);
        new Rgba(0.4f, 0.0f, 0.2f, 1.0f);
        new Rgba(0.4f, 0.0f, 1.0f, 1.0f);
        new Rgba(0.0f, 0.0f, 0.2f, 1.0f);
        new Rgba(0.0f, 0.0f, 1.0f, 1.0f);
        darkRed = new Rgba(0.2f, 0.0f, 0.0f, 1.0f);
        new Rgba(0.3f, 0.0f, 1.0f, 1.0f);
        new Rgba(0.0f, 0.0f, 0.0f, 1.0f);
    }
}
