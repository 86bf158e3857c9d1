/*
 * Registers this node in its source channel's registry while it is attached and unregisters it on
 * detach.
 */
package unnamed;

public final class ChannelSubscriber extends ModifierNode {
   public Channel source;

   @Override
   public final boolean shouldAutoInvalidate() {
      return false;
   }

   @Override
   public final void onAttach() {
      Channel channel = this.source;
      if (channel != null) {
         // Removing first keeps a repeated attach from adding this node a second time.
         channel.registry.remove(this);
      }

      if (channel != null) {
         channel.registry.add(this);
      }

      this.source = channel;
   }

   @Override
   public final void onDetach() {
      Channel channel = this.source;
      if (channel != null) {
         channel.registry.remove(this);
      }
   }
}
