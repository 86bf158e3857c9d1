/*
 * Routes one pad button press to whatever part of the UI should react, using the shared
 * MenuNavigator in Preferences.navigator and the static playback state in MusicController,
 * TrackState and TrackSwitcher. A press is dropped while input is locked, queued while nothing at
 * all is shown, and ignored during a pending action, in grid mode, early on the SYSCONF boot
 * screen or on INFO screens. When no menu, popup or overlay is open, DVD, CD and DVD-setup modes
 * handle their buttons first. DVD mode consumes every button; the other two let unclaimed buttons
 * fall through to the generic cursor, confirm, back, options, panel and view-mode handling at the
 * end. Buttons are told apart by ordinal, where 0–3 are up, down, left and right, as the final
 * switch's cursor moves show.
 */
package unnamed;

import android.media.MediaPlayer;

import com.selritix.ui.ps2.Ps2VideoShader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public abstract class PadInputDispatcher {

    /**
     * Receives presses that arrive before any back-stack entry, menu, popup or overlay exists.
     * handleButton only ever appends to it.
     */
    public static final ConcurrentLinkedQueue queue = new ConcurrentLinkedQueue();

    /**
     * Holds the four directional buttons, built once in the static block below.
     */
    public static final Set dpadButtons;

    static {
        PadButton[] buttons = new PadButton[4];
        PadButton left = PadButton.LEFT;
        PadButton right = PadButton.RIGHT;
        buttons[0] = PadButton.UP;
        buttons[1] = PadButton.DOWN;
        buttons[2] = left;
        buttons[3] = right;
        dpadButtons = ArraysKt.toSet(buttons);
    }

    /**
     * Releases pad input: drops the queued presses and reports every mappable pad key and every
     * stick axis of ports 0 and 1 as released to the native side.
     */
    public static void release() {
        queue.clear();
        for (int port = 0; port < 2; port++) {
            for (Object item : PadPrefs.profiles) {
                kr.co.iefriends.pcsx2.NativeApp.setPadButtonForPort(port, ((PadProfile) item).defaultKeyCode, 0, false);
            }
            for (int axis = 110; axis <= 123; axis++) {
                if (axis <= 113 || axis >= 120) {
                    kr.co.iefriends.pcsx2.NativeApp.setPadButtonForPort(port, axis, 0, false);
                }
            }
        }
    }

    /**
     * Each check below returns early, so their order decides which rule wins; for example, a
     * locked input drops the press even when nothing is shown and it would otherwise be queued.
     */
    public static void handleButton(PadButton button) {
        // A locked press is discarded, not queued.
        if ((Boolean) InputLock.locked.getValue()) {
            return;
        }
        MenuNavigator menuStack = Preferences.navigator;
        // Nothing is shown yet: keep the press until the menus are up.
        if (menuStack.backStack.isEmpty() && menuStack.getMenu() == null && menuStack.getPopup() == null
                && menuStack.getOverlay() == null) {
            // The draw cache is cleared before the press is queued.
            menuStack.clearDrawCache();
            queue.add(button);
            return;
        }
        // Starts empty and is only replaced by an item's own options in the generic options case;
        // the DVD and CD popups prepend or append it while it is still empty.
        List extraOptions = CollectionsKt.emptyList();
        // A non-zero lastActionTime or a non-zero gridMode swallows every press.
        if (((Number) menuStack.lastActionTime.getValue()).longValue() != 0L || Preferences.gridMode.getLongValue() != 0L) {
            return;
        }
        // On the SYSCONF boot screen, presses are ignored while System.nanoTime() is below
        // 2,500,000,000 ns, which is 2.5 s.
        if (BootState.screen == BootScreen.SYSCONF && System.nanoTime() < 2500000000L) {
            return;
        }
        // On an INFO screen with no menu open, only CIRCLE is let through.
        if (menuStack.getCurrentMode() == ItemMode.INFO && menuStack.getMenu() == null && button != PadButton.CIRCLE) {
            return;
        }
        // True when no menu, popup or overlay is open, even if the back stack has entries; the
        // mode-specific branches below only run in this state.
        boolean idle;
        if (menuStack.getMenu() == null && menuStack.getPopup() == null && menuStack.getOverlay() == null) {
            menuStack.clearDrawCache();
            idle = true;
        } else {
            idle = false;
        }
        // Every button is consumed in this branch, since it always returns, so DVD playback never
        // reaches the generic handling.
        if (menuStack.getCurrentMode() == ItemMode.DVD && idle) {
            MutableIntState pageIndex = MusicController.pageIndex;
            MutableState controlsVisible = MusicController.controlsVisible;
            // Read once on entry; when true, left, right and ordinal 4 work on the on-screen
            // DvdControl row instead of seeking.
            boolean showControls = (Boolean) controlsVisible.getValue();
            switch (button.ordinal()) {
                // Up and down only mark the controller dirty.
                case 0:
                case 1:
                    MusicController.showControls();
                    break;
                case 2:
                    if (showControls) {
                        // Clamped at 0, so index 0 gives -1 and stays at 0.
                        int previous = pageIndex.getIntValue() - 1;
                        pageIndex.setIntValue(previous >= 0 ? previous : 0);
                        MusicController.showControls();
                        ActionLog.log(PadAction.CURSOR);
                        break;
                    }
                    // With the controls hidden, left seeks back by 10000 units of
                    // MusicController.position.
                    MusicController.seekBy(-10000);
                    break;
                case 3:
                    if (showControls) {
                        int next = pageIndex.getIntValue() + 1;
                        // Clamped to the last control; with 7 entries, index 6 gives 7 and is set
                        // back to 6.
                        int last = DvdControl.entries.size() - 1;
                        pageIndex.setIntValue(next > last ? last : next);
                        MusicController.showControls();
                        ActionLog.log(PadAction.CURSOR);
                        break;
                    }
                    MusicController.seekBy(10000);
                    break;
                case 4:
                    if (showControls) {
                        DvdControl control = (DvdControl) DvdControl.entries.get(pageIndex.getIntValue());
                        switch (control.ordinal()) {
                            case 0:
                                // Control 0 restarts the current track once it is more than 3000
                                // in, by seeking back by the whole position (5000 gives
                                // seekBy(-5000)); otherwise it selects the previous item.
                                if (MusicController.position.getLongValue() > 3000L) {
                                    MusicController.seekBy(-(int) MusicController.position.getLongValue());
                                    break;
                                }
                                MusicController.moveSelection(-1);
                                break;
                            case 1:
                                MusicController.seekBy(-10000);
                                break;
                            case 2:
                                MusicController.seekBy(10000);
                                break;
                            case 3:
                                MusicController.moveSelection(1);
                                break;
                            case 4:
                                // Control 4 only starts playback and never pauses.
                                if (!(Boolean) MusicController.playing.getValue()) {
                                    MusicController.togglePlayback();
                                }
                                break;
                            case 5:
                                // Control 5 toggles when playing, which pauses, or when stopped
                                // and not locked; a stopped, locked player is left alone.
                                if ((Boolean) MusicController.playing.getValue()
                                        || !(Boolean) MusicController.completed.getValue()) {
                                    MusicController.togglePlayback();
                                }
                                break;
                            // Control 6 stops playback: the player is released before the field is
                            // cleared, then playing is false, locked is true and position returns
                            // to 0.
                            case 6: {
                                MusicController.showControls();
                                MediaPlayer mediaPlayer = MusicController.player;
                                if (mediaPlayer != null) {
                                    try {
                                        mediaPlayer.stop();
                                    } catch (Throwable e) {
                                        // The player is released below even if stopping fails.
                                    }
                                    mediaPlayer.release();
                                }
                                MusicController.player = null;
                                MusicController.playing.setValue(Boolean.FALSE);
                                MusicController.completed.setValue(Boolean.TRUE);
                                MusicController.position.setLongValue(0L);
                                MusicController.showControls();
                                break;
                            }
                            default:
                                Logger.logUnhandled();
                                return;
                        }
                        break;
                    }
                    MusicController.showControls();
                    break;
                // Back is handled by the navigator even in DVD playback.
                case 5:
                    menuStack.cancelAction();
                    break;
                // Opens the DVD options popup and logs it as an OPTION action.
                case 6: {
                    ActionLog.log(PadAction.OPTION);
                    Object stored;
                    try {
                        // A failed preference read becomes an ErrorResult and falls back to 0; any
                        // stored value is then coerced into 0..3, so 7 becomes 3.
                        stored = AppHelper.preferences().getInt("ps2.dvd.screenMode", 0);
                    } catch (Throwable e) {
                        stored = kotlin.ResultKt.createFailure(e);
                    }
                    Integer fallback = 0;
                    int screenMode = RangesKt.coerceIn(
                            ((Number) (stored instanceof kotlin.Result.Failure ? fallback : stored)).intValue(), 0, 3);
                    MusicController.showControls();
                    String screenModeLabel = Translations.get("ps2.dvd.screenMode");
                    Translations.get("ps2.aspect");
                    String dvdTitle = Translations.get("ps2.dvd.dvdVideo");
                    // The shader entry exists only when Ps2VideoShader.available is true. A blank
                    // shader name shows the "none" preset label; otherwise it shows the file name
                    // without its extension.
                    if (Ps2VideoShader.available) {
                        Object value = MusicController.dvdShader.getValue();
                        String shaderPath = (String) (StringsKt.isBlank((String) value) ? null : value);
                        String shaderLabel = shaderPath != null ? FilesKt.getNameWithoutExtension(new File(shaderPath))
                                : Translations.get("renderer.shaderChain.preset.none");
                        String shaderText = LayoutHelpers.joinThree(Translations.get("renderer.shaderChain.label"), ": ",
                                shaderLabel);
                        MenuOption shaderAction = new MenuOption(1);
                        extraOptions = CollectionsKt.listOf(new ButtonOption(shaderText, shaderAction));
                    }
                    // Slot 1 stays null and is dropped by filterNotNull, so the popup lists the
                    // shader entry (if any), screen mode, from-beginning and setup, in that order.
                    ButtonOption[] buttonOptionArr = new ButtonOption[4];
                    String strJoinThree = LayoutHelpers.joinThree(screenModeLabel, ": ",
                            DvdScreenModes.label((String) DvdScreenModes.SCREEN_KEYS.get(screenMode)));
                    ScreenModeAction screenModeAction = new ScreenModeAction(screenMode, screenModeLabel);
                    buttonOptionArr[0] = new ButtonOption(strJoinThree, screenModeAction);
                    buttonOptionArr[1] = null;
                    String fromBeginning = Translations.get("ps2.dvd.fromBeginning");
                    DeferredAction restartAction = new DeferredAction(28);
                    buttonOptionArr[2] = new ButtonOption(fromBeginning, restartAction);
                    String setup = Translations.get("games.toolbar.setup");
                    NavigatorAction setupAction = new NavigatorAction(menuStack, 1);
                    buttonOptionArr[3] = new ButtonOption(setup, setupAction);
                    List arrayListN0 = CollectionsKt.plus(extraOptions, ArraysKt.filterNotNull(buttonOptionArr));
                    menuStack.setPopup(new PopupState(dvdTitle, arrayListN0));
                    break;
                }
                // Ordinal 7 hides the controls when they are shown; otherwise it marks the
                // controller dirty.
                case 7:
                    if (showControls) {
                        controlsVisible.setValue(Boolean.FALSE);
                        break;
                    }
                    MusicController.showControls();
                    break;
                case 8:
                    MusicController.togglePlayback();
                    break;
                case 9:
                    MusicController.moveSelection(-1);
                    break;
                case 10:
                    MusicController.moveSelection(1);
                    break;
                default:
                    Logger.logUnhandled();
                    return;
            }
            return;
        }
        // The CD branch claims only ordinals 6 to 10; the default case breaks out so that
        // directions, confirm and back reach the generic switch.
        if ((menuStack.getCurrentMode() == ItemMode.CD || menuStack.getCurrentMode() == ItemMode.CD_PLAY) && idle) {
            switch (button.ordinal()) {
                case 6: {
                    // The popup depends on the top back-stack entry; without one the press is
                    // dropped.
                    StackEntry stackEntry = (StackEntry) CollectionsKt.lastOrNull((List) menuStack.backStack);
                    if (stackEntry == null) {
                        return;
                    }
                    MenuItem2 menuItem22 = stackEntry.item;
                    ActionItem actionItem;
                    if (menuItem22 instanceof ActionItem) {
                        actionItem = (ActionItem) menuItem22;
                    } else {
                        actionItem = null;
                    }
                    // True only when the top entry is an ActionItem whose mode is CD_PLAY.
                    boolean z3 = (actionItem != null ? actionItem.mode : null) == ItemMode.CD_PLAY;
                    if (!z3) {
                        List list = (List) TrackSwitcher.playbackState.getValue();
                        // In plain CD mode, a cursor index that has an entry in playbackState ends
                        // in Assertions.fail() and no popup opens.
                        if (CollectionsKt.getOrNull(list, stackEntry.cursor.getIntValue()) != null) {
                            Assertions.fail();
                            return;
                        }
                    }
                    ActionLog.log(PadAction.OPTION);
                    String title = Translations.get("ps2.cd.playOptions");
                    String shuffleLabel = Translations.get("memcard.viewer.shuffle");
                    String shuffleKey = ((Boolean) TrackState.shuffle.getValue()).booleanValue() ? "common.on"
                            : "common.off";
                    ButtonOption[] playOptionArr = new ButtonOption[2];
                    String shuffleText = LayoutHelpers.joinThree(shuffleLabel, ": ", Translations.get(shuffleKey));
                    DeferredAction shuffleAction = new DeferredAction(22);
                    playOptionArr[0] = new ButtonOption(shuffleText, shuffleAction);
                    String repeatText = LayoutHelpers.joinThree(Translations.get("ps2.cd.repeat"), ": ",
                            Translations.get(TrackSwitcher.trackModes[((RepeatMode) TrackState.repeatMode.getValue()).ordinal()]));
                    DeferredAction repeatAction = new DeferredAction(23);
                    playOptionArr[1] = new ButtonOption(repeatText, repeatAction);
                    List playOptions = CollectionsKt.listOf(playOptionArr);
                    List abOptions;
                    if (z3) {
                        // A negative loop bound counts as unset: no start offers "set A", a start
                        // without an end offers "set B", and both set offers "clear".
                        String abText = Translations.get(TrackState.loopStart.getLongValue() < 0L ? "ps2.cd.abSetA"
                                : TrackState.loopEnd.getLongValue() < 0L ? "ps2.cd.abSetB" : "ps2.cd.abClear");
                        DeferredAction abAction = new DeferredAction(24);
                        abOptions = CollectionsKt.listOf(new ButtonOption(abText, abAction));
                    } else {
                        // Outside CD_PLAY this is still the empty list, so the popup holds only
                        // shuffle and repeat.
                        abOptions = extraOptions;
                    }
                    List arrayList = CollectionsKt.plus(CollectionsKt.plus(playOptions, abOptions), extraOptions);
                    menuStack.setPopup(new PopupState(title, arrayList));
                    return;
                }
                // Ordinals 7 and 8 are swallowed in CD modes.
                case 7:
                case 8:
                    return;
                case 9:
                    TrackSwitcher.switchTrack(-1);
                    return;
                case 10:
                    TrackSwitcher.switchTrack(1);
                    return;
                default:
                    break;
            }
        }
        // DVD setup steps the controller cursor with left/right and ordinals 9/10, swallows 6–8
        // and passes the rest on to the generic switch.
        if (menuStack.getCurrentMode() == ItemMode.DVD_SETUP && idle) {
            int ordinal = button.ordinal();
            if (ordinal == 2) {
                MusicController.moveSelection(-1);
                return;
            }
            if (ordinal == 3) {
                MusicController.moveSelection(1);
                return;
            }
            switch (ordinal) {
                case 6:
                case 7:
                case 8:
                    return;
                case 9:
                    MusicController.moveSelection(-1);
                    return;
                case 10:
                    MusicController.moveSelection(1);
                    return;
                default:
                    break;
            }
        }
        if (idle) {
            StackEntry browserEntry = (StackEntry) CollectionsKt.lastOrNull((List) menuStack.backStack);
            if (browserEntry != null && browserEntry.item.key.equals("browser") && Preferences.viewMode.getIntValue() == 1) {
                List list2 = browserEntry.children();
                if (list2 != null && !list2.isEmpty()) {
                    // Walks the browser entries; nothing is done per entry.
                    for (MenuItem2 child : (List<MenuItem2>) list2) {
                    }
                }
            }
        }
        // The third argument to moveCursor. It is 1 unless idle; when idle it depends on the mode.
        int iTranslate;
        if (idle) {
            ItemMode currentMode = menuStack.getCurrentMode();
            iTranslate = 5;
            // In CD mode it comes from the child count of the top entry, with no entry or no
            // children counted as 1: 1 gives 1, 2–4 give 2, 5–8 give 3, 9–15 give 4, more give 5;
            // for example, 6 children give 3.
            if (currentMode == ItemMode.CD) {
                StackEntry top = (StackEntry) CollectionsKt.lastOrNull((List) menuStack.backStack);
                List children;
                int size;
                if (top != null && (children = top.children()) != null) {
                    size = children.size();
                } else {
                    size = 1;
                }
                if (size <= 1) {
                    iTranslate = 1;
                } else if (size <= 4) {
                    iTranslate = 2;
                } else if (size <= 8) {
                    iTranslate = 3;
                } else if (size <= 15) {
                    iTranslate = 4;
                } else {
                    iTranslate = 5;
                }
            } else if (menuStack.getCurrentMode() == ItemMode.CD_PLAY) {
                // CD_PLAY uses the number of track layouts.
                iTranslate = TrackLayouts.LAYOUTS.size();
            } else if (menuStack.getCurrentMode() == ItemMode.GRID) {
                // GRID keeps 5, except in view mode 2 with the "browser" item on top of the stack,
                // where it drops to 1.
                if (Preferences.viewMode.getIntValue() == 2) {
                    StackEntry top = (StackEntry) CollectionsKt.lastOrNull((List) Preferences.navigator.backStack);
                    MenuItem2 menuItem25;
                    String topId;
                    if (top != null && (menuItem25 = top.item) != null) {
                        topId = menuItem25.key;
                    } else {
                        topId = null;
                    }
                    if (Intrinsics.areEqual(topId, "browser")) {
                        iTranslate = 1;
                    }
                }
            } else {
                iTranslate = 1;
            }
        } else {
            iTranslate = 1;
        }
        switch (button.ordinal()) {
            case 0:
                menuStack.moveCursor(0, -1, iTranslate);
                break;
            case 1:
                menuStack.moveCursor(0, 1, iTranslate);
                return;
            case 2:
                menuStack.moveCursor(-1, 0, iTranslate);
                return;
            case 3:
                menuStack.moveCursor(1, 0, iTranslate);
                return;
            // Confirm clears the draw cache and then acts on the first open layer found: menu,
            // popup, overlay, then the current item. While loading is non-null, Assertions.fail()
            // is called instead.
            case 4: {
                menuStack.clearDrawCache();
                if (menuStack.loading.getValue() == null) {
                    PromptMenu menu3 = menuStack.getMenu();
                    if (menu3 != null) {
                        List list4 = menu3.options;
                        // getOrNull gives null for an out-of-range cursor; the menu then just
                        // closes without running an action.
                        ButtonOption chosen = (ButtonOption) CollectionsKt.getOrNull(list4, menu3.cursor.getIntValue());
                        // The menu is cleared before the action runs, so an action that opens
                        // another menu is not closed straight after.
                        menuStack.setMenu(null);
                        ActionLog.log(PadAction.DECIDE);
                        if (chosen != null) {
                            chosen.action.invoke();
                            return;
                        }
                        break;
                    }
                    PopupState popup = menuStack.getPopup();
                    if (popup != null) {
                        List arrayList3 = popup.items;
                        ButtonOption chosen = (ButtonOption) CollectionsKt.getOrNull(arrayList3, popup.cursor.getIntValue());
                        menuStack.setPopup(null);
                        ActionLog.log(PadAction.DECIDE);
                        if (chosen != null) {
                            chosen.action.invoke();
                            return;
                        }
                        break;
                    }
                    OverlayState overlay = menuStack.getOverlay();
                    if (overlay != null) {
                        OptionCallback option = menuStack.resolveOption(overlay).option;
                        if (option instanceof ErrorOption) {
                            overlay.cursor.getIntValue();
                            throw null;
                        }
                        // A ListOption gets the overlay cursor index. A CallbackOption does
                        // nothing here but still closes the overlay. Any other option type is
                        // logged as unhandled and leaves the overlay open.
                        if (option instanceof ListOption) {
                            ((ListOption) option).onSelect.transform(overlay.cursor.getIntValue());
                        } else if (!(option instanceof CallbackOption)) {
                            Logger.logUnhandled();
                            return;
                        }
                        menuStack.overlay.setValue(null);
                        // Closing the overlay also resets its elapsed timer to 0.
                        OverlayTiming.elapsed.setLongValue(0L);
                        ActionLog.log(PadAction.DECIDE);
                        return;
                    }
                    // With no dialog showing, confirm opens the current item; with no current
                    // item, nothing happens.
                    if (menuStack.dialog.getValue() == null) {
                        MenuItem2 currentItem = menuStack.currentItem();
                        if (currentItem == null) {
                            break;
                        }
                        menuStack.openItem(currentItem);
                        return;
                    }
                    Assertions.fail();
                    return;
                }
                Assertions.fail();
                return;
            }
            case 5:
                menuStack.cancelAction();
                return;
            case 6: {
                // The options popup is skipped while hasActiveUi() reports another UI.
                if (menuStack.hasActiveUi()) {
                    break;
                }
                // Options are the current item's own options, if its type carries any, followed by
                // the current children. An empty result is logged as ERROR and opens nothing.
                MenuItem2 currentItem2 = menuStack.currentItem();
                if (currentItem2 instanceof OptionItem) {
                    extraOptions = ((OptionItem) currentItem2).options;
                } else if (currentItem2 instanceof GroupItem) {
                    extraOptions = ((GroupItem) currentItem2).options;
                } else if (currentItem2 instanceof ActionItem) {
                    extraOptions = ((ActionItem) currentItem2).options;
                }
                List arrayListN02 = CollectionsKt.plus(extraOptions, menuStack.getCurrentChildren());
                if (arrayListN02.isEmpty()) {
                    ActionLog.log(PadAction.ERROR);
                    return;
                }
                ActionLog.log(PadAction.OPTION);
                CollectionsKt.first(arrayListN02);
                String title = null;
                // The item's own title is used only when it is non-empty and the item added
                // options beyond its children. Otherwise the title of the top back-stack item is
                // used, and "" when that is also missing.
                if (currentItem2 != null && currentItem2.title != null && currentItem2.title.length() > 0
                        && arrayListN02.size() > menuStack.getCurrentChildren().size()) {
                    title = currentItem2.title;
                }
                if (title == null) {
                    StackEntry top = (StackEntry) CollectionsKt.lastOrNull((List) menuStack.backStack);
                    MenuItem2 topItem;
                    if (top != null && (topItem = top.item) != null) {
                        title = topItem.title;
                    }
                    if (title == null) {
                        title = "";
                    }
                }
                menuStack.setPopup(new PopupState(title, arrayListN02));
                return;
            }
            case 7: {
                MutableState panel = Preferences.panelOpen;
                // The panel flag is flipped first, so the log records the new state.
                panel.setValue(!(Boolean) panel.getValue());
                ActionLog.log(((Boolean) panel.getValue()).booleanValue() ? PadAction.PANEL_OPEN : PadAction.PANEL_CLOSE);
                return;
            }
            case 8:
                // Ordinal 8 starts the app only while StartupGate is enabled; otherwise it does
                // nothing.
                if ((Boolean) StartupGate.enabled.getValue()) {
                    StartupGate.start();
                    return;
                }
                break;
            case 9:
                // Ordinals 9 and 10 step the view mode down or up by one; any range limit is left
                // to setViewMode.
                Preferences.setViewMode(Preferences.viewMode.getIntValue() - 1);
                return;
            case 10:
                Preferences.setViewMode(Preferences.viewMode.getIntValue() + 1);
                return;
            default:
                Logger.logUnhandled();
                return;
        }
    }
}
