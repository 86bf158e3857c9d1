/*
 * Draws one of two settings row bodies, chosen by kind, as a composable callback that takes a
 * build context and change flags. Kind 0 draws the flag text as a small label, colored by whether
 * the shared state's value equals it. The other kind draws a detail panel from the current game
 * profile, then a back button whose action wraps the state. Both skip their content when the
 * context reports no change.
 */
package unnamed;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsRowContent implements Function3 {
   public final int kind;
   public final String flag;
   public final MutableState state;

   public SettingsRowContent(String flag, MutableState state, int kind) {
      this.kind = kind;
      this.flag = flag;
      this.state = state;
   }

   @Override
   public final Object invoke(Object o, Object o1, Object o2) {
      Unit unit = Unit.INSTANCE;
      MutableState state = this.state;
      switch (this.kind) {
         case 0: {
            Composer context = (Composer) o1;
            int changedFlags = (Integer) o2;
            // When changed returns false, skipToGroupEnd skips the whole body and the earlier
            // output stays.
            if (context.shouldExecute((changedFlags & 17) != 16, changedFlags & 1)) {
               String value = (String) state.getValue();
               String label = this.flag;
               // the selected entry is drawn in its own color
               TextKt.Text(label, null, Intrinsics.areEqual(value, label) ? ColorKt.Color(4285849599L) : ColorKt.Color(4287871958L),
                     TextUnitKt.getSp(11), FontWeight.Companion.getSemiBold(), null, 0L, null, 0L, 0, false, 0, 0, null, context, 1597440, 0, 262058);
            } else {
               context.skipToGroupEnd();
            }

            return unit;
         }
         default: {
            Composer context = (Composer) o1;
            int changedFlags = (Integer) o2;
            if (context.shouldExecute((changedFlags & 17) != 16, changedFlags & 1)) {
               GameProfile profile = (GameProfile) AppStartup.currentProfile.getValue();
               // Only the exact string "MEMORY CARDS" selects the memory card panel; any other
               // flag shows the HD Overhaul panel.
               boolean memoryCards = this.flag.equals("MEMORY CARDS");
               String disabled = "Disabled";
               if (memoryCards) {
                  // Each branch opens its own group key, so the two panels are tracked apart, and
                  // each enter is closed by a leave before the shared button is drawn.
                  context.startReplaceableGroup(597115491);
                  GameProfile.MemoryCardSettings cards = profile.memoryCards;
                  // A slot shows its name only when it is enabled, otherwise "Disabled".
                  String slot1 = "Memory card slot 1: ".concat(cards.slot1Enabled ? cards.slot1Name : "Disabled");
                  long textColor = PauseMenuKt.textColor;
                  TextKt.Text(slot1, null, textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, context, 384, 0, 262138);
                  GameProfile.MemoryCardSettings currentCards = profile.memoryCards;
                  TextKt.Text("Memory card slot 2: ".concat(currentCards.slot2Enabled ? currentCards.slot2Name : disabled), null, textColor,
                        0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, context, 384, 0, 262138);
                  TextKt.Text("Use the game's memory card system to save progress. Card backups and management require exiting gameplay.",
                        null, PauseMenuKt.subtitleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, context, 384, 0, 262138);
                  context.endReplaceableGroup();
               } else {
                  context.startReplaceableGroup(598018087);
                  TextKt.Text("HD Overhaul: ".concat(profile.graphics.hdOverhaul ? "Enabled" : disabled), null,
                        PauseMenuKt.textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, context, 384, 0, 262138);
                  TextKt.Text("Japanese voices and built-in patch changes require a fresh boot. Existing save states are retained.",
                        null, PauseMenuKt.subtitleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, context, 384, 0, 262138);
                  context.endReplaceableGroup();
               }

               // The action is built on the first pass, while the remembered slot still holds the
               // EMPTY sentinel, and reused on later passes so the button keeps the same action
               // object.
               Object action = context.rememberedValue();
               if (action == Composer.Companion.getEmpty()) {
                  action = new HolderAction(state, 24);
                  context.updateRememberedValue(action);
               }

               PauseMenuKt.MenuButton("BACK TO PAUSE MENU", null, false, true, (Function0) action, context, 27654, 6);
            } else {
               context.skipToGroupEnd();
            }

            return unit;
         }
      }
   }
}
