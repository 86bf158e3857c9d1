/*
 * Tests pad input along two paths. The first goes through the launcher activity's key dispatch,
 * starting from the app's start. The second calls PadInputDispatcher.handleButton directly on the
 * navigator shared through Preferences. Every test works on static state: the navigator, the press
 * queue, the input lock, the startup kind and serial, and the pad config cache. clear() resets
 * that state before and after each test, so the outcome does not depend on test order. The helpers
 * build a small menu tree whose actions append their names to ran. Assertions therefore check
 * which actions ran and in what order, alongside the cursor key and the back stack.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;

import androidx.compose.runtime.SnapshotIntStateKt;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import composehost.ViewRenderer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import appstart.AppStart;
import testsupport.Screens;

/**
 * Pad settings and pad navigation of the menus: from the app's start, pad keys on the
 * launcher move the cursor of its menu, decide and cancel (LauncherMenu over MenuNavigator), and
 * PAD SETTINGS (SETTINGS, CONTROLS) saves and reads back the pad settings; then the rules they
 * rest on through the first commit's entry points: PadInputDispatcher.handleButton over the shared
 * MenuNavigator (separators, prompt menus, cancel order, the browser root, queued presses),
 * PadSettingsViewModel and PadPrefs per port and per game slot, PadToggle and MenuSessionOrder.
 */
