/*
 * Registers this node in its source channel's registry while it is attached and unregisters it on
 * detach.
 */
package unnamed;

import androidx.compose.foundation.relocation.BringIntoViewRequesterImpl;
import androidx.compose.ui.Modifier.Node;

public final class ChannelSubscriber extends Node {
   public BringIntoViewRequesterImpl source;

   @Override
   public final boolean getShouldAutoInvalidate() {
      return false;
   }

   @Override
   public final void onAttach() {
      BringIntoViewRequesterImpl channel = this.source;
      if (channel != null) {
         // Removing first keeps a repeated attach from adding this node a second time.
         channel.modifiers.remove(this);
      }

      if (channel != null) {
         channel.modifiers.add(this);
      }

      this.source = channel;
   }

   @Override
   public final void onDetach() {
      BringIntoViewRequesterImpl channel = this.source;
      if (channel != null) {
         channel.modifiers.remove(this);
      }
   }
}
