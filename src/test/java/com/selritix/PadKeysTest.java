package com.selritix;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Screens;
import unnamed.PadButton;
import unnamed.PadInputDispatcher;

/** Pad keys pressed on the launcher from the app's start reach the menus' pad input (issue 13). */
@RunWith(RobolectricTestRunner.class)
public class PadKeysTest {
    @After
    public void clear() {
        PadInputDispatcher.queue.clear();
    }

    @Test
    public void padKeysOnTheLauncherWaitForTheMenus() {
        PadInputDispatcher.queue.clear();
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        Screens.settle();
        List<String> home = Screens.texts(main);
        int[] keys = {KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_BUTTON_A, KeyEvent.KEYCODE_BUTTON_B, KeyEvent.KEYCODE_BUTTON_L2, KeyEvent.KEYCODE_A};
        for (int key : keys) {
            main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        }
        Screens.settle();
        // Presses only (L2 and a keyboard key are no menu buttons); the launcher's buttons are no
        // navigator menu, so with nothing on its back stack the presses wait, in order.
        assertEquals(List.of(PadButton.DOWN, PadButton.CROSS, PadButton.CIRCLE), new ArrayList<>(PadInputDispatcher.queue));
        assertEquals(home, Screens.texts(main));
    }
}
