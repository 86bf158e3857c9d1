package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.selritix.Main;


import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import kr.co.iefriends.pcsx2.MainActivity;
import kr.co.iefriends.pcsx2.NativeApp;
import testsupport.IsoImages;
import testsupport.Screens;

/**
 * Touch controls and their layout editor, driven from the app's start: the in-game
 * overlay's zones reach the core stand-in as pad input, the editor (launcher SETTINGS, CONTROLS,
 * EDIT BUTTON LAYOUT) moves, flags and saves controls, and the touch options are reset. The screen
 * is a landscape phone's, as the game is played.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land")
public class TouchControlsTest {
    private static final String LAYOUT_KEY = "persona.touch.customLayout.v1";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ActivityController<MainActivity> session;

    @Before
    public void serve() throws Exception {
        Screens.servePickedDocuments();
        File firmware = folder.newFile("firmware.bin");
        Files.write(firmware.toPath(), new byte[16]);
        EmulatorApplication.bios.setValue(firmware.getAbsolutePath());
    }

    @After
    public void reset() {
        if (session != null) {
            session.pause().stop().destroy();
        }
        NativeApp.shutdown();
        EmulatorApplication.eState.setValue(EmulatorRunState.STOPPED);
        EmulatorApplication.bios.setValue(null);
    }

    /** The launcher with an imported disc. */
    private Main launcher() throws Exception {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        Screens.settle();
        Screens.click(main, "IMPORT ISO");
        Screens.pick(main, IsoImages.ps2(folder.getRoot(), "p3.iso", "SLUS_216.21"));
        return main;
    }

    /** Launcher, PLAY, then the emulator activity that PLAY starts, with the game running. */
    private MainActivity play() throws Exception {
        Main main = launcher();
        Screens.click(main, "PLAY");
        Intent launch = Screens.throughSplash(Shadows.shadowOf(main).getNextStartedActivity());
        session = Robolectric.buildActivity(MainActivity.class, launch).setup();
        frames();
        assertEquals(EmulatorRunState.RUNNING, EmulatorApplication.eState.getValue());
        return session.get();
    }

    /** The launcher's layout editor: SETTINGS, CONTROLS, EDIT BUTTON LAYOUT. */
    private Main editor() throws Exception {
        Main main = launcher();
        Screens.click(main, "SETTINGS");
        Screens.click(main, "CONTROLS");
        openEditor(main);
        return main;
    }

    private static void openEditor(Activity activity) {
        Screens.click(activity, "EDIT BUTTON LAYOUT");
        frames();
        assertTrue(Screens.texts(activity).contains("EDIT CONTROL LAYOUT"));
    }

    /** Settles and lets the frames pass in which views are laid out (so sizes reach the code). */
    private static void frames() {
        for (int i = 0; i < 3; i++) {
            Screens.settle();
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        Screens.settle();
    }

    /** The innermost view whose touches reach a pointerInput handler (the pad, the editor's canvas). */
    private static View surface(Activity activity) {
        View found = Screens.touchSurface(activity.getWindow().getDecorView());
        assertNotNull("a view takes touches", found);
        assertTrue(found.getWidth() > 0 && found.getHeight() > 0);
        return found;
    }

    /** One finger (pointer 0) goes down, moves or lifts at (x, y). */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        frames();
    }

    private static void tap(View view, long point) {
        touch(view, MotionEvent.ACTION_DOWN, PackedPoint.x(point), PackedPoint.y(point));
        touch(view, MotionEvent.ACTION_UP, PackedPoint.x(point), PackedPoint.y(point));
    }

    private static void drag(View view, long from, float toX, float toY) {
        touch(view, MotionEvent.ACTION_DOWN, PackedPoint.x(from), PackedPoint.y(from));
        touch(view, MotionEvent.ACTION_MOVE, toX, toY);
        touch(view, MotionEvent.ACTION_UP, toX, toY);
    }

    /** Where the pad shows a control on the view, laid out as the app lays it out. */
    private static PadArea area(View view, boolean rightStick, String label) {
        long size = (long) view.getWidth() << 32 | view.getHeight();
        for (PadArea area : new PersonaPadRenderer(size, rightStick, TouchControlsUi.loadCustomLayout()).buttons) {
            if (area.label.equals(label)) {
                return area;
            }
        }
        throw new AssertionError("no control " + label);
    }

    private static void saveLayout(String json) {
        AppHelper.preferences().edit().putString(LAYOUT_KEY, json).commit();
    }

    @Test
    public void touchOnAButtonZonePressesThenReleasesThatButton() throws Exception {
        View pad = surface(play());
        long cross = area(pad, false, "\u2715").center;
        touch(pad, MotionEvent.ACTION_DOWN, PackedPoint.x(cross), PackedPoint.y(cross));
        assertTrue(NativeApp.isPadButtonPressed(0, 96));
        touch(pad, MotionEvent.ACTION_UP, PackedPoint.x(cross), PackedPoint.y(cross));
        assertFalse(NativeApp.isPadButtonPressed(0, 96));
    }

    @Test
    public void heldButtonsAreReleasedWhenTheActivityPauses() throws Exception {
        View pad = surface(play());
        long cross = area(pad, false, "\u2715").center;
        touch(pad, MotionEvent.ACTION_DOWN, PackedPoint.x(cross), PackedPoint.y(cross));
        assertTrue(NativeApp.isPadButtonPressed(0, 96));
        NativeApp.setPadButtonForPort(1, 97, 255, true);
        session.pause();
        Screens.settle();
        assertFalse(NativeApp.isPadButtonPressed(0, 96));
        assertFalse("the pad of port 2 too", NativeApp.isPadButtonPressed(1, 97));
        session.resume();
    }

    @Test
    public void touchLoopDpadStickCameraAndPause() throws Exception {
        View pad = surface(play());
        // D-pad: a finger up and right of the centre holds up and right, and lifting releases both.
        PadArea dpad = area(pad, false, "D-PAD");
        float x = PackedPoint.x(dpad.center) + dpad.radius * 0.5F;
        float y = PackedPoint.y(dpad.center) - dpad.halfHeight * 0.5F;
        touch(pad, MotionEvent.ACTION_DOWN, x, y);
        assertTrue(NativeApp.isPadButtonPressed(0, 22) && NativeApp.isPadButtonPressed(0, 19));
        assertFalse(NativeApp.isPadButtonPressed(0, 21) || NativeApp.isPadButtonPressed(0, 20));
        touch(pad, MotionEvent.ACTION_UP, x, y);
        assertFalse(NativeApp.isPadButtonPressed(0, 22) || NativeApp.isPadButtonPressed(0, 19));
        // Left stick: measured from the zone centre, so a finger dragged right pushes x+ (111) only.
        PadArea stick = area(pad, false, "LEFT");
        touch(pad, MotionEvent.ACTION_DOWN, PackedPoint.x(stick.center), PackedPoint.y(stick.center));
        assertFalse(NativeApp.isPadButtonPressed(0, 111));
        touch(pad, MotionEvent.ACTION_MOVE, PackedPoint.x(stick.center) + stick.radius, PackedPoint.y(stick.center));
        assertEquals(32767, NativeApp.getPadButtonForPort(0, 111));
        assertFalse(NativeApp.isPadButtonPressed(0, 113));
        touch(pad, MotionEvent.ACTION_UP, PackedPoint.x(stick.center) + stick.radius, PackedPoint.y(stick.center));
        assertFalse(NativeApp.isPadButtonPressed(0, 111));
        // Outside every zone the finger steers the camera (the second stick, 120-123) from where it landed.
        float freeX = pad.getWidth() * 0.6F;
        float freeY = pad.getHeight() * 0.5F;
        touch(pad, MotionEvent.ACTION_DOWN, freeX, freeY);
        touch(pad, MotionEvent.ACTION_MOVE, freeX, freeY + 200);
        assertTrue(NativeApp.getPadButtonForPort(0, 122) > 0);
        touch(pad, MotionEvent.ACTION_UP, freeX, freeY + 200);
        assertFalse(NativeApp.isPadButtonPressed(0, 122));
        // The pause zone pauses the game when the finger lifts inside it.
        long pause = area(pad, false, "II").center;
        tap(pad, pause);
        assertEquals(EmulatorRunState.PAUSED, EmulatorApplication.eState.getValue());
        assertTrue(Screens.texts(session.get()).contains("GAME PAUSED"));
    }

    @Test
    public void controlMovedInTheEditorAndSavedKeepsItsPlace() throws Exception {
        Main main = editor();
        View canvas = surface(main);
        drag(canvas, area(canvas, true, "\u2715").center, canvas.getWidth() * 0.5F, canvas.getHeight() * 0.5F);
        assertTrue(Screens.texts(main).contains("\u2715"));
        assertTrue(Screens.enabled(main, "SAVE"));
        Screens.click(main, "SAVE");
        assertTrue(Screens.texts(main).contains("PERSONA TOUCH CONTROLS"));

        openEditor(main);
        canvas = surface(main);
        PadArea moved = area(canvas, true, "\u2715");
        assertEquals(canvas.getWidth() * 0.5F, PackedPoint.x(moved.center), 1.0F);
        assertEquals(canvas.getHeight() * 0.5F, PackedPoint.y(moved.center), 1.0F);
        // The control is found where it was left: a touch there selects it.
        assertFalse(Screens.enabled(main, "RESET BUTTON"));
        tap(canvas, moved.center);
        assertTrue(Screens.texts(main).contains("\u2715"));
        assertTrue(Screens.enabled(main, "RESET BUTTON"));
    }

    @Test
    public void overlapIsFlaggedAndBlocksSave() throws Exception {
        Main main = editor();
        assertTrue(Screens.texts(main).contains("Right analog is shown here for editing only. Use SAVE to apply your layout."));
        View canvas = surface(main);
        long l2 = area(canvas, true, "L2").center;
        drag(canvas, area(canvas, true, "L1").center, PackedPoint.x(l2) + 4, PackedPoint.y(l2));
        assertTrue(Screens.texts(main).toString(), Screens.texts(main).contains("L2 overlaps L1. Move or resize a control."));
        assertFalse(Screens.enabled(main, "SAVE"));
        // RESET puts every control back, so nothing overlaps and SAVE comes back.
        Screens.click(main, "RESET");
        frames();
        assertFalse(Screens.texts(main).contains("L2 overlaps L1. Move or resize a control."));
        assertTrue(Screens.enabled(main, "SAVE"));
    }

    @Test
    public void overlapRulesOfTheEditor() throws Exception {
        // A round control on a rectangular one (circle against rectangle) overlaps.
        Main main = launcher();
        Screens.click(main, "SETTINGS");
        Screens.click(main, "CONTROLS");
        saveLayout("{\"\u25b3\":{\"x\":0.17,\"y\":0.08}}");
        openEditor(main);
        assertTrue(Screens.texts(main).contains("\u25b3 overlaps L1. Move or resize a control."));
        Screens.click(main, "CANCEL");
        // Two rectangles side by side overlap only when both axes do: the same column, rows apart, do not.
        saveLayout("{\"L1\":{\"x\":0.06,\"y\":0.3}}");
        openEditor(main);
        List<String> texts = Screens.texts(main);
        assertFalse(texts.toString(), texts.stream().anyMatch(text -> text.contains("overlaps")));
        assertTrue(Screens.enabled(main, "SAVE"));
    }

    @Test
    public void resetTouchOptionsRestoresTheDefaults() throws Exception {
        Main main = launcher();
        Screens.click(main, "SETTINGS");
        Screens.click(main, "CONTROLS");
        Screens.click(main, "INVERT CAMERA X: OFF");
        Screens.click(main, "RIGHT ANALOG: HIDDEN");
        Screens.click(main, "TOUCH CONTROLS: ON");
        assertTrue(Screens.texts(main).contains("Use Android Back to reopen the pause menu."));
        TouchSettings changed = TouchSettingsLoader.load();
        assertTrue(changed.invertX && changed.rightStick && !changed.enabled);

        Screens.click(main, "RESET TOUCH OPTIONS");
        List<String> texts = Screens.texts(main);
        assertTrue(texts.containsAll(List.of("TOUCH CONTROLS: ON", "INVERT CAMERA X: OFF", "RIGHT ANALOG: HIDDEN", "Opacity: 75%", "Camera dead zone: 8%")));
        assertEquals(TouchSettingsLoader.defaults(), TouchSettingsLoader.load());
    }

    @Test
    public void customLayoutKeepsOnlyPlacementsInsideTheCanvas() {
        saveLayout("{\"L1\":{\"x\":0.5,\"y\":0.25,\"scale\":9},\"R1\":{\"x\":1.5,\"y\":0.5},\"R2\":{\"y\":0.5},"
                + "\"L2\":3,\"START\":{\"x\":0,\"y\":1,\"scale\":0.1}}");
        Map layout = TouchControlsUi.loadCustomLayout();
        assertEquals(List.of("L1", "START"), List.copyOf(layout.keySet()));
        ControlPlacement l1 = (ControlPlacement) layout.get("L1");
        assertEquals(0.5F, l1.x, 0F);
        assertEquals(1.55F, l1.scale, 0F);
        assertEquals(0.65F, ((ControlPlacement) layout.get("START")).scale, 0F);
        saveLayout("{not json");
        assertTrue(TouchControlsUi.loadCustomLayout().isEmpty());
    }

    @Test
    public void deadzoneAndStickAxes() {
        PersonaTouchController plain = new PersonaTouchController(new PersonaPadRenderer(0L, false, Map.of()),
                new TouchSettings(true, 0.75F, 1.0F, 0.25F, true, false, false));
        // Past the fixed 0.08 dead zone the magnitude is rescaled: (30, 40) of 100 gives about (0.274, 0.365).
        long out = plain.applyDeadzone(100.0F, PackedPoint.of(30.0F, 40.0F), false);
        assertEquals(0.274F, PackedPoint.x(out), 0.001F);
        assertEquals(0.365F, PackedPoint.y(out), 0.001F);
        assertEquals(0L, plain.applyDeadzone(100.0F, PackedPoint.of(6.0F, 0.0F), false));
        // With the settings: their dead zone (0.25) and their inversion of x.
        assertEquals(0L, plain.applyDeadzone(100.0F, PackedPoint.of(20.0F, 0.0F), true));
        long inverted = plain.applyDeadzone(100.0F, PackedPoint.of(100.0F, 0.0F), true);
        assertEquals(-1.0F, PackedPoint.x(inverted), 0.0001F);
        // A range below 1 counts as 1.
        assertEquals(0.4565F, PackedPoint.x(plain.applyDeadzone(0.5F, PackedPoint.of(0.5F, 0.0F), false)), 0.0001F);

        java.util.HashMap<Integer, Integer> axes = new java.util.HashMap<>();
        PersonaTouchController.putStickAxes(axes, PackedPoint.of(1.0F, -1.0F), true);
        assertEquals(Map.of(111, 32767, 110, 32767), axes);
        axes.clear();
        PersonaTouchController.putStickAxes(axes, PackedPoint.of(-0.00001F, 0.5F), false);
        assertEquals(Map.of(123, 1, 122, 16384), axes);
    }
}
