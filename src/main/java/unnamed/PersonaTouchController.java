/*
 * Maps pad input to the native emulator's port 0. Stick positions arrive as two floats packed into
 * a long, with x in the high 32 bits and y in the low 32 bits. applyDeadzone shapes them, and
 * putStickAxes spreads them into per-direction axis levels. pendingButtons holds button codes that
 * releaseAll sends to NativeApp as released before clearing it and activePads. stateFlow carries
 * the PersonaPadVisual, which releaseAll replaces with a fresh one. PadSettings supplies the
 * deadzone and axis inversion when asked.
 */
package unnamed;

import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.collections.CollectionsKt;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

import kr.co.iefriends.pcsx2.NativeApp;

public final class PersonaTouchController {

    public final MutableState stateFlow;
    public final LinkedHashMap<Object, ActiveTouch> activePads;
    public final TouchSettings settings;
    public final PersonaPadRenderer inputSource;
    public final HashMap<Integer, Integer> pendingButtons;

    public PersonaTouchController(PersonaPadRenderer tracker, TouchSettings settings) {
        this.inputSource = tracker;
        this.settings = settings;
        this.activePads = new LinkedHashMap();
        this.pendingButtons = new HashMap();
        this.stateFlow = SnapshotStateKt.mutableStateOf(new PersonaPadVisual(), SnapshotStateKt.structuralEqualityPolicy());
    }

    /**
     * Each stick direction has its own axis code: 110 to 113 for the primary stick and 120 to 123
     * for the other. x feeds the positive-x code directly and the negative-x code negated, and y
     * works the same way. Example: primary x 1.0 and y -1.0 store 32767 under 111 and 110, and
     * nothing under 113 or 112.
     */
    public static void putStickAxes(HashMap axes, long packed, boolean primaryStick) {
        int negativeYAxis;
        if (primaryStick) {
            negativeYAxis = 110;
        } else {
            negativeYAxis = 120;
        }

        int positiveYAxis;
        if (primaryStick) {
            positiveYAxis = 112;
        } else {
            positiveYAxis = 122;
        }

        int negativeXAxis;
        if (primaryStick) {
            negativeXAxis = 113;
        } else {
            negativeXAxis = 123;
        }

        int positiveXAxis;
        if (primaryStick) {
            positiveXAxis = 111;
        } else {
            positiveXAxis = 121;
        }

        float value = Float.intBitsToFloat((int)(packed >> 32));
        putAxisValue(axes, positiveXAxis, value);
        value = -Float.intBitsToFloat((int)(packed >> 32));
        putAxisValue(axes, negativeXAxis, value);
        value = Float.intBitsToFloat((int)(packed & 4294967295L));
        putAxisValue(axes, positiveYAxis, value);
        value = -Float.intBitsToFloat((int)(packed & 4294967295L));
        putAxisValue(axes, negativeYAxis, value);
    }

    public static final void putAxisValue(HashMap axes, int axis, float value) {
        // Only positive values are written, so a direction the stick is not pushed leaves no entry
        // rather than a zero. The value is clamped to 0..1, scaled to 32767, rounded and then kept
        // at least 1, so even 0.00001 yields 1.
        if (value > 0.0F) {
            int scaled = RangesKt.coerceIn(MathKt.roundToInt(RangesKt.coerceIn(value, 0.0F, 1.0F) * 32767.0F), 1, 32767);
            Integer key = axis;
            Integer level = scaled;
            axes.put(key, level);
        }
    }

    public final void releaseAll() {
        boolean hadActive = true;
        // hadActive ends up false only when both activePads and pendingButtons are empty; it
        // decides whether the release is logged.
        if (!(this.activePads.isEmpty() ^ hadActive) && !(this.pendingButtons.isEmpty() ^ hadActive)) {
            hadActive = false;
        }

        HashMap pending = this.pendingButtons;
        Set keys = pending.keySet();
        keys.getClass();
        // Iterates over a list copy of the keys. pending is cleared only after every button has
        // been sent.
        List keyList = CollectionsKt.toList((Iterable) keys);
        Iterator iterator = ((Iterable) keyList).iterator();

        while (true) {
            int button;
            if (iterator.hasNext()) {
                Object next = iterator.next();
                button = ((Number) next).intValue();
            } else {
                pending.clear();
                LinkedHashMap pads = this.activePads;
                pads.clear();
                PersonaPadVisual visual = new PersonaPadVisual();
                MutableState state = this.stateFlow;
                state.setValue((Object) visual);
                if (hadActive) {
                    Log.i("PersonaTouch", "PERSONA_TOUCH_RELEASE_ALL");
                }

                return;
            }

            try {
                // Each pending button is sent to port 0 as not pressed, with value 0. Any
                // Throwable from the native call is dropped so the remaining buttons are still
                // released.
                NativeApp.setPadButtonForPort(0, button, 0, false);
            } catch (Throwable ignored) {
                // ignored
            }
        }
    }

    /**
     * Returns the direction of the packed (x, y) vector, scaled to a 0..1 magnitude measured past
     * the deadzone and packed the same way. A result of 0L means both components are 0.0.
     */
    public final long applyDeadzone(float range, long packed, boolean useSettings) {
        float x = Float.intBitsToFloat((int)(packed >> 32));
        float y = Float.intBitsToFloat((int)(packed & 4294967295L));
        float length = (float)Math.hypot(x, y);
        // Near-zero vectors return 0L early, which also keeps the later division by length away
        // from zero.
        if (length <= 1.0E-4F) {
            return 0L;
        } else {
            float deadzone = 0.08F;
            float divisor;
            // A range below 1 is treated as 1, so the divisor is never zero or negative.
            if (range < 1.0F) {
                divisor = 1.0F;
            } else {
                divisor = range;
            }

            float magnitude = length / divisor;
            magnitude = RangesKt.coerceIn(magnitude, 0.0F, 1.0F);
            if (useSettings) {
                TouchSettings padSettings = this.settings;
                deadzone = padSettings.deadZone;
            }

            if (magnitude <= deadzone) {
                return 0L;
            } else {
                // Rescales the magnitude so output starts at 0 just past the deadzone and reaches
                // 1 at full range. Example: range 100, x 30, y 40 and deadzone 0.08 give length 50
                // and magnitude 0.5. The rescaled value is (0.5 - 0.08) / 0.92, about 0.4565, so
                // the output is about (0.274, 0.365).
                magnitude = (magnitude - deadzone) / (1.0F - deadzone);
                magnitude = RangesKt.coerceIn(magnitude, 0.0F, 1.0F);
                x = Float.intBitsToFloat((int)(packed >> 32));
                float unitX = x / length;
                float outX = unitX * magnitude;
                float unitY = Float.intBitsToFloat((int)(packed & 4294967295L)) / length;
                float outY = unitY * magnitude;
                // Inversion from settings applies only when useSettings is true; otherwise the
                // fixed 0.08 deadzone is used with no inversion.
                if (useSettings) {
                    TouchSettings padSettings = this.settings;
                    if (padSettings.invertX) {
                        outX = -outX;
                    }
                }

                if (useSettings) {
                    TouchSettings padSettings = this.settings;
                    if (padSettings.invertY) {
                        outY = -outY;
                    }
                }

                long low = (long)Float.floatToRawIntBits(outY);
                long high = (long)Float.floatToRawIntBits(outX) << 32;
                packed = low & 4294967295L | high;
            }
        }

        return packed;
    }
}
