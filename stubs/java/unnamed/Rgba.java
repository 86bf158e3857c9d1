/*
 * Stand-in for the library's colour value that Colors builds: red, green, blue and alpha
 * components from 0 to 1.
 */
package unnamed;

public final class Rgba {
    public final float red;
    public final float green;
    public final float blue;
    public final float alpha;

    public Rgba(float red, float green, float blue, float alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }
}
