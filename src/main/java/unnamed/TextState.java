/*
 * The text of the report's description as observable state: composables that read getText()
 * recompose when it changes. setText keeps at most MAX_LENGTH characters (the limit the
 * description page counts against).
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class TextState {
    public static final int MAX_LENGTH = 2000;

    public final MutableState<String> text = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());

    public String getText() {
        return this.text.getValue();
    }

    public void setText(String value) {
        String next = value == null ? "" : value;
        if (next.length() > MAX_LENGTH) {
            next = next.substring(0, MAX_LENGTH);
        }
        this.text.setValue(next);
    }
}
