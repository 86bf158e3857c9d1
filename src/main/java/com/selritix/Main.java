/*
 * The launcher activity. It runs the once-only start hook (Entry.onCreated), installs the
 * emulator activity's screen (EmulatorScreen), checks that the device's CPU has what the core
 * needs (LocalDefaultsProvider's CPU feature check) and then shows the launcher screen
 * (GameLauncherUi.LauncherScreen), with the app-wide error dialog (ErrorDialogHolder) over it,
 * through the Compose host. A missing CPU feature is shown as a message instead of the launcher.
 * A pad key press goes to the menus' pad input (PadInputDispatcher) as the PadButton named like the
 * PadPrefs control whose default key it is, and no further (so that the views or the system's
 * fallback keys do not act on it a second time); other keys go on to the views. While the pad
 * settings capture a key, a key press is that key (PadPrefs.capturedKey) and goes nowhere else.
 */
package com.selritix;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import composehost.ComposeHost;

import kotlin.Unit;

import org.lorvolin.persona3fes.Entry;

import unnamed.EmulatorScreen;
import unnamed.ErrorDialogHolder;
import unnamed.GameLauncherUi;
import unnamed.LocalDefaultsProvider;
import unnamed.PadButton;
import unnamed.PadInputDispatcher;
import unnamed.PadPrefs;
import unnamed.PadProfile;

public class Main extends ComponentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Entry.onCreated(this);
        EmulatorScreen.install();
        String missingFeature = (String) new LocalDefaultsProvider(this).invoke();
        if (missingFeature != null) {
            TextView message = new TextView(this);
            message.setText("This device's CPU lacks " + missingFeature + ", which the emulator needs.");
            setContentView(message);
            return;
        }
        ComposeHost.setContent(this, (composer, changed) -> {
            GameLauncherUi.LauncherScreen(composer, changed);
            ErrorDialogHolder.INSTANCE.Content(composer, 0);
            return Unit.INSTANCE;
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && (Boolean) PadPrefs.capturing.getValue()) {
            PadPrefs.capturedKey.setValue(event.getKeyCode());
            return true;
        }
        boolean padButton = false;
        for (Object item : PadPrefs.profiles) {
            for (PadButton button : PadButton.values()) {
                if (((PadProfile) item).defaultKeyCode == event.getKeyCode() && button.name().equalsIgnoreCase(((PadProfile) item).id)) {
                    padButton = true;
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        PadInputDispatcher.handleButton(button);
                    }
                }
            }
        }
        return padButton || super.dispatchKeyEvent(event);
    }
}
