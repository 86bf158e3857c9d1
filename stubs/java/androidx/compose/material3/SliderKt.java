/*
 * Stand-in for Compose material3's Slider: a slider node that the host shows as a SeekBar; a move
 * hands the new value, mapped into the value range, to onValueChange.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import composehost.LayoutNodes;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.ClosedFloatingPointRange;

public final class SliderKt {

    private SliderKt() {
    }

    public static void Slider(float value, Function1<? super Float, ?> onValueChange, Modifier modifier, boolean enabled, ClosedFloatingPointRange<Float> valueRange, int steps, Function0<?> onValueChangeFinished, Object colors, Object interactionSource, Composer composer, int changed, int defaults) {
        float start = valueRange == null ? 0f : valueRange.getStart();
        float end = valueRange == null ? 1f : valueRange.getEndInclusive();
        LayoutNodes.emit(composer, modifier, null, node -> {
            node.widget = "slider";
            node.value = end > start ? (value - start) / (end - start) : 0f;
            node.text = String.valueOf(value);
            node.enabled = enabled;
            node.onValueChange = fraction -> {
                onValueChange.invoke(start + (Float) fraction * (end - start));
                // Unlike material3's Slider, this stub ignores steps and colors, so values are not
                // snapped to steps, and it runs onValueChangeFinished after every move, not once
                // when a drag ends.
                if (onValueChangeFinished != null) {
                    onValueChangeFinished.invoke();
                }
                return Unit.INSTANCE;
            };
            return Unit.INSTANCE;
        }, null);
    }
}
