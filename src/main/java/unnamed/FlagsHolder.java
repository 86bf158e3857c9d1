/*
 * Holds the int flags of a metadata element; FlagsReference reads and writes them.
 */
package unnamed;

public class FlagsHolder {
    public int flags;
}
