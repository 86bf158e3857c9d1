/*
 * Orders of the settings page's file lists. Kind 2 orders memory-card backups newest first (by
 * modification time, then by name, so that equal times still sort the same way every time).
 */
package unnamed;

import java.io.File;
import java.util.Comparator;

public final class ComparatorLambda implements Comparator<Object> {
    public final int kind;

    public ComparatorLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        File left = (File) first;
        File right = (File) second;
        int byTime = Long.compare(right.lastModified(), left.lastModified());
        return byTime != 0 ? byTime : right.getName().compareTo(left.getName());
    }
}
