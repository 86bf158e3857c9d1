/*
 * Stand-in for SDL's Java controller glue (the SDL library is not part of this build). It keeps
 * what start-up does with it: the native side is "set up" once and the controller manager is
 * initialised; it lists the game controllers that Android reports.
 */
package org.libsdl.app;

import android.view.InputDevice;

import java.util.ArrayList;
import java.util.List;

public final class SDLControllerManager {
    private static boolean nativeSetUp;
    private static boolean initialized;

    private SDLControllerManager() {
    }

    public static void nativeSetupJNI() {
        nativeSetUp = true;
    }

    public static void initialize() {
        initialized = true;
    }

    public static boolean isInitialized() {
        return nativeSetUp && initialized;
    }

    /** The ids of the connected devices that are gamepads or joysticks. */
    public static List<Integer> joystickIds() {
        List<Integer> ids = new ArrayList<>();
        for (int id : InputDevice.getDeviceIds()) {
            InputDevice device = InputDevice.getDevice(id);
            if (device != null && ((device.getSources() & InputDevice.SOURCE_GAMEPAD) == InputDevice.SOURCE_GAMEPAD
                    || (device.getSources() & InputDevice.SOURCE_JOYSTICK) == InputDevice.SOURCE_JOYSTICK)) {
                ids.add(id);
            }
        }
        return ids;
    }
}
