/*
 * A splash shown while a game is being handed to the emulator: it runs the once-only start hook,
 * shows the boot text and, in the task it posts after its first frame (onPostedTask), opens the
 * emulator activity with the same extras and closes itself.
 */
package com.selritix;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import kr.co.iefriends.pcsx2.MainActivity;

import org.lorvolin.persona3fes.Entry;

import unnamed.DispatchRunnable;

public class BootSplashActivity extends ComponentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Entry.onCreated(this);
        TextView text = new TextView(this);
        text.setText("Starting...");
        setContentView(text);
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(6, this));
    }

    /** Opens the emulator activity with this activity's extras, once, and finishes (DispatchRunnable 6). */
    public static void onPostedTask(BootSplashActivity activity) {
        if (activity.isFinishing()) {
            return;
        }
        Intent intent = new Intent(activity, MainActivity.class);
        if (activity.getIntent().getExtras() != null) {
            intent.putExtras(activity.getIntent().getExtras());
        }
        activity.startActivity(intent);
        activity.finish();
    }
}
