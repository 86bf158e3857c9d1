/*
 * An extraction that finished, with the number of files written.
 */
package unnamed;

public final class ExtractCount implements ExtractResult {
    public final int count;

    public ExtractCount(int count) {
        this.count = count;
    }
}
