/*
 * Kinds of pad feedback passed to ActionLog.log, such as cursor moves, decisions, options, errors
 * and panel toggles.
 */
package unnamed;

public enum PadAction {
    CURSOR,
    DECIDE,
    CANCEL,
    OPTION,
    ERROR,
    OPEN_CARD,
    PANEL_OPEN,
    PANEL_CLOSE;

    PadAction() {
    }
}
