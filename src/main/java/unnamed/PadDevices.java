/*
 * Connected game controllers and which pad port each is assigned to. devices() lists the input
 * devices Android reports as gamepads or joysticks; assignments maps a device descriptor to its
 * port (an Integer); assign(device, null) removes a device's assignment. Assignments are kept in
 * the shared preferences under "pad.device.<descriptor>".
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.InputDevice;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PadDevices {
    public static final Map assignments = new LinkedHashMap();

    static {
        try {
            for (Map.Entry entry : AppHelper.preferences().getAll().entrySet()) {
                String key = (String) entry.getKey();
                if (key.startsWith("pad.device.") && entry.getValue() instanceof Integer) {
                    assignments.put(key.substring("pad.device.".length()), entry.getValue());
                }
            }
        } catch (Throwable ignored) {
            // Without preferences there are no saved assignments.
        }
    }

    private PadDevices() {
    }

    /** Descriptors of the connected gamepads and joysticks. */
    public static List devices() {
        List result = new ArrayList();
        int[] ids = InputDevice.getDeviceIds();
        if (ids == null) {
            return result;
        }
        for (int id : ids) {
            InputDevice device = InputDevice.getDevice(id);
            if (device == null) {
                continue;
            }
            int sources = device.getSources();
            if ((sources & InputDevice.SOURCE_GAMEPAD) == InputDevice.SOURCE_GAMEPAD
                    || (sources & InputDevice.SOURCE_JOYSTICK) == InputDevice.SOURCE_JOYSTICK) {
                result.add(device.getDescriptor());
            }
        }
        return result;
    }

    public static boolean isConnected() {
        return !devices().isEmpty();
    }

    /** Assigns the device to a port, or removes its assignment when port is null. */
    public static synchronized void assign(String device, Integer port) {
        SharedPreferences.Editor editor = AppHelper.preferences().edit();
        if (port == null) {
            assignments.remove(device);
            editor.remove("pad.device." + device);
        } else {
            assignments.put(device, port);
            editor.putInt("pad.device." + device, port);
        }
        editor.apply();
    }
}
