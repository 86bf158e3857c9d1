/*
 * The device's GPU as OpenGL ES reports it. rendererName makes a small off-screen EGL context,
 * reads GL_RENDERER (for example "Mali-G78") and releases the context; it is null when no GL
 * context can be made.
 */
package unnamed;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;

public final class GpuInfo {
    public static final GpuInfo current = new GpuInfo();

    private GpuInfo() {
    }

    /**
     * Returns null early when no default EGL display exists or it cannot be initialized;
     * eglInitialize writes the EGL major version into the first array and the minor into the
     * second.
     */
    public String rendererName() {
        EGLDisplay display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        if (display == null || display == EGL14.EGL_NO_DISPLAY || !EGL14.eglInitialize(display, new int[2], 0, new int[2], 1)) {
            return null;
        }
        EGLContext context = EGL14.EGL_NO_CONTEXT;
        EGLSurface surface = EGL14.EGL_NO_SURFACE;
        try {
            // Asks for a config that can render OpenGL ES 2 into a pbuffer (an off-screen
            // surface); EGL_NONE ends the attribute list.
            int[] attributes = {EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT, EGL14.EGL_NONE};
            EGLConfig[] configs = new EGLConfig[1];
            int[] count = new int[1];
            // Only one config is requested, so a count of zero means no config matched.
            if (!EGL14.eglChooseConfig(display, attributes, 0, configs, 0, 1, count, 0) || count[0] == 0) {
                return null;
            }
            context = EGL14.eglCreateContext(display, configs[0], EGL14.EGL_NO_CONTEXT, new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
            // A 1x1 pbuffer is enough because nothing is drawn; it only gives the context a
            // surface to be made current on.
            surface = EGL14.eglCreatePbufferSurface(display, configs[0], new int[]{EGL14.EGL_WIDTH, 1, EGL14.EGL_HEIGHT, 1, EGL14.EGL_NONE}, 0);
            if (context == null || context == EGL14.EGL_NO_CONTEXT || !EGL14.eglMakeCurrent(display, surface, surface, context)) {
                return null;
            }
            // glGetString reads from the current context, so it only works after the
            // eglMakeCurrent call above has succeeded.
            return GLES20.glGetString(GLES20.GL_RENDERER);
        } finally {
            // Runs on every exit after initialization, the early null returns included: it unbinds
            // the context first, then destroys the surface and context if they were made, and
            // eglTerminate balances the eglInitialize above.
            EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            if (surface != null && surface != EGL14.EGL_NO_SURFACE) {
                EGL14.eglDestroySurface(display, surface);
            }
            if (context != null && context != EGL14.EGL_NO_CONTEXT) {
                EGL14.eglDestroyContext(display, context);
            }
            EGL14.eglTerminate(display);
        }
    }
}
