/*
 * Stand-in for AndroidX's PictureInPictureModeChangedInfo: whether the activity is in
 * picture-in-picture mode.
 */
package androidx.core.app;

public final class PictureInPictureModeChangedInfo {
    private final boolean isInPictureInPictureMode;

    public PictureInPictureModeChangedInfo(boolean isInPictureInPictureMode) {
        this.isInPictureInPictureMode = isInPictureInPictureMode;
    }

    public final boolean isInPictureInPictureMode() {
        return isInPictureInPictureMode;
    }
}
