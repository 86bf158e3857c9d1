/*
 * Commands queued for the platform text input: start or stop input, show or hide the keyboard.
 */
package unnamed;

public enum TextInputCommand {
    StartInput,
    StopInput,
    ShowKeyboard,
    HideKeyboard
}
