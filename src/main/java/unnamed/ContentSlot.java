/*
 * Adapts a seven-argument s71 call into ContentSlotImpl.render. It casts the generic arguments,
 * fixes the icon to qb2.h and computes the composer flags.
 */
package unnamed;

public final class ContentSlot implements s71 {
    @Override
    public final Object f(Object str, Boolean bool, Object theme, Object shape, Object action, j91 composer, Integer num) {
        String text = (String) str;
        boolean booleanValue = bool.booleanValue();
        Theme theme2 = (Theme) theme;
        n71 shape2 = (n71) shape;
        x61 action2 = (x61) action;
        int intValue = num.intValue();
        qb2 icon = qb2.h;
        int i = intValue;
        // Each 3-bit group the caller left at zero is filled in: the higher bit when composer.f, g
        // or h returns true, the lower bit otherwise.
        if ((intValue & 6) == 0) {
            i |= composer.f(icon) ? 4 : 2;
        }
        if ((intValue & 48) == 0) {
            i |= composer.f(text) ? 32 : 16;
        }
        if ((intValue & 384) == 0) {
            i |= composer.g(booleanValue) ? 256 : 128;
        }
        if ((intValue & 3072) == 0) {
            i |= composer.f(theme2) ? 2048 : 1024;
        }
        if ((intValue & 24576) == 0) {
            i |= composer.h(shape2) ? 16384 : 8192;
        }
        if ((intValue & 196608) == 0) {
            i |= composer.h(action2) ? 131072 : 65536;
        }
        if (composer.S(i & 1, (599187 & i) != 599186)) {
            // The flags are reordered to match render's parameters. The text, boolean and theme
            // groups move down three bits, and the icon's group moves up nine, to bits 10 to 12.
            // The shape and action groups stay where they are.
            ContentSlotImpl.render(text, booleanValue, theme2, icon, shape2, action2, composer, (i << 9) & 7168 | (i >> 3) & 1022 | (i & 57344) | (458752 & i));
        } else {
            composer.V();
        }
        return ue4.a;
    }
}
