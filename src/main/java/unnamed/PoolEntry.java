/*
 * An entry of the fixed 256-slot object pool that ObjectCache keeps for kind 6.
 */
package unnamed;

public interface PoolEntry {
}
