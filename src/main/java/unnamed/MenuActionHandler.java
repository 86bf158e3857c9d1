/*
 * Renders one label from a fixed set of button and menu labels, chosen by the action id given at
 * construction. transform receives a scope, a composer and an integer of flags. Each case tests
 * the flags through composer.shouldExecute, then either draws one text with ProgressDriver.text or calls
 * composer.skipToGroupEnd instead. Labels are either fixed literals or translation keys, which are looked up
 * after Translations.ensureLoaded. Ids outside 0 to 25 fall to a branch that takes different
 * argument types and only null-checks them.
 */
package unnamed;

import java.util.List;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Behaviour depends only on actionId; no other state is kept between calls.
 */
public final class MenuActionHandler implements Function3 {
    /**
     * Selects the case in transform: 0 to 25 draw a label, and any other value takes the
     * three-argument null-check branch.
     */
    public final int actionId;

    public MenuActionHandler(int actionId) {
        this.actionId = actionId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int id = this.actionId;
        Unit unit = Unit.INSTANCE;
        switch (id) {
            // getClass throws NullPointerException on a null scope, even though the scope isn't
            // used further; every case starts this way.
            case 0:
                ((RowScope) obj).getClass();
                Composer composer = (Composer) obj2;
                // S receives bit 0 of the flags and a test of whether the flags, masked to bits 0
                // and 4, differ from bit 4 alone. For example, 16 and 48 make that second argument
                // false, while 0 and 17 make it true. Every case repeats this test.
                if (composer.shouldExecute((((Integer) obj3).intValue() & 17) != 16, ((Integer) obj3).intValue() & 1)) {
                    // ensureLoaded runs right before each translate call, so no key is looked up
                    // ahead of it; every translated case keeps this order.
                    Translations.ensureLoaded();
                    // Only the label and the composer are set here; every other argument keeps the
                    // plain values shared with most cases.
                    TextKt.Text(Translations.translate("patches.action.allOn"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    // When S returns false nothing is drawn and V is called instead; every case
                    // has this same else branch.
                    composer.skipToGroupEnd();
                }
                return unit;
            // Same shape as case 0, but with the key for the opposite action.
            case 1:
                ((RowScope) obj).getClass();
                Composer composer2 = (Composer) obj2;
                if (composer2.shouldExecute((((Integer) obj3).intValue() & 17) != 16, ((Integer) obj3).intValue() & 1)) {
                    Translations.ensureLoaded();
                    TextKt.Text(Translations.translate("patches.action.allOff"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            // Cases 2 and 20 translate the same cancel key, so two ids show the same text.
            case 2:
                ((RowScope) obj).getClass();
                Composer composer3 = (Composer) obj2;
                if (composer3.shouldExecute((((Integer) obj3).intValue() & 17) != 16, ((Integer) obj3).intValue() & 1)) {
                    Translations.ensureLoaded();
                    TextKt.Text(Translations.translate("action.cancel"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262142);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            // Translated save label; apart from the key, it matches cases 0 to 2 exactly.
            case 3:
                ((RowScope) obj).getClass();
                Composer composer4 = (Composer) obj2;
                if (composer4.shouldExecute((((Integer) obj3).intValue() & 17) != 16, ((Integer) obj3).intValue() & 1)) {
                    Translations.ensureLoaded();
                    TextKt.Text(Translations.translate("action.save"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 262142);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            // From here through case 18 the labels are fixed literals rather than translation
            // keys, so they never pass through translate; these cases pass 6 where translated ones
            // pass 0.
            case 4:
                ((RowScope) obj).getClass();
                Composer composer5 = (Composer) obj2;
                if (composer5.shouldExecute((((Integer) obj3).intValue() & 17) != 16, ((Integer) obj3).intValue() & 1)) {
                    TextKt.Text("SELECT ALL OFF", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 6, 0, 262142);
                } else {
                    composer5.skipToGroupEnd();
                }
                return unit;
            // Another fixed literal drawn with the plain argument set.
            case 5:
                ((RowScope) obj).getClass();
                Composer composer6 = (Composer) obj2;
                if (composer6.shouldExecute((((Integer) obj3).intValue() & 17) != 16, ((Integer) obj3).intValue() & 1)) {
                    TextKt.Text("IMPORT PNACH", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 6, 0, 262142);
                } else {
                    composer6.skipToGroupEnd();
                }
                return unit;
            // Cases 6 and 7 form a pair of opposite labels and differ only in their text.
            case 6:
                ((RowScope) obj).getClass();
                Composer composer7 = (Composer) obj2;
                if (composer7.shouldExecute((((Integer) obj3).intValue() & 17) != 16, ((Integer) obj3).intValue() & 1)) {
                    TextKt.Text("ENABLE EXTERNAL MOD", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 6, 0, 262142);
                } else {
                    composer7.skipToGroupEnd();
                }
                return unit;
            case 7:
                ((RowScope) obj).getClass();
                Composer composer8 = (Composer) obj2;
                if (composer8.shouldExecute((((Integer) obj3).intValue() & 17) != 16, ((Integer) obj3).intValue() & 1)) {
                    TextKt.Text("DISABLE EXTERNAL MOD", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer8, 6, 0, 262142);
                } else {
                    composer8.skipToGroupEnd();
                }
                return unit;
            // Fixed literal with the same argument set as cases 4 to 8.
            case 8:
                ((RowScope) obj).getClass();
                Composer composer9 = (Composer) obj2;
                if (composer9.shouldExecute((((Integer) obj3).intValue() & 17) != 16, ((Integer) obj3).intValue() & 1)) {
                    TextKt.Text("REFRESH STATUS", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer9, 6, 0, 262142);
                } else {
                    composer9.skipToGroupEnd();
                }
                return unit;
            // Passes GameLauncherUi.titleColor as the third argument. The last two integers change
            // to 390 and 262138, unlike in the plain literal cases.
            case 9:
                ((RowScope) obj).getClass();
                Composer composer10 = (Composer) obj2;
                if (composer10.shouldExecute((((Integer) obj3).intValue() & 17) != 16, ((Integer) obj3).intValue() & 1)) {
                    long j = GameLauncherUi.titleColor;
                    TextKt.Text("BACK", null, j, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer10, 390, 0, 262138);
                } else {
                    composer10.skipToGroupEnd();
                }
                return unit;
            // Passes FontWeight.Companion.getBold() as the fifth argument, with 1572870 and 262078
            // as the matching integers; case 24 does the same with getSemiBold().
            case 10:
                ((RowScope) obj).getClass();
                Composer composer11 = (Composer) obj2;
                if (composer11.shouldExecute((((Integer) obj3).intValue() & 17) != 16, ((Integer) obj3).intValue() & 1)) {
                    TextKt.Text("PLAY", null, 0L, 0L, FontWeight.Companion.getBold(), null, 0L, null, 0L, 0, false, 0, 0, null, composer11, 1572870, 0, 262078);
                } else {
                    composer11.skipToGroupEnd();
                }
                return unit;
            // Sets the title color and also a 12 sp size from TextUnits.sp; it is the only case
            // that passes a fourth argument.
            case 11:
                ((RowScope) obj).getClass();
                Composer composer12 = (Composer) obj2;
                if (composer12.shouldExecute((((Integer) obj3).intValue() & 17) != 16, ((Integer) obj3).intValue() & 1)) {
                    long j2 = GameLauncherUi.titleColor;
                    TextKt.Text("\u24d8 Legal", null, j2, TextUnitKt.getSp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer12, 24966, 0, 262122);
                } else {
                    composer12.skipToGroupEnd();
                }
                return unit;
            // Cases 12 to 17 each draw one fixed literal with the plain argument set, differing
            // only in text.
            case 12:
                ((RowScope) obj).getClass();
                Composer composer13 = (Composer) obj2;
                if (composer13.shouldExecute((((Integer) obj3).intValue() & 17) != 16, ((Integer) obj3).intValue() & 1)) {
                    TextKt.Text("MOD SOURCE", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer13, 6, 0, 262142);
                } else {
                    composer13.skipToGroupEnd();
                }
                return unit;
            case 13:
                ((RowScope) obj).getClass();
                Composer composer14 = (Composer) obj2;
                if (composer14.shouldExecute((((Integer) obj3).intValue() & 17) != 16, ((Integer) obj3).intValue() & 1)) {
                    TextKt.Text("SELRITIX SOURCE CODE", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer14, 6, 0, 262142);
                } else {
                    composer14.skipToGroupEnd();
                }
                return unit;
            case 14:
                ((RowScope) obj).getClass();
                Composer composer15 = (Composer) obj2;
                if (composer15.shouldExecute((((Integer) obj3).intValue() & 17) != 16, ((Integer) obj3).intValue() & 1)) {
                    TextKt.Text("GNU GPL v3 LICENSE", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer15, 6, 0, 262142);
                } else {
                    composer15.skipToGroupEnd();
                }
                return unit;
            // Same literal text as the uppercase cancel label, separate from the translated cancel
            // key in cases 2 and 20.
            case 15:
                ((RowScope) obj).getClass();
                Composer composer16 = (Composer) obj2;
                if (composer16.shouldExecute((((Integer) obj3).intValue() & 17) != 16, ((Integer) obj3).intValue() & 1)) {
                    TextKt.Text("CANCEL", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer16, 6, 0, 262142);
                } else {
                    composer16.skipToGroupEnd();
                }
                return unit;
            case 16:
                ((RowScope) obj).getClass();
                Composer composer17 = (Composer) obj2;
                if (composer17.shouldExecute((((Integer) obj3).intValue() & 17) != 16, ((Integer) obj3).intValue() & 1)) {
                    TextKt.Text("BACK TO LAUNCHER", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer17, 6, 0, 262142);
                } else {
                    composer17.skipToGroupEnd();
                }
                return unit;
            case 17:
                ((RowScope) obj).getClass();
                Composer composer18 = (Composer) obj2;
                if (composer18.shouldExecute((((Integer) obj3).intValue() & 17) != 16, ((Integer) obj3).intValue() & 1)) {
                    TextKt.Text("JOIN TELEGRAM", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer18, 6, 0, 262142);
                } else {
                    composer18.skipToGroupEnd();
                }
                return unit;
            // The color comes from CoroutineLauncher.color applied to a literal constant rather
            // than a shared color, and uses the same integer pair as case 9.
            case 18:
                ((RowScope) obj).getClass();
                Composer composer19 = (Composer) obj2;
                if (composer19.shouldExecute((((Integer) obj3).intValue() & 17) != 16, ((Integer) obj3).intValue() & 1)) {
                    long j3 = ColorKt.Color(4287871958L);
                    TextKt.Text("NOT NOW", null, j3, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer19, 390, 0, 262138);
                } else {
                    composer19.skipToGroupEnd();
                }
                return unit;
            // Translated labels resume here; this one uses the backend restart key.
            case 19:
                ((RowScope) obj).getClass();
                Composer composer20 = (Composer) obj2;
                if (composer20.shouldExecute((((Integer) obj3).intValue() & 17) != 16, ((Integer) obj3).intValue() & 1)) {
                    Translations.ensureLoaded();
                    TextKt.Text(Translations.translate("backend.applyRestart"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer20, 0, 0, 262142);
                } else {
                    composer20.skipToGroupEnd();
                }
                return unit;
            // Repeats the cancel key of case 2, so a change to one case does not reach the other.
            case 20:
                ((RowScope) obj).getClass();
                Composer composer21 = (Composer) obj2;
                if (composer21.shouldExecute((((Integer) obj3).intValue() & 17) != 16, ((Integer) obj3).intValue() & 1)) {
                    Translations.ensureLoaded();
                    TextKt.Text(Translations.translate("action.cancel"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer21, 0, 0, 262142);
                } else {
                    composer21.skipToGroupEnd();
                }
                return unit;
            // Reads the palette through composer.consume(ColorLocals.current) and draws the delete
            // label in its dangerColor; case 23 shows the same key in the default color.
            case 21:
                ((RowScope) obj).getClass();
                Composer composer22 = (Composer) obj2;
                if (composer22.shouldExecute((((Integer) obj3).intValue() & 17) != 16, ((Integer) obj3).intValue() & 1)) {
                    Translations.ensureLoaded();
                    String label = Translations.translate("action.delete");
                    Palette palette = composer22.consume(ColorLocals.current);
                    TextKt.Text(label, null, palette.error, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer22, 0, 0, 262138);
                } else {
                    composer22.skipToGroupEnd();
                }
                return unit;
            // Translated restart prompt for texture packs, with the same plain arguments as case
            // 19.
            case 22:
                ((RowScope) obj).getClass();
                Composer composer23 = (Composer) obj2;
                if (composer23.shouldExecute((((Integer) obj3).intValue() & 17) != 16, ((Integer) obj3).intValue() & 1)) {
                    Translations.ensureLoaded();
                    TextKt.Text(Translations.translate("renderer.texturePacks.restartNow"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer23, 0, 0, 262142);
                } else {
                    composer23.skipToGroupEnd();
                }
                return unit;
            case 23:
                ((RowScope) obj).getClass();
                Composer composer24 = (Composer) obj2;
                if (composer24.shouldExecute((((Integer) obj3).intValue() & 17) != 16, ((Integer) obj3).intValue() & 1)) {
                    Translations.ensureLoaded();
                    TextKt.Text(Translations.translate("action.delete"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer24, 0, 0, 262142);
                } else {
                    composer24.skipToGroupEnd();
                }
                return unit;
            // Like case 10 it passes a fifth argument, here FontWeight.Companion.getSemiBold(), but with 1572864 in place of
            // 1572870 because translated cases pass 0 where literals pass 6.
            case 24:
                ((RowScope) obj).getClass();
                Composer composer25 = (Composer) obj2;
                if (composer25.shouldExecute((((Integer) obj3).intValue() & 17) != 16, ((Integer) obj3).intValue() & 1)) {
                    Translations.ensureLoaded();
                    TextKt.Text(Translations.translate("textures.browser.open"), null, 0L, 0L, FontWeight.Companion.getSemiBold(), null, 0L, null, 0L, 0, false, 0, 0, null, composer25, 1572864, 0, 262078);
                } else {
                    composer25.skipToGroupEnd();
                }
                return unit;
            // Last translated label; any id above 25 reaches the default branch.
            case 25:
                ((RowScope) obj).getClass();
                Composer composer26 = (Composer) obj2;
                if (composer26.shouldExecute((((Integer) obj3).intValue() & 17) != 16, ((Integer) obj3).intValue() & 1)) {
                    Translations.ensureLoaded();
                    TextKt.Text(Translations.translate("textures.online.submitDiscord"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer26, 0, 0, 262142);
                } else {
                    composer26.skipToGroupEnd();
                }
                return unit;
            // Expects a ReceiverScope, a String and a List. Each getClass call throws
            // NullPointerException on a null argument, and otherwise nothing happens.
            default:
                Object scope = obj;
                String str = (String) obj2;
                List list = (List) obj3;
                scope.getClass();
                str.getClass();
                list.getClass();
                return unit;
        }
    }
}
