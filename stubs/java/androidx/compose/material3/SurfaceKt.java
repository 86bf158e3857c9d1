/*
 * Stand-in for Compose material3's clickable Surface: a box in the given colour whose click runs
 * onClick while enabled, holding the content. Only the members the app calls; shapes, elevation
 * and borders are not drawn by the host.
 */
package androidx.compose.material3;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import composehost.Elements;
import composehost.LayoutNodes;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SurfaceKt {

    private SurfaceKt() {
    }

    /** Surface(onClick, modifier, enabled, shape, color, contentColor, tonalElevation, border, interactionSource, content); bit 2 of defaults: enabled takes its default, true. */
    public static void Surface(Function0<?> onClick, Modifier modifier, boolean enabled, Object shape, long color, long contentColor, float tonalElevation, Object border, Object interactionSource, Function2<? super Composer, ? super Integer, ?> content, Composer composer, int changed, int defaults) {
        boolean isEnabled = (defaults & 4) != 0 || enabled;
        Modifier base = modifier == null ? Modifier.Companion : modifier;
        if (color != 0L) {
            base = base.then(new Elements.Background(color));
        }
        base = ClickableKt.clickable(base, isEnabled, null, null, onClick);
        LayoutNodes.emit(composer, base, BoxKt.maybeCachedBoxMeasurePolicy(null, false), null, content == null ? null : (c, flags) -> {
            content.invoke(c, 0);
            return Unit.INSTANCE;
        });
    }
}
