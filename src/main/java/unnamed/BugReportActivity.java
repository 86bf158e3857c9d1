/*
 * The activity of the bug report: it starts a report session when none is open (about the game
 * that is running, if any) and shows the BugReportScreen through the Compose host. open(context)
 * starts it (the launcher's REPORT A BUG button); CLOSE finishes it (finishOpen).
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;

import java.lang.ref.WeakReference;

import composehost.ComposeHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class BugReportActivity extends ComponentActivity {
    private static WeakReference<Activity> openActivity = new WeakReference<>(null);

    /** Starts the bug-report screen. */
    public static void open(Context context) {
        Intent intent = new Intent(context, BugReportActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The launcher button's action: open(context). */
    public static Function0<Unit> opener(Context context) {
        return () -> {
            open(context);
            return Unit.INSTANCE;
        };
    }

    /** Finishes the bug-report screen if it is showing. */
    public static void finishOpen() {
        Activity activity = openActivity.get();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openActivity = new WeakReference<>(this);
        if (BugReportFlow.state.getValue() == null) {
            TaskController.startSession(null, true, () -> {
                GameEntry game = GameSessions.current(EmulatorApplication.Companion);
                Descriptor descriptor = new Descriptor(null, game != null, game != null ? game.serial : null, game != null ? game.title : null, null, null, null, null);
                return new Session(descriptor, ErrorKind.CRASH);
            });
        }
        ComposeHost.setContent(this, (composer, changed) -> {
            BugReportScreen.Content(composer, changed);
            return Unit.INSTANCE;
        });
    }
}
