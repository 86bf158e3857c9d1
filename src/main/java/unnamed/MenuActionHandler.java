/*
 * Renders one label from a fixed set of button and menu labels, chosen by the action id given at
 * construction. transform receives a scope, a composer and an integer of flags. Each case tests
 * the flags through composer.S, then either draws one text with ProgressDriver.text or calls
 * composer.V instead. Labels are either fixed literals or translation keys, which are looked up
 * after Resources2.ensureLoaded. Ids outside 0 to 25 fall to a branch that takes different
 * argument types and only null-checks them.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Behaviour depends only on actionId; no other state is kept between calls.
 */
public final class MenuActionHandler implements TriTransformer {
    /**
     * Selects the case in transform: 0 to 25 draw a label, and any other value takes the
     * three-argument null-check branch.
     */
    public final int actionId;

    public MenuActionHandler(int actionId) {
        this.actionId = actionId;
    }

    @Override
    public final Object transform(Object obj, Object obj2, Object obj3) {
        int id = this.actionId;
        ue4 unit = ue4.a;
        switch (id) {
            // getClass throws NullPointerException on a null scope, even though the scope isn't
            // used further; every case starts this way.
            case 0:
                ((ContentScope) obj).getClass();
                j91 composer = (j91) obj2;
                // S receives bit 0 of the flags and a test of whether the flags, masked to bits 0
                // and 4, differ from bit 4 alone. For example, 16 and 48 make that second argument
                // false, while 0 and 17 make it true. Every case repeats this test.
                if (composer.S(((Integer) obj3).intValue() & 1, (((Integer) obj3).intValue() & 17) != 16)) {
                    LinkedHashMap map = TranslationTable.entries;
                    // ensureLoaded runs right before each translate call, so no key is looked up
                    // ahead of it; every translated case keeps this order.
                    Resources2.ensureLoaded();
                    // Only the label and the composer are set here; every other argument keeps the
                    // plain values shared with most cases.
                    ProgressDriver.text(Resources2.translate("patches.action.allOn"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    // When S returns false nothing is drawn and V is called instead; every case
                    // has this same else branch.
                    composer.V();
                }
                return unit;
            // Same shape as case 0, but with the key for the opposite action.
            case 1:
                ((ContentScope) obj).getClass();
                j91 composer2 = (j91) obj2;
                if (composer2.S(((Integer) obj3).intValue() & 1, (((Integer) obj3).intValue() & 17) != 16)) {
                    LinkedHashMap map2 = TranslationTable.entries;
                    Resources2.ensureLoaded();
                    ProgressDriver.text(Resources2.translate("patches.action.allOff"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                } else {
                    composer2.V();
                }
                return unit;
            // Cases 2 and 20 translate the same cancel key, so two ids show the same text.
            case 2:
                ((ContentScope) obj).getClass();
                j91 composer3 = (j91) obj2;
                if (composer3.S(((Integer) obj3).intValue() & 1, (((Integer) obj3).intValue() & 17) != 16)) {
                    LinkedHashMap map3 = TranslationTable.entries;
                    Resources2.ensureLoaded();
                    ProgressDriver.text(Resources2.translate("action.cancel"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262142);
                } else {
                    composer3.V();
                }
                return unit;
            // Translated save label; apart from the key, it matches cases 0 to 2 exactly.
            case 3:
                ((ContentScope) obj).getClass();
                j91 composer4 = (j91) obj2;
                if (composer4.S(((Integer) obj3).intValue() & 1, (((Integer) obj3).intValue() & 17) != 16)) {
                    LinkedHashMap map4 = TranslationTable.entries;
                    Resources2.ensureLoaded();
                    ProgressDriver.text(Resources2.translate("action.save"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 262142);
                } else {
                    composer4.V();
                }
                return unit;
            // From here through case 18 the labels are fixed literals rather than translation
            // keys, so they never pass through translate; these cases pass 6 where translated ones
            // pass 0.
            case 4:
                ((ContentScope) obj).getClass();
                j91 composer5 = (j91) obj2;
                if (composer5.S(((Integer) obj3).intValue() & 1, (((Integer) obj3).intValue() & 17) != 16)) {
                    ProgressDriver.text("SELECT ALL OFF", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 6, 0, 262142);
                } else {
                    composer5.V();
                }
                return unit;
            // Another fixed literal drawn with the plain argument set.
            case 5:
                ((ContentScope) obj).getClass();
                j91 composer6 = (j91) obj2;
                if (composer6.S(((Integer) obj3).intValue() & 1, (((Integer) obj3).intValue() & 17) != 16)) {
                    ProgressDriver.text("IMPORT PNACH", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 6, 0, 262142);
                } else {
                    composer6.V();
                }
                return unit;
            // Cases 6 and 7 form a pair of opposite labels and differ only in their text.
            case 6:
                ((ContentScope) obj).getClass();
                j91 composer7 = (j91) obj2;
                if (composer7.S(((Integer) obj3).intValue() & 1, (((Integer) obj3).intValue() & 17) != 16)) {
                    ProgressDriver.text("ENABLE EXTERNAL MOD", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 6, 0, 262142);
                } else {
                    composer7.V();
                }
                return unit;
            case 7:
                ((ContentScope) obj).getClass();
                j91 composer8 = (j91) obj2;
                if (composer8.S(((Integer) obj3).intValue() & 1, (((Integer) obj3).intValue() & 17) != 16)) {
                    ProgressDriver.text("DISABLE EXTERNAL MOD", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer8, 6, 0, 262142);
                } else {
                    composer8.V();
                }
                return unit;
            // Fixed literal with the same argument set as cases 4 to 8.
            case 8:
                ((ContentScope) obj).getClass();
                j91 composer9 = (j91) obj2;
                if (composer9.S(((Integer) obj3).intValue() & 1, (((Integer) obj3).intValue() & 17) != 16)) {
                    ProgressDriver.text("REFRESH STATUS", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer9, 6, 0, 262142);
                } else {
                    composer9.V();
                }
                return unit;
            // Passes GameLauncherUi.titleColor as the third argument. The last two integers change
            // to 390 and 262138, unlike in the plain literal cases.
            case 9:
                ((ContentScope) obj).getClass();
                j91 composer10 = (j91) obj2;
                if (composer10.S(((Integer) obj3).intValue() & 1, (((Integer) obj3).intValue() & 17) != 16)) {
                    long j = GameLauncherUi.titleColor;
                    ProgressDriver.text("BACK", null, j, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer10, 390, 0, 262138);
                } else {
                    composer10.V();
                }
                return unit;
            // Passes n51.n as the fifth argument, with 1572870 and 262078 as the matching
            // integers; case 24 does the same with n51.m.
            case 10:
                ((ContentScope) obj).getClass();
                j91 composer11 = (j91) obj2;
                if (composer11.S(((Integer) obj3).intValue() & 1, (((Integer) obj3).intValue() & 17) != 16)) {
                    ProgressDriver.text("PLAY", null, 0L, 0L, n51.n, null, 0L, null, 0L, 0, false, 0, 0, null, composer11, 1572870, 0, 262078);
                } else {
                    composer11.V();
                }
                return unit;
            // Sets the title color and also a 12 sp size from TextUnits.sp; it is the only case
            // that passes a fourth argument.
            case 11:
                ((ContentScope) obj).getClass();
                j91 composer12 = (j91) obj2;
                if (composer12.S(((Integer) obj3).intValue() & 1, (((Integer) obj3).intValue() & 17) != 16)) {
                    long j2 = GameLauncherUi.titleColor;
                    ProgressDriver.text("\u24d8 Legal", null, j2, TextUnits.sp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer12, 24966, 0, 262122);
                } else {
                    composer12.V();
                }
                return unit;
            // Cases 12 to 17 each draw one fixed literal with the plain argument set, differing
            // only in text.
            case 12:
                ((ContentScope) obj).getClass();
                j91 composer13 = (j91) obj2;
                if (composer13.S(((Integer) obj3).intValue() & 1, (((Integer) obj3).intValue() & 17) != 16)) {
                    ProgressDriver.text("MOD SOURCE", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer13, 6, 0, 262142);
                } else {
                    composer13.V();
                }
                return unit;
            case 13:
                ((ContentScope) obj).getClass();
                j91 composer14 = (j91) obj2;
                if (composer14.S(((Integer) obj3).intValue() & 1, (((Integer) obj3).intValue() & 17) != 16)) {
                    ProgressDriver.text("SELRITIX SOURCE CODE", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer14, 6, 0, 262142);
                } else {
                    composer14.V();
                }
                return unit;
            case 14:
                ((ContentScope) obj).getClass();
                j91 composer15 = (j91) obj2;
                if (composer15.S(((Integer) obj3).intValue() & 1, (((Integer) obj3).intValue() & 17) != 16)) {
                    ProgressDriver.text("GNU GPL v3 LICENSE", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer15, 6, 0, 262142);
                } else {
                    composer15.V();
                }
                return unit;
            // Same literal text as the uppercase cancel label, separate from the translated cancel
            // key in cases 2 and 20.
            case 15:
                ((ContentScope) obj).getClass();
                j91 composer16 = (j91) obj2;
                if (composer16.S(((Integer) obj3).intValue() & 1, (((Integer) obj3).intValue() & 17) != 16)) {
                    ProgressDriver.text("CANCEL", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer16, 6, 0, 262142);
                } else {
                    composer16.V();
                }
                return unit;
            case 16:
                ((ContentScope) obj).getClass();
                j91 composer17 = (j91) obj2;
                if (composer17.S(((Integer) obj3).intValue() & 1, (((Integer) obj3).intValue() & 17) != 16)) {
                    ProgressDriver.text("BACK TO LAUNCHER", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer17, 6, 0, 262142);
                } else {
                    composer17.V();
                }
                return unit;
            case 17:
                ((ContentScope) obj).getClass();
                j91 composer18 = (j91) obj2;
                if (composer18.S(((Integer) obj3).intValue() & 1, (((Integer) obj3).intValue() & 17) != 16)) {
                    ProgressDriver.text("JOIN TELEGRAM", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer18, 6, 0, 262142);
                } else {
                    composer18.V();
                }
                return unit;
            // The color comes from CoroutineLauncher.color applied to a literal constant rather
            // than a shared color, and uses the same integer pair as case 9.
            case 18:
                ((ContentScope) obj).getClass();
                j91 composer19 = (j91) obj2;
                if (composer19.S(((Integer) obj3).intValue() & 1, (((Integer) obj3).intValue() & 17) != 16)) {
                    long j3 = CoroutineLauncher.color(4287871958L);
                    ProgressDriver.text("NOT NOW", null, j3, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer19, 390, 0, 262138);
                } else {
                    composer19.V();
                }
                return unit;
            // Translated labels resume here; this one uses the backend restart key.
            case 19:
                ((ContentScope) obj).getClass();
                j91 composer20 = (j91) obj2;
                if (composer20.S(((Integer) obj3).intValue() & 1, (((Integer) obj3).intValue() & 17) != 16)) {
                    LinkedHashMap map5 = TranslationTable.entries;
                    Resources2.ensureLoaded();
                    ProgressDriver.text(Resources2.translate("backend.applyRestart"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer20, 0, 0, 262142);
                } else {
                    composer20.V();
                }
                return unit;
            // Repeats the cancel key of case 2, so a change to one case does not reach the other.
            case 20:
                ((ContentScope) obj).getClass();
                j91 composer21 = (j91) obj2;
                if (composer21.S(((Integer) obj3).intValue() & 1, (((Integer) obj3).intValue() & 17) != 16)) {
                    LinkedHashMap map6 = TranslationTable.entries;
                    Resources2.ensureLoaded();
                    ProgressDriver.text(Resources2.translate("action.cancel"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer21, 0, 0, 262142);
                } else {
                    composer21.V();
                }
                return unit;
            // Reads the palette through composer.j(PackedColors.localPalette) and draws the delete
            // label in its dangerColor; case 23 shows the same key in the default color.
            case 21:
                ((ContentScope) obj).getClass();
                j91 composer22 = (j91) obj2;
                if (composer22.S(((Integer) obj3).intValue() & 1, (((Integer) obj3).intValue() & 17) != 16)) {
                    LinkedHashMap map7 = TranslationTable.entries;
                    Resources2.ensureLoaded();
                    String label = Resources2.translate("action.delete");
                    ColorPalette palette = (ColorPalette) composer22.j(PackedColors.localPalette);
                    ProgressDriver.text(label, null, palette.dangerColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer22, 0, 0, 262138);
                } else {
                    composer22.V();
                }
                return unit;
            // Translated restart prompt for texture packs, with the same plain arguments as case
            // 19.
            case 22:
                ((ContentScope) obj).getClass();
                j91 composer23 = (j91) obj2;
                if (composer23.S(((Integer) obj3).intValue() & 1, (((Integer) obj3).intValue() & 17) != 16)) {
                    LinkedHashMap map8 = TranslationTable.entries;
                    Resources2.ensureLoaded();
                    ProgressDriver.text(Resources2.translate("renderer.texturePacks.restartNow"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer23, 0, 0, 262142);
                } else {
                    composer23.V();
                }
                return unit;
            case 23:
                ((ContentScope) obj).getClass();
                j91 composer24 = (j91) obj2;
                if (composer24.S(((Integer) obj3).intValue() & 1, (((Integer) obj3).intValue() & 17) != 16)) {
                    LinkedHashMap map9 = TranslationTable.entries;
                    Resources2.ensureLoaded();
                    ProgressDriver.text(Resources2.translate("action.delete"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer24, 0, 0, 262142);
                } else {
                    composer24.V();
                }
                return unit;
            // Like case 10 it passes a fifth argument, here n51.m, but with 1572864 in place of
            // 1572870 because translated cases pass 0 where literals pass 6.
            case 24:
                ((ContentScope) obj).getClass();
                j91 composer25 = (j91) obj2;
                if (composer25.S(((Integer) obj3).intValue() & 1, (((Integer) obj3).intValue() & 17) != 16)) {
                    LinkedHashMap map10 = TranslationTable.entries;
                    Resources2.ensureLoaded();
                    ProgressDriver.text(Resources2.translate("textures.browser.open"), null, 0L, 0L, n51.m, null, 0L, null, 0L, 0, false, 0, 0, null, composer25, 1572864, 0, 262078);
                } else {
                    composer25.V();
                }
                return unit;
            // Last translated label; any id above 25 reaches the default branch.
            case 25:
                ((ContentScope) obj).getClass();
                j91 composer26 = (j91) obj2;
                if (composer26.S(((Integer) obj3).intValue() & 1, (((Integer) obj3).intValue() & 17) != 16)) {
                    LinkedHashMap map11 = TranslationTable.entries;
                    Resources2.ensureLoaded();
                    ProgressDriver.text(Resources2.translate("textures.online.submitDiscord"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer26, 0, 0, 262142);
                } else {
                    composer26.V();
                }
                return unit;
            // Expects a ReceiverScope, a String and a List. Each getClass call throws
            // NullPointerException on a null argument, and otherwise nothing happens.
            default:
                ReceiverScope scope = (ReceiverScope) obj;
                String str = (String) obj2;
                List list = (List) obj3;
                scope.getClass();
                str.getClass();
                list.getClass();
                return unit;
        }
    }
}
