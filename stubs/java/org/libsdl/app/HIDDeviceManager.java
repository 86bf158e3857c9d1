/*
 * Stand-in for SDL's HID device manager (the SDL library is not part of this build): start-up
 * creates it; it opens no USB or Bluetooth devices.
 */
package org.libsdl.app;

import android.content.Context;

public final class HIDDeviceManager {

    public HIDDeviceManager(Context context) {
    }
}
