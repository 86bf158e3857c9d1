/*
 * The app's one text-input prompt, as Compose state that a dialog observes: configure (also called
 * apply) opens it with a starting text and a title; every edit goes through update, which stores
 * the text and hands it to the change callback; confirm hands the final text to the done callback
 * (or, when there is none, to the change callback) and closes the prompt; cancel closes it
 * without a result. active is true while the prompt is open. Callbacks may be Function1 or the
 * app's Transformer. currentText is the text the prompt holds (the last one entered).
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function1;

public final class FeatureFlags {
    public static final FeatureFlags INSTANCE = new FeatureFlags();
    public static final FeatureFlags instance = INSTANCE;
    public static final MutableState active = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    public static final MutableState text = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
    public static final MutableState title = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
    public static final MutableState multiline = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    private static volatile Object onChange;
    private static volatile Object onDone;

    private FeatureFlags() {
    }

    /** Opens the prompt. defaults mirrors the compiled call's default-argument mask and is not needed here. */
    public static void configure(String initialText, Object changeCallback, String promptTitle, boolean multipleLines, Object doneCallback,
            int defaults) {
        onChange = changeCallback;
        onDone = doneCallback;
        text.setValue(initialText == null ? "" : initialText);
        title.setValue(promptTitle == null ? "" : promptTitle);
        multiline.setValue(multipleLines);
        active.setValue(Boolean.TRUE);
    }

    public static void apply(String initialText, Object changeCallback, String promptTitle, boolean multipleLines, Object doneCallback,
            int defaults) {
        configure(initialText, changeCallback, promptTitle, multipleLines, doneCallback, defaults);
    }

    public static String currentText() {
        return (String) text.getValue();
    }

    public static void update(String value) {
        text.setValue(value);
        deliver(onChange, value);
    }

    public static void confirm() {
        String value = currentText();
        Object done = onDone;
        active.setValue(Boolean.FALSE);
        if (done != null) {
            deliver(done, value);
        } else {
            deliver(onChange, value);
        }
    }

    public static void cancel() {
        active.setValue(Boolean.FALSE);
    }

    private static void deliver(Object callback, String value) {
        if (callback instanceof Function1) {
            ((Function1) callback).invoke(value);
        } else if (callback instanceof Transformer) {
            ((Transformer) callback).transform(value);
        }
    }
}
