/*
 * Style token handed to the lazy slot list of the save / load states card (SaveLoadSlotsContent
 * mode 0); the list only passes it on and compares it between compositions.
 */
package unnamed;

public final class SlotStyle {
}
