/*
 * Draws one of two settings row bodies, chosen by kind, as a composable callback that takes a
 * build context and change flags. Kind 0 draws the flag text as a small label, colored by whether
 * the shared state's value equals it. The other kind draws a detail panel from the current game
 * profile, then a back button whose action wraps the state. Both skip their content when the
 * context reports no change.
 */
package unnamed;

public final class SettingsRowContent implements TriFunction {
   public final int kind;
   public final String flag;
   public final LazyHolder state;

   public SettingsRowContent(String flag, LazyHolder state, int kind) {
      this.kind = kind;
      this.flag = flag;
      this.state = state;
   }

   @Override
   public final Object invoke(Object o, Object o1, Object o2) {
      UnitValue unit = UnitValue.INSTANCE;
      LazyHolder state = this.state;
      switch (this.kind) {
         case 0: {
            BuildContext context = (BuildContext) o1;
            int changedFlags = (Integer) o2;
            // When changed returns false, skipToGroupEnd skips the whole body and the earlier
            // output stays.
            if (context.changed(changedFlags & 1, (changedFlags & 17) != 16)) {
               String value = (String) state.getValue();
               String label = this.flag;
               // the selected entry is drawn in its own color
               FontUtils.Text(label, null, Checks.areEqual(value, label) ? Colors.fromArgb(4285849599L) : Colors.fromArgb(4287871958L),
                     TextUnits.sp(11), FontWeights.emphasis, null, 0L, null, 0L, 0, false, 0, 0, null, context, 1597440, 0, 262058);
            } else {
               context.skipToGroupEnd();
            }

            return unit;
         }
         default: {
            BuildContext context = (BuildContext) o1;
            int changedFlags = (Integer) o2;
            if (context.changed(changedFlags & 1, (changedFlags & 17) != 16)) {
               GameProfile profile = (GameProfile) SettingsState.current.getValue();
               // Only the exact string "MEMORY CARDS" selects the memory card panel; any other
               // flag shows the HD Overhaul panel.
               boolean memoryCards = this.flag.equals("MEMORY CARDS");
               String disabled = "Disabled";
               if (memoryCards) {
                  // Each branch opens its own group key, so the two panels are tracked apart, and
                  // each enter is closed by a leave before the shared button is drawn.
                  context.enter(597115491);
                  MemoryCardConfig cards = profile.memoryCards;
                  // A slot shows its name only when it is enabled, otherwise "Disabled".
                  String slot1 = "Memory card slot 1: ".concat(cards.slot1Enabled ? cards.slot1Name : "Disabled");
                  long textColor = PauseMenuComposables.primaryTextColor;
                  FontUtils.Text(slot1, null, textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, context, 384, 0, 262138);
                  MemoryCardConfig currentCards = profile.memoryCards;
                  FontUtils.Text("Memory card slot 2: ".concat(currentCards.slot2Enabled ? currentCards.slot2Name : disabled), null, textColor,
                        0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, context, 384, 0, 262138);
                  FontUtils.Text("Use the game's memory card system to save progress. Card backups and management require exiting gameplay.",
                        null, PauseMenuComposables.secondaryTextColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, context, 384, 0, 262138);
                  context.leave(false);
               } else {
                  context.enter(598018087);
                  FontUtils.Text("HD Overhaul: ".concat(profile.graphics.hdOverhaul ? "Enabled" : disabled), null,
                        PauseMenuComposables.primaryTextColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, context, 384, 0, 262138);
                  FontUtils.Text("Japanese voices and built-in patch changes require a fresh boot. Existing save states are retained.",
                        null, PauseMenuComposables.secondaryTextColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, context, 384, 0, 262138);
                  context.leave(false);
               }

               // The action is built on the first pass, while the remembered slot still holds the
               // EMPTY sentinel, and reused on later passes so the button keeps the same action
               // object.
               Object action = context.rememberedValue();
               if (action == ComposerSentinels.EMPTY) {
                  action = new ActionWrapper(state, 24);
                  context.updateRememberedValue(action);
               }

               PauseMenuComposables.menuButton("BACK TO PAUSE MENU", null, false, true, (Action) action, context, 27654, 6);
            } else {
               context.skipToGroupEnd();
            }

            return unit;
         }
      }
   }
}
