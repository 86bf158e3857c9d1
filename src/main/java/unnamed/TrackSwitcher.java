/*
 * Moves the shared current-track cursor one step backward or forward through a play order held in
 * TrackState, wrapping around at either end. The order list is built from the track count and the
 * current index the first time it is needed, and the cursor only changes while playback is
 * STOPPED.
 */
package unnamed;

import java.util.List;

public abstract class TrackSwitcher {
   public static final StateHolder playbackState;
   public static final String[] trackModes;

   /**
    * A negative direction steps back and zero or a positive direction steps forward; an empty
    * track list does nothing at all.
    */
   public static void switchTrack(int direction) {
      StateHolder tracks = TrackState.tracks;
      if (!((List) tracks.getValue()).isEmpty()) {
         PlaybackState stopped = PlaybackState.STOPPED;
         if (direction < 0) {
            StateHolder playback = TrackState.playback;
            IntCursor current = TrackState.currentIndex;
            int size = ((List) tracks.getValue()).size();
            if (size != 0) {
               if (TrackState.order.isEmpty()) {
                  TrackState.order = TrackState.buildOrder(size, current.getIntValue());
               }

               // When getOrNull yields null, the step wraps around: with order [2, 0, 1] and
               // current 2 at position 0, position -1 gives null, so the last entry, 1, becomes
               // the target.
               int position = TrackState.order.indexOf(current.getIntValue()) - 1;
               Integer previous = (Integer) ListOps.getOrNull(position, TrackState.order);
               int index;
               if (previous != null) {
                  index = previous.intValue();
               } else {
                  index = ((Number) ListOps.last(TrackState.order)).intValue();
               }

               // The target index is stored only while playback is stopped; otherwise it is
               // computed and dropped.
               if (playback.getValue() == stopped) {
                  current.setIntValue(index);
               }
            }
         } else {
            IntCursor current = TrackState.currentIndex;
            int size = ((List) tracks.getValue()).size();
            if (size != 0) {
               if (TrackState.order.isEmpty()) {
                  TrackState.order = TrackState.buildOrder(size, current.getIntValue());
               }

               // Forward wrap: with order [2, 0, 1] and current 1 at position 2, position 3 gives
               // null, so the first entry, 2, becomes the target.
               int position = TrackState.order.indexOf(current.getIntValue()) + 1;
               Integer next = (Integer) ListOps.getOrNull(position, TrackState.order);
               int index;
               if (next != null) {
                  index = next.intValue();
               } else {
                  index = ((Number) ListOps.first(TrackState.order)).intValue();
               }

               if (TrackState.playback.getValue() == stopped) {
                  current.setIntValue(index);
               }
            }
         }

         int trackIndex = TrackIndex.index;
         TrackState.currentIndex.getIntValue();
      }
   }

   static {
      playbackState = StateFactory.createState(EmptyLists.INSTANCE);
      // Three string keys for the track modes, in the order off, one track, all tracks.
      trackModes = new String[]{"common.off", "ps2.cd.oneTrack", "ps2.cd.allTracks"};
   }
}