@RunWith(RobolectricTestRunner.class)
public class PadNavigationTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * This is the one navigator shared by the whole app, not a copy. Anything a test leaves on it
     * is seen by the next test unless clear() removes it.
     */
    private final MenuNavigator navigator = Preferences.navigator;
    /**
     * JUnit builds a new instance for each test, so this list starts empty every time and holds
     * only the names recorded by that test's actions.
     */
    private final List<String> ran = new ArrayList<>();

    /**
     * Annotated both ways so a failing test or another test class cannot leave a back stack, a
     * queue or a lock behind for the next test.
     */
    @Before
    @After
    public void clear() {
        navigator.backStack.clear();
        navigator.setMenu(null);
        navigator.setPopup(null);
        navigator.overlay.setValue(null);
        // The browser-root test asserts this becomes non-zero after a leave, so it has to start at
        // zero.
        navigator.lastActionTime.setValue(0L);
        PadInputDispatcher.queue.clear();
        InputLock.locked.setValue(false);
        // True is the state in which cancel at the browser root opens the yes/no prompt, which the
        // browser-root test expects first.
        SettingsHolder.askOnLeave.setValue(true);
        AppStartup.currentKind.setValue(null);
        AppStartup.currentSerial.setValue(null);
        PadPrefs.cachedConfig = null;
    }

    /**
     * Returns a Kotlin Function0 that appends the name and returns Unit.INSTANCE, the value a
     * Unit-returning Kotlin lambda has to give when written in Java.
     */
    private Function0<Unit> record(String name) {
        return () -> {
            ran.add(name);
            return Unit.INSTANCE;
        };
    }

    private ActionItem level(String key, List children, Function0 onClose) {
        // Builds a LIST-mode level titled with the key in upper case. For example,
        // level("options", ...) gives "OPTIONS". The children are passed both as a supplier and as
        // a list, and onClose runs when cancel pops the level, as the "options closed" entry
        // shows.
        return new ActionItem(key.toUpperCase(), key, ItemMode.LIST, () -> children, false, children, List.of(), onClose);
    }

    /** home: [START GAME, separator, OPTIONS: [SOUND, PAD], QUIT] */
    private void openHome() {
        // Each leaf's action records its key, so a decide on SOUND or PAD would show up in ran.
        List options = List.of(new CommandItem("SOUND", "sound", record("sound")), new CommandItem("PAD", "pad", record("pad")));
        // Positions are 0 start, 1 separator, 2 options, 3 quit. The separator is an anonymous
        // SeparatorItem subclass with no action.
        List home = List.of(new CommandItem("START GAME", "start", record("start")), new SeparatorItem() { },
                level("options", options, record("options closed")), new CommandItem("QUIT", "quit", record("quit")));
        // Home gets a null onClose, so popping it records nothing.
        navigator.openItem(level("home", home, null));
    }

    private String current() {
        // Key of the item under the cursor on the top level of the back stack.
        return navigator.currentItem().key;
    }

    /** Presses a pad key on the app's screen (the launcher activity takes pad keys, and no view after it), and settles. */
    private static void press(GameScreens app, int keyCode) {
        // Both the down and the up event must be consumed. A key the activity ignores fails here
        // rather than later, and the settle lets the screen redraw before it is read.
        assertTrue(app.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode)));
        assertTrue(app.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode)));
        Screens.settle();
    }

    /** The launcher's menu entry drawn in the cursor's look (the launch button's colour). */
    private static String underCursor(GameScreens app) {
        for (String label : List.of("SAVE / LOAD STATES", "SETTINGS", "MOD MANAGER", "IMPORT ISO", "EXIT")) {
            // The cursor is found by colour: the first label whose background equals
            // subtitleColor. If no entry matches, the result is null.
            if (((ColorDrawable) Screens.find(app.activity, label).getBackground()).getColor() == ViewRenderer.argb(GameLauncherUi.subtitleColor)) {
                return label;
            }
        }
        return null;
    }

    /** From the start: DOWN moves the cursor over the launcher's menu, decide opens the entry under it, cancel closes that page first. */
    @Test
    public void padPressesMoveTheCursorOpenTheEntryAndCancelClosesTheTopLayer() throws Exception {
        GameScreens app = GameScreens.launcherWithDisc(folder.getRoot(), GameScreens.USA_CRC);
        // The cursor starts on the first entry.
        assertEquals("SAVE / LOAD STATES", underCursor(app));
        press(app, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals("SETTINGS", underCursor(app));
        // BUTTON_A decides and BUTTON_B cancels.
        press(app, KeyEvent.KEYCODE_BUTTON_A);
        assertTrue(app.texts().contains("CONTROLS"));
        press(app, KeyEvent.KEYCODE_BUTTON_B);
        assertFalse(app.texts().contains("CONTROLS"));
        assertEquals("the launcher is back, its cursor where it was", "SETTINGS", underCursor(app));
        press(app, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals("MOD MANAGER", underCursor(app));
    }

    /** From the start, with a user's sound pack: a cursor move plays the pack's move sound while menu sounds are on, and none when off. */
    @Test
    public void cursorMovePlaysTheMoveSoundWhileMenuSoundsAreOn() throws Exception {
        GameScreens app = GameScreens.launcherWithDisc(folder.getRoot(), GameScreens.USA_CRC);
        // The sound file holds a single byte. It is never decoded, because the sound pool is a
        // Robolectric shadow.
        File move = new File(app.activity.getFilesDir(), "menusfx/move.wav");
        move.getParentFile().mkdirs();
        Files.write(move.toPath(), new byte[]{0});
        NavigationEvents.packName.setValue("mine");
        // Unloading drops any loaded pack, so the next move loads the pack named "mine" from
        // files/menusfx.
        NavigationEvents.unload();
        try {
            press(app, KeyEvent.KEYCODE_DPAD_DOWN);
            // The pack loads in the background: the first sound plays once it has loaded.
            Shadows.shadowOf(NavigationEvents.pool).notifyPathLoaded(move.getPath(), true);
            // Once the shadow pool reports the path as loaded, exactly one playback is recorded
            // for the move.
            assertEquals(1, Shadows.shadowOf(NavigationEvents.pool).getPathPlaybacks(move.getPath()).size());
            NavigationEvents.enabled.setValue(false);
            press(app, KeyEvent.KEYCODE_DPAD_DOWN);
            assertEquals("MOD MANAGER", underCursor(app));
            // The count stays at one: the cursor moved but no sound was played.
            assertEquals("no sound while menu sounds are off", 1, Shadows.shadowOf(NavigationEvents.pool).getPathPlaybacks(move.getPath()).size());
        } finally {
            NavigationEvents.enabled.setValue(true);
            NavigationEvents.packName.setValue(null);
            NavigationEvents.unload();
        }
    }

    /**
     * From the start: pad settings changed on PAD SETTINGS (a switch, a captured key, a control's
     * toggle) are saved and shown again on reopening; a preset brings a reset control's key back.
     */
    @Test
    public void padSettingsAreSavedAndReadBackWhenThePageIsReopened() throws Exception {
        GameScreens app = GameScreens.launcherWithDisc(folder.getRoot(), GameScreens.USA_CRC);
        app.click("SETTINGS");
        app.click("CONTROLS");
        app.click("PAD SETTINGS");
        app.click("MULTITAP: OFF");
        // Key code 96 is Android's KEYCODE_BUTTON_A, the cross control's default. Clicking the
        // control enters capture, and the next pad key becomes its mapping.
        app.click("\u2715: 96");
        assertTrue(app.texts().contains("\u2715: Press a key\u2026"));
        // KEYCODE_BUTTON_X is 99, so cross now reads 99.
        press(app, KeyEvent.KEYCODE_BUTTON_X);
        app.click("\u2715 TURBO: OFF");
        app.click("BACK TO LAUNCHER");
        app.click("SETTINGS");
        app.click("CONTROLS");
        app.click("PAD SETTINGS");
        List<String> texts = app.texts();
        // Circle turbo stays off, which shows the toggle changed only the control it was on.
        assertTrue(texts.toString(), texts.containsAll(List.of("MULTITAP: ON", "\u2715: 99", "\u2715 TURBO: ON", "\u25cb TURBO: OFF")));
        SharedPreferences prefs = AppHelper.preferences();
        // The keys have no port prefix, since the page edits port 1; compare the "port2." keys in
        // the later tests.
        assertTrue(prefs.getBoolean("pad.multitap.enabled", false));
        assertEquals(99, prefs.getInt("pad.map.cross", 0));

        // The mapping saved as a preset comes back after the control is reset.
        AppStart.firstField(app.activity.getWindow().getDecorView()).setText("mine");
        Screens.settle();
        app.click("SAVE PRESET");
        // Resetting brings cross back to its default of 96. Applying the preset then restores 99.
        app.click("\u2715 RESET");
        assertTrue(app.texts().contains("\u2715: 96"));
        app.click("APPLY PRESET mine");
        assertTrue(app.texts().toString(), app.texts().contains("\u2715: 99"));
    }

    @Test
    public void cursorStepsOverSeparatorsAndStopsAtTheEnds() {
        // The cursor opens on start, so UP at the top leaves it there.
        openHome();
        PadInputDispatcher.handleButton(PadButton.UP);
        assertEquals("start", current());
        // Two DOWN presses go from 0 to 2, skipping the separator at 1, and then to 3, quit.
        PadInputDispatcher.handleButton(PadButton.DOWN);
        PadInputDispatcher.handleButton(PadButton.DOWN);
        assertEquals("quit", current());
        // The log token is taken before the extra DOWN so the test can show that a blocked move
        // logs nothing.
        int logged = ActionLog.token;
        PadInputDispatcher.handleButton(PadButton.DOWN);
        assertEquals("quit", current());
        assertEquals("no wrap, nothing logged at the end", logged, ActionLog.token);
        PadInputDispatcher.handleButton(PadButton.UP);
        PadInputDispatcher.handleButton(PadButton.UP);
        assertEquals("start", current());
        // A prompt menu takes the cursor while it is open, within its own options.
        navigator.setMenu(new PromptMenu("?", List.of(new ButtonOption("YES", record("yes")), new ButtonOption("NO", record("no"))), 0, null));
        PadInputDispatcher.handleButton(PadButton.DOWN);
        PadInputDispatcher.handleButton(PadButton.DOWN);
        // Two DOWN presses from 0 stop at 1, the last option. The home cursor underneath stays on
        // start.
        assertEquals(1, navigator.getMenu().cursor.getIntValue());
        assertEquals("start", current());
        // CROSS decides the option under the prompt's cursor, runs "no" and closes the prompt.
        PadInputDispatcher.handleButton(PadButton.CROSS);
        assertNull(navigator.getMenu());
        assertEquals(List.of("no"), ran);
    }

    @Test
    public void cancelClosesTheTopLayerFirst() {
        openHome();
        // DOWN reaches options and CROSS opens it, so the back stack holds home and options.
        PadInputDispatcher.handleButton(PadButton.DOWN);
        PadInputDispatcher.handleButton(PadButton.CROSS);
        navigator.setPopup(new PopupState("popup", List.of(new ButtonOption("A", record("a")))));
        navigator.setMenu(new PromptMenu("menu", List.of(), 0, record("menu dismissed")));

        // Cancel closes layers from the top: first the menu, running its dismiss action, then the
        // popup, then the levels, each running its onClose.
        PadInputDispatcher.handleButton(PadButton.CIRCLE);
        assertNull(navigator.getMenu());
        assertTrue(navigator.getPopup() != null);
        assertEquals(List.of("menu dismissed"), ran);
        PadInputDispatcher.handleButton(PadButton.CIRCLE);
        assertNull(navigator.getPopup());
        assertEquals(2, navigator.backStack.size());
        PadInputDispatcher.handleButton(PadButton.CIRCLE);
        assertEquals(1, navigator.backStack.size());
        assertEquals(List.of("menu dismissed", "options closed"), ran);
        // Popping a level is logged as CANCEL.
        assertEquals(PadAction.CANCEL, ActionLog.last.getValue());
        // An ordinary root level is popped too; the stack then is empty.
        PadInputDispatcher.handleButton(PadButton.CIRCLE);
        assertTrue(navigator.backStack.isEmpty());
    }

    @Test
    public void cancelAtTheBrowserRootAsksOrStampsAndThenSwallowsPresses() {
        // A level keyed "browser" is the root where cancel asks before leaving instead of popping.
        navigator.openItem(level("browser", List.of(new CommandItem("A", "a", record("a"))), null));
        PadInputDispatcher.handleButton(PadButton.CIRCLE);
        assertEquals(1, navigator.backStack.size());
        assertEquals("leave prompt: yes and no", 2, navigator.getMenu().options.size());
        // Opening the leave prompt is logged as OPTION, not CANCEL.
        assertEquals(PadAction.OPTION, ActionLog.last.getValue());
        // A second cancel closes the prompt only; the level stays.
        PadInputDispatcher.handleButton(PadButton.CIRCLE);
        assertNull(navigator.getMenu());

        // With asking off, cancel stamps lastActionTime and keeps the level. After that, CROSS
        // runs nothing.
        SettingsHolder.askOnLeave.setValue(false);
        PadInputDispatcher.handleButton(PadButton.CIRCLE);
        assertEquals(1, navigator.backStack.size());
        assertNotEquals(0L, navigator.lastActionTime.getValue());
        PadInputDispatcher.handleButton(PadButton.CROSS);
        assertTrue("presses are swallowed once leaving", ran.isEmpty());
    }

    @Test
    public void pressesBeforeAnyMenuAreQueuedAndLockedOnesDropped() {
        navigator.panel.setValue(new PanelState("info"));
        // With no menu open, the press is queued and the panel is cleared first.
        PadInputDispatcher.handleButton(PadButton.DOWN);
        assertNull("the draw cache is cleared before the press is queued", navigator.getPanel());
        // A press made while the lock is set is dropped, not queued, so the queue holds a single
        // DOWN.
        InputLock.locked.setValue(true);
        PadInputDispatcher.handleButton(PadButton.DOWN);
        InputLock.locked.setValue(false);
        assertEquals(List.of(PadButton.DOWN), new ArrayList<>(PadInputDispatcher.queue));
        openHome();
        // Replaying the queued DOWN on home moves start to options and empties the queue.
        StartupGate.applyPending();
        assertEquals("options", current());
        assertTrue(PadInputDispatcher.queue.isEmpty());
    }

    @Test
    public void mappingsArePerPortAndPerGameSlot() {
        SharedPreferences prefs = AppHelper.preferences();
        // Profile 0 is the cross control; its preference keys end in "map.cross".
        PadProfile cross = (PadProfile) PadPrefs.profiles.get(0);
        PadSettingsViewModel page = new PadSettingsViewModel(RuntimeEnvironment.getApplication());
        // Nothing is written while no control is chosen.
        assertFalse("no control chosen", page.applyMapping(62));
        // setPort(5) leaves port 1 in the state, and port 1 writes under the "port2." prefix.
        page.setPort(5);
        assertEquals(1, ((PadState) page.state.getValue()).port);
        // The copy makes cross the chosen control. The remaining arguments come from the generated
        // copy method.
        page.state.setValue(PadState.copy((PadState) page.state.getValue(), 0, null, cross, 0, false, false, false, false, null, null, null, null, 4091));
        assertTrue(page.applyMapping(62));
        // Only the port 2 key is written. Port 0 still reads the default 96.
        assertEquals(62, prefs.getInt("port2.pad.map.cross", 0));
        assertFalse(prefs.contains("pad.map.cross"));
        assertEquals(96, PadPrefs.keyCodeOf(cross, 0, null));

        // A game's settings use its own keys only where that game already has some for the port.
        AppStartup.currentKind.setValue(GameKind.Game);
        AppStartup.currentSerial.setValue("SLUS-21621");
        // A game gets its own profile for a port only once a "slot.<serial>.pad." key exists for
        // it. Here lstick mode gives port 0 one, while port 1 stays null.
        assertNull(PadSettingsViewModel.overrideProfileId(0));
        prefs.edit().putString("slot.SLUS-21621.pad.lstick.mode", "analog").commit();
        assertEquals("SLUS-21621", PadSettingsViewModel.overrideProfileId(0));
        assertNull(PadSettingsViewModel.overrideProfileId(1));
        // The slot holds no multitap key yet, so the global key is written. Once the slot has one,
        // the same call writes the slot key instead.
        page.setMultitapEnabled(true);
        assertTrue(prefs.getBoolean("pad.multitap.enabled", false));
        prefs.edit().putBoolean("slot.SLUS-21621.pad.multitap.enabled", false).commit();
        page.setMultitapEnabled(true);
        assertTrue(prefs.getBoolean("slot.SLUS-21621.pad.multitap.enabled", false));
    }

    @Test
    public void padTogglesWriteThePortsKeyAndLatchReleasesHeldKeys() {
        PadProfile cross = (PadProfile) PadPrefs.profiles.get(0);
        // Structural equality is used, so setting an equal Boolean counts as no change.
        androidx.compose.runtime.MutableState on = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(false,
                androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        // With port 1 and mode 1, the toggle turns on and writes turbo under "port2.".
        new PadToggle(on, cross, SnapshotIntStateKt.mutableIntStateOf(1), 1).invoke();
        assertTrue((Boolean) on.getValue());
        assertTrue(AppHelper.preferences().getBoolean("port2.pad.turbo.cross", false));
        // With port 0 and mode 2, the toggle turns on from true to false, stores latch false and
        // releases the held key 96.
        EmulatorApplication.latchHeld.add(96L);
        new PadToggle(on, cross, SnapshotIntStateKt.mutableIntStateOf(0), 2).invoke();
        assertFalse(AppHelper.preferences().getBoolean("pad.latch.cross", true));
        assertTrue(EmulatorApplication.latchHeld.isEmpty());
    }

    @Test
    public void sessionOrderKeepsStoredEntriesAfterTheirNeighbours() {
        // Only B and C are listed; A and D exist only in the stored order.
        MenuSettings.sessionListState.setValue(new ArrayList<>(List.of("B", "C")));
        MenuSettings.storedSessionOrder.setValue(List.of("A", "B", "D", "C"));
        MenuSettings.isEditing.setValue(true);
        MenuSettings.editingSessionName.setValue("C");
        // Moving C up by 3 stops at the top of the two-entry list, giving C, B.
        MenuSessionOrder.moveSelected(-3);
        assertEquals(List.of("C", "B"), MenuSettings.sessionList());
        // The stored entries A and D are kept after their old neighbours: A stays first, and D
        // follows B, since it came after B before. The result is A, C, B, D, saved comma-joined.
        MenuSessionOrder.finishEditing();
        assertTrue("the first call only deselects", (Boolean) MenuSettings.isEditing.getValue());
        MenuSessionOrder.finishEditing();
        assertFalse((Boolean) MenuSettings.isEditing.getValue());
        assertEquals(List.of("A", "C", "B", "D"), MenuSettings.storedSessionOrder.getValue());
        assertEquals("A,C,B,D", AppHelper.preferences().getString("menu.sessionOrder", null));
    }
}
