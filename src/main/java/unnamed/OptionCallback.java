/*
 * The editing behaviour of an OptionItem: CallbackOption (asks for text), ListOption (picks one of
 * its choices in an overlay) or ErrorOption (a setting that could not be read).
 */
package unnamed;

public abstract class OptionCallback {
}
