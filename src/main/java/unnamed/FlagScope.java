/*
 * A CloseableScope that carries one flag fixed at construction.
 */
package unnamed;

public class FlagScope extends CloseableScope {
    public final boolean flag;

    public FlagScope(boolean flag) {
        this.flag = flag;
    }
}
