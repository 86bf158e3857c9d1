/*
 * The emulator activity. It boots the disc image that the launcher hands it (extra "bootPath")
 * through an EmulatorSession once its first frame is posted, loads a save-state slot after boot
 * when one is given (extra "stateSlot", through PersonaBootPoller), pauses the VM while it is in
 * the background and resumes it on return, and stops the session when it is finished. What it
 * shows and the jobs around the session come from its Screen (the launcher installs the app's
 * EmulatorScreen), so that this class depends only on the app's core. While it shows,
 * EmulatorApplication.instance is this activity; sendKeyAction passes key presses to the core's
 * pad input.
 */
package kr.co.iefriends.pcsx2;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.activity.ComponentActivity;

import kotlin.coroutines.Continuation;

import org.lorvolin.persona3fes.Entry;

import unnamed.DispatchRunnable;
import unnamed.EmulatorApplication;
import unnamed.EmulatorRunState;
import unnamed.EmulatorSession;
import unnamed.PersonaBootPoller;
import unnamed.StartupInitializer;

public class MainActivity extends ComponentActivity {
    public static final String EXTRA_BOOT_PATH = "bootPath";
    public static final String EXTRA_STATE_SLOT = "stateSlot";

    /** The content and session jobs of the emulator screen. */
    public interface Screen {
        void onCreated(MainActivity activity);

        void onBooted(MainActivity activity);

        void onResumed(MainActivity activity);

        void onPaused(MainActivity activity);

        void onDestroyed(MainActivity activity);
    }

    /** The installed screen, or null for a bare activity. */
    public static volatile Screen screen;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public EmulatorSession session;
    public Integer stateSlot;
    /** Set when onPause paused a running VM, so that onResume resumes it. */
    public boolean pausedInBackground;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Entry.onCreated(this);
        EmulatorApplication.instance = this;
        String bootPath = getIntent().getStringExtra(EXTRA_BOOT_PATH);
        stateSlot = getIntent().hasExtra(EXTRA_STATE_SLOT) ? Integer.valueOf(getIntent().getIntExtra(EXTRA_STATE_SLOT, 0)) : null;
        session = bootPath != null ? new EmulatorSession(bootPath) : null;
        Screen current = screen;
        if (current != null) {
            current.onCreated(this);
        }
        handler.post(new DispatchRunnable(12, this));
    }

    /** Runs once after onCreate on the main looper (DispatchRunnable 12 posts it): boots the session. */
    public static void onPostedTask(MainActivity activity) {
        EmulatorSession session = activity.session;
        if (session == null || activity.isFinishing()) {
            return;
        }
        new StartupInitializer(session, null, 1).transform((Continuation) null);
        if (!session.started) {
            return;
        }
        Screen current = screen;
        if (current != null) {
            current.onBooted(activity);
        }
        if (activity.stateSlot != null) {
            activity.handler.post(new PersonaBootPoller(activity.handler, activity.stateSlot));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        EmulatorApplication.instance = this;
        Screen current = screen;
        if (current != null) {
            current.onResumed(this);
        }
        EmulatorSession session = this.session;
        if (session != null && session.started && pausedInBackground) {
            pausedInBackground = false;
            session.running = true;
            new StartupInitializer(session, null, 2).transform((Continuation) null);
        }
    }

    @Override
    protected void onPause() {
        Screen current = screen;
        if (current != null) {
            current.onPaused(this);
        }
        EmulatorSession session = this.session;
        if (session != null && session.started && EmulatorApplication.eState.getValue() == EmulatorRunState.RUNNING) {
            pausedInBackground = true;
            new StartupInitializer(session, null, 0).transform((Continuation) null);
            new StartupInitializer(session, null, 2).transform((Continuation) null);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        EmulatorSession session = this.session;
        if (session != null && isFinishing()) {
            new StartupInitializer(session, null, 3).transform((Continuation) null);
        }
        Screen current = screen;
        if (current != null) {
            current.onDestroyed(this);
        }
        if (EmulatorApplication.instance == this) {
            EmulatorApplication.instance = null;
        }
        super.onDestroy();
    }

    /** Sends a key press (action 0) or release (action 1) of a pad port to the core. */
    public void sendKeyAction(int action, int keyCode, int port) {
        NativeApp.setPadButtonForPort(port, keyCode, action == KeyEvent.ACTION_DOWN ? 255 : 0, action == KeyEvent.ACTION_DOWN);
    }
}
