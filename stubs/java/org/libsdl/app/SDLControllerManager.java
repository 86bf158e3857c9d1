/*
 * Stand-in for SDL's Java controller glue (the SDL library is not part of this build): start-up
 * sets the native side up and initialises the controller manager; neither does anything here.
 */
package org.libsdl.app;

public final class SDLControllerManager {

    private SDLControllerManager() {
    }

    public static void nativeSetupJNI() {
    }

    public static void initialize() {
    }
}
