/*
 * Stand-in for SDL's HID device manager (the SDL library is not part of this build). Creating it
 * registers it as the process's manager; it opens no USB or Bluetooth devices.
 */
package org.libsdl.app;

import android.content.Context;

public final class HIDDeviceManager {
    private static HIDDeviceManager current;

    public final Context context;

    public HIDDeviceManager(Context context) {
        this.context = context;
        current = this;
    }

    public static HIDDeviceManager current() {
        return current;
    }

    public void close() {
        if (current == this) {
            current = null;
        }
    }
}
