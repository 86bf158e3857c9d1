/*
 * Test helper: reads and drives an activity's screen as the start command does (texts and buttons
 * of its views, clicks by label, the document picker answered with a file, back), and lets the
 * main looper and background work settle.
 */
package testsupport;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import appstart.AppStart;

import com.selritix.BootSplashActivity;

import kr.co.iefriends.pcsx2.MainActivity;

public final class Screens {
    private Screens() {
    }

    /** Serves picked files as content://picked.documents/ABSOLUTE/PATH; call once per test. */
    public static void servePickedDocuments() {
        Robolectric.setupContentProvider(AppStart.PickedDocuments.class, "picked.documents");
    }

    /** The content URI under which servePickedDocuments serves file. */
    public static Uri documentUri(File file) {
        return Uri.parse("content://picked.documents" + file.getAbsolutePath());
    }

    /** Runs the main looper and lets background jobs finish until the screen stops changing. */
    public static void settle() {
        for (int i = 0; i < 25; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Every visible non-empty text of the activity's views, in order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The clickable view that shows label (or holds the text that shows it), or null. */
    public static View find(Activity activity, String label) {
        return find(activity.getWindow().getDecorView(), label);
    }

    private static View find(View view, String label) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(label)) {
            View clickable = view;
            while (clickable != null && !clickable.isClickable()) {
                clickable = clickable.getParent() instanceof View ? (View) clickable.getParent() : null;
            }
            return clickable == null ? view : clickable;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The innermost view under view whose touches reach a pointerInput handler (the touch pad, the editor's canvas), or null. */
    public static View touchSurface(View view) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = touchSurface(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return Shadows.shadowOf(view).getOnTouchListener() != null ? view : null;
    }

    /** Whether the view showing label is enabled; fails when nothing shows it. */
    public static boolean enabled(Activity activity, String label) {
        View view = find(activity, label);
        if (view == null) {
            throw new AssertionError("nothing shows \"" + label + "\" in " + texts(activity));
        }
        return view.isEnabled();
    }

    /** Clicks the view showing label and settles; fails when nothing shows it. */
    public static void click(Activity activity, String label) {
        View view = find(activity, label);
        if (view == null) {
            throw new AssertionError("nothing shows \"" + label + "\" in " + texts(activity));
        }
        view.performClick();
        settle();
    }

    /** Answers the document picker that the activity started last with file, and settles. */
    public static Intent pick(Activity activity, File file) {
        ShadowActivity shadow = Shadows.shadowOf(activity);
        Intent request = shadow.peekNextStartedActivityForResult().intent;
        shadow.receiveResult(request, Activity.RESULT_OK, new Intent().setData(documentUri(file)));
        settle();
        return request;
    }

    /** Shows the boot splash that PLAY opened with splash; gives the emulator activity's intent it opens. */
    public static Intent throughSplash(Intent splash) {
        if (splash == null || !BootSplashActivity.class.getName().equals(splash.getComponent().getClassName())) {
            throw new AssertionError("no boot splash was opened: " + splash);
        }
        Activity shown = Robolectric.buildActivity(BootSplashActivity.class, splash).setup().get();
        settle();
        Intent game = Shadows.shadowOf(shown).getNextStartedActivity();
        if (!shown.isFinishing() || game == null || !MainActivity.class.getName().equals(game.getComponent().getClassName())) {
            throw new AssertionError("the boot splash did not hand on to the emulator activity: " + game);
        }
        return game;
    }

    /** Presses back and settles. */
    public static void back(Activity activity) {
        activity.onBackPressed();
        settle();
    }
}
