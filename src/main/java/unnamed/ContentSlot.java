/*
 * Adapts a seven-argument Function7 call into ContentSlotImpl.render. It casts the generic arguments,
 * fixes the icon to SlotIcons.DEFAULT and computes the composer flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function7;

public final class ContentSlot implements Function7<Object, Boolean, Object, Object, Object, Composer, Integer, Object> {
    @Override
    public final Object invoke(Object str, Boolean bool, Object theme, Object shape, Object action, Composer composer, Integer num) {
        String text = (String) str;
        boolean booleanValue = bool.booleanValue();
        Theme theme2 = (Theme) theme;
        Function2 shape2 = (Function2) shape;
        Function0 action2 = (Function0) action;
        int intValue = num.intValue();
        ImageVector icon = SlotIcons.DEFAULT;
        int i = intValue;
        // Each 3-bit group the caller left at zero is filled in: the higher bit when composer.changed
        // returns true, the lower bit otherwise.
        if ((intValue & 6) == 0) {
            i |= composer.changed(icon) ? 4 : 2;
        }
        if ((intValue & 48) == 0) {
            i |= composer.changed(text) ? 32 : 16;
        }
        if ((intValue & 384) == 0) {
            i |= composer.changed(booleanValue) ? 256 : 128;
        }
        if ((intValue & 3072) == 0) {
            i |= composer.changed(theme2) ? 2048 : 1024;
        }
        if ((intValue & 24576) == 0) {
            i |= composer.changedInstance(shape2) ? 16384 : 8192;
        }
        if ((intValue & 196608) == 0) {
            i |= composer.changedInstance(action2) ? 131072 : 65536;
        }
        if (composer.shouldExecute((599187 & i) != 599186, i & 1)) {
            // The flags are reordered to match render's parameters. The text, boolean and theme
            // groups move down three bits, and the icon's group moves up nine, to bits 10 to 12.
            // The shape and action groups stay where they are.
            ContentSlotImpl.render(text, booleanValue, theme2, icon, shape2, action2, composer, (i << 9) & 7168 | (i >> 3) & 1022 | (i & 57344) | (458752 & i));
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
