/*
 * Stand-in for Compose foundation's TextFieldScrollerPosition: the scroll offset of a one-line or
 * multi-line text field and its orientation; Companion stands for its Saver's owner.
 */
package androidx.compose.foundation.text;

import androidx.compose.foundation.gestures.Orientation;

public final class TextFieldScrollerPosition {
    public static final Companion Companion = new Companion();

    public final Orientation orientation;
    public float offset;

    public TextFieldScrollerPosition(Orientation orientation, float offset) {
        this.orientation = orientation;
        this.offset = offset;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
