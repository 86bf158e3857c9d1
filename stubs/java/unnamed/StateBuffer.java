/*
 * Stand-in for the library's per-pointer value buffer: index-aligned arrays of keys (InputPointer[]),
 * values (float[]) and flags (byte[]), and the count of used slots. The arrays start with room for
 * eight.
 */
package unnamed;

public final class StateBuffer {
    public Object keys = new InputPointer[8];
    public Object values = new float[8];
    public Object flags = new byte[8];
    public int size;
}
