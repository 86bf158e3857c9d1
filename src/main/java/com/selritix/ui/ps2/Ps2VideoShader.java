/*
 * The Java side of the app's video-shader bridge (the DVD player's post-processing shaders):
 * available tells whether the native shader library loaded. This build has no native shader
 * library, so it stays false.
 */
package com.selritix.ui.ps2;

public final class Ps2VideoShader {
    public static volatile boolean available = false;

    private Ps2VideoShader() {
    }
}
