/*
 * Whether the alignment lines of a layout pass are out of date.
 */
package unnamed;

public final class AlignmentLinesState {
    public boolean dirty;

    public void onAlignmentsChanged() {
        dirty = true;
    }
}
