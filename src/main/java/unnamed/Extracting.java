/*
 * The extraction step of a texture-pack install, with the entries extracted so far and the
 * archive's entry count.
 */
package unnamed;

public final class Extracting extends FetchState {
    public final int done;
    public final int total;

    public Extracting(int done, int total) {
        this.done = done;
        this.total = total;
    }
}
