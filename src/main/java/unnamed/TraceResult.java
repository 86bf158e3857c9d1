/*
 * A composition trace: the trace lines and whether the composer was inserting.
 */
package unnamed;

import java.util.List;

public final class TraceResult {
    public final List frames;
    public final boolean inserting;

    public TraceResult(List frames, boolean inserting) {
        this.frames = frames;
        this.inserting = inserting;
    }
}
