package appstart;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.OpenableColumns;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import testsupport.Device;
import testsupport.Screens;
import unnamed.EmulatorApplication;
import unnamed.PackedPoint;
import unnamed.PadArea;
import unnamed.PersonaPadRenderer;
import unnamed.TouchControlsUi;

/**
 * The app's start command: runs the app in Robolectric as Android would (the application's
 * start-up, then the launcher activity), prints what the screen shows, then takes the steps given
 * in -Dsteps (separated by ';'): a label clicks the view that shows it, "back" presses back,
 * "pick" answers the open document picker (to open or to create a document) with the file given
 * in -Dpick, "pick:FILE" with FILE, and prints the screen after each step, with the toasts shown
 * since the last step; "type:TEXT" sets the text of the focused (else the first) text field as
 * the keyboard would; "key:NAME" presses and releases the pad key NAME (KEYCODE_BUTTON_A, ...) as
 * a game pad sends it; "drag:LABEL>X,Y" drags the view or touch control LABEL to X,Y (fractions
 * of the screen) as a finger does; "wait:SECONDS" lets SECONDS pass as on a device (see pass).
 * The screen is a landscape phone's, and the host renames files and plays local media files as a
 * device does (testsupport.Device). -Dfirmware=FILE begins the
 * run behind the firmware check, with the firmware path already set as a passed check would set it.
 * -Dcrashtrace=FILE starts the app as a device does after its last run ended in a native crash
 * with that trace.
 * -Dreportserver=true starts the bug-report stand-in server on 127.0.0.1 (app.server.base points
 * at it) and prints what it holds at the end. Run:
 * mvn -q test -Dtest=AppStart -Dsteps="IMPORT ISO;pick" -Dpick=FILE -Dfirmware=FILE
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land", shadows = {Device.RenamingOs.class, Device.LocalFileMediaPlayer.class})
public class AppStart {

    /** Serves the picked file to the app as a document would be served, to read or (a created document) to write. */
    public static final class PickedDocuments extends ContentProvider {
        static final String AUTHORITY = "picked.documents";

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            File file = new File(uri.getPath());
            MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            cursor.addRow(new Object[] {file.getName(), file.length()});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(new File(uri.getPath()), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public String getType(Uri uri) {
            return "application/octet-stream";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void run() throws Exception {
        reportserver.ReportServer server = Boolean.getBoolean("reportserver") ? reportserver.ReportServer.start(0) : null;
        if (server != null) {
            System.setProperty("app.server.base", server.baseUrl());
        }
        Robolectric.setupContentProvider(PickedDocuments.class, PickedDocuments.AUTHORITY);
        settle();
        String crashTrace = System.getProperty("crashtrace");
        if (crashTrace != null) {
            Device.recordNativeCrash(java.nio.file.Files.readAllBytes(new File(crashTrace).toPath()));
        }
        String firmware = System.getProperty("firmware");
        if (firmware != null) {
            EmulatorApplication.bios.setValue(new File(firmware).getAbsolutePath());
        }
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        List<Activity> stack = new ArrayList<>();
        settle();
        print("start", activity);
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            if (step.equals("back")) {
                activity.onBackPressed();
            } else if (step.equals("pick") || step.startsWith("pick:")) {
                ShadowActivity shadow = Shadows.shadowOf(activity);
                Intent request = shadow.peekNextStartedActivityForResult().intent;
                File file = new File(step.startsWith("pick:") ? step.substring("pick:".length()) : System.getProperty("pick"));
                Intent result = new Intent().setData(Uri.parse("content://" + PickedDocuments.AUTHORITY + file.getAbsolutePath()));
                shadow.receiveResult(request, Activity.RESULT_OK, result);
            } else if (step.startsWith("key:")) {
                int code = KeyEvent.keyCodeFromString(step.substring("key:".length()));
                long now = SystemClock.uptimeMillis();
                boolean taken = activity.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, code, 0, 0, 1, 0, 0, InputDevice.SOURCE_GAMEPAD));
                activity.dispatchKeyEvent(new KeyEvent(now, now + 50, KeyEvent.ACTION_UP, code, 0, 0, 1, 0, 0, InputDevice.SOURCE_GAMEPAD));
                System.out.println("(key) " + step.substring("key:".length()) + (taken ? " taken" : " not taken") + " by the screen");
            } else if (step.startsWith("wait:")) {
                pass(Integer.parseInt(step.substring("wait:".length())));
            } else if (step.startsWith("drag:")) {
                drag(activity, step.substring("drag:".length(), step.lastIndexOf('>')), step.substring(step.lastIndexOf('>') + 1).split(","));
            } else if (step.startsWith("type:")) {
                View focused = activity.getCurrentFocus();
                EditText field = focused instanceof EditText ? (EditText) focused : firstField(activity.getWindow().getDecorView());
                if (field == null) {
                    System.out.println("no text field to type into");
                    continue;
                }
                field.setText(step.substring("type:".length()));
            } else {
                View view = Screens.find(activity, step);
                if (view == null) {
                    System.out.println("no view shows \"" + step + "\"");
                    continue;
                }
                if (!view.isEnabled()) {
                    System.out.println("\"" + step + "\" is disabled: a tap does nothing");
                    continue;
                }
                view.performClick();
            }
            settle();
            activity = follow(activity, stack);
            print(step, activity);
        }
        if (server != null) {
            System.out.println("==== report server holds: " + server.describe().toString(1));
            server.stop();
        }
    }

    /**
     * Drags the view showing label, else the control of that label that the touch pad or the
     * layout editor draws (laid out as they lay it out), to the fractions to[0], to[1] of the
     * screen as a finger does: down on it, ten moves, up, each to the view that took the finger.
     */
    private static void drag(Activity activity, String label, String[] to) {
        View screen = activity.getWindow().getDecorView();
        View view = Screens.find(activity, label);
        View surface = view != null ? view : Screens.touchSurface(screen);
        if (surface == null) {
            System.out.println("no view or touch control shows \"" + label + "\"");
            return;
        }
        int[] place = new int[2];
        float fromX = surface.getWidth() / 2.0F;
        float fromY = surface.getHeight() / 2.0F;
        if (view == null) {
            long size = (long) surface.getWidth() << 32 | surface.getHeight();
            PadArea control = new PersonaPadRenderer(size, true, TouchControlsUi.loadCustomLayout()).buttons.stream()
                    .filter(area -> area.label.equals(label)).findFirst().orElseThrow(() -> new IllegalArgumentException("no control " + label));
            fromX = PackedPoint.x(control.center);
            fromY = PackedPoint.y(control.center);
        }
        surface.getLocationInWindow(place);
        float toX = Float.parseFloat(to[0]) * screen.getWidth() - place[0];
        float toY = Float.parseFloat(to[1]) * screen.getHeight() - place[1];
        System.out.printf("(drag) %s from %.2f,%.2f to %s,%s of the screen%n", label, (fromX + place[0]) / screen.getWidth(), (fromY + place[1]) / screen.getHeight(), to[0], to[1]);
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i <= 11; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float part = Math.min(i, 10) / 10.0F;
            MotionEvent event = MotionEvent.obtain(down, down + i * 16, action, fromX + (toX - fromX) * part, fromY + (toY - fromY) * part, 0);
            surface.dispatchTouchEvent(event);
            event.recycle();
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Lets seconds pass as they pass on a device: the host's clock and the main looper's scheduled
     * work (delayed coroutines on it included) move on by that much, a second at a time. The last
     * three seconds also pass in real time, so that the core's frames run through them; the ones
     * before pass without sleeping.
     */
    private static void pass(int seconds) throws InterruptedException {
        for (int second = 1; second <= seconds; second++) {
            if (seconds - second < 3) {
                Thread.sleep(1000);
            }
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        System.out.println("(wait) " + seconds + " s passed");
    }

    /** The first text field in the view tree under view, or null. */
    public static EditText firstField(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstField(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Does the activity manager's part: an activity of the app that the current one started comes
     * to the front, and a finished one gives the front back to the one below it.
     */
    private static Activity follow(Activity activity, List<Activity> stack) throws Exception {
        Intent started;
        while ((started = Shadows.shadowOf(activity).getNextStartedActivity()) != null) {
            if (started.getComponent() == null || !started.getComponent().getPackageName().equals(activity.getPackageName())) {
                continue;
            }
            Class<? extends Activity> type = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
            stack.add(activity);
            activity = Robolectric.buildActivity(type, started).setup().get();
            System.out.println("==== to the front: " + type.getSimpleName());
            settle();
        }
        while (activity.isFinishing() && !stack.isEmpty()) {
            activity = stack.remove(stack.size() - 1);
            settle();
        }
        return activity;
    }

    /** Lets the main looper and the app's background work run until the screen stops changing. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    private static int toastsShown;

    private static void print(String step, Activity activity) {
        System.out.println("==== after: " + step);
        if (ShadowToast.shownToastCount() > toastsShown) {
            toastsShown = ShadowToast.shownToastCount();
            System.out.println("(toast) " + ShadowToast.getTextOfLatestToast());
        }
        List<String> lines = new ArrayList<>();
        describe(activity.getWindow().getDecorView(), lines);
        for (String line : lines) {
            System.out.println(line);
        }
        if (Screens.touchSurface(activity.getWindow().getDecorView()) != null) {
            System.out.println("[touch controls] saved places (fractions of the touch area): " + TouchControlsUi.loadCustomLayout());
        }
    }

    private static void describe(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String state = view.isEnabled() ? "" : " (disabled)";
        if (view instanceof CompoundButton) {
            out.add("[" + (((CompoundButton) view).isChecked() ? "on" : "off") + "] " + ((TextView) view).getText() + state);
        } else if (view instanceof Button) {
            out.add("[button] " + ((TextView) view).getText() + state);
        } else if (view instanceof EditText) {
            out.add("[field] " + ((TextView) view).getText() + state);
        } else if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString();
            if (!text.isEmpty()) {
                out.add((view.isClickable() ? "[clickable] " : "") + text + state);
            }
        } else if (view.isClickable() && view instanceof ViewGroup) {
            out.add("[clickable]" + state + " {");
        } else if (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() == 0 && view.getContentDescription() != null) {
            out.add("[image] " + view.getContentDescription());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), out);
            }
            if (view.isClickable() && !(view instanceof TextView)) {
                out.add("}");
            }
        }
    }
}
