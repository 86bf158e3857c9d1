/*
 * Stand-in for the library style value that ContentSlot passes on to ContentSlotImpl.render; no
 * member of it is read.
 */
package unnamed;

public interface Theme {
}
