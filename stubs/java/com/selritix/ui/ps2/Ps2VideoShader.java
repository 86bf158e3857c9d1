/*
 * Stand-in for the app's native video-shader bridge (the DVD player's post-processing shaders):
 * available tells whether the bridge loaded; the stand-in has no shader library, so it is false.
 */
package com.selritix.ui.ps2;

public final class Ps2VideoShader {
    public static volatile boolean available = false;

    private Ps2VideoShader() {
    }
}
