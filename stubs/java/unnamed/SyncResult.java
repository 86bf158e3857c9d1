/*
 * Stand-in for a library base class that HostBinding extends: built from a code and a target, it
 * is told update(int) and apply(int).
 */
package unnamed;

public abstract class SyncResult {
    public final int code;
    public final Object target;

    public SyncResult(int code, Object target) {
        this.code = code;
        this.target = target;
    }

    public abstract void update(int value);

    public abstract void apply(int value);
}
