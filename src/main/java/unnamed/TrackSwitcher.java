/*
 * Moves the shared current-track cursor one step backward or forward through a play order held in
 * TrackState, wrapping around at either end. The order list is built from the track count and the
 * current index the first time it is needed, and the cursor only changes while playback is
 * STOPPED.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class TrackSwitcher {
   public static final MutableState playbackState;
   public static final String[] trackModes;

   /**
    * A negative direction steps back and zero or a positive direction steps forward; an empty
    * track list does nothing at all.
    */
   public static void switchTrack(int direction) {
      MutableState tracks = TrackState.tracks;
      if (!((List) tracks.getValue()).isEmpty()) {
         PlaybackState stopped = PlaybackState.STOPPED;
         if (direction < 0) {
            MutableState playback = TrackState.playback;
            MutableIntState current = TrackState.currentIndex;
            int size = ((List) tracks.getValue()).size();
            if (size != 0) {
               if (TrackState.order.isEmpty()) {
                  TrackState.order = TrackState.buildOrder(size, current.getIntValue());
               }

               // When getOrNull yields null, the step wraps around: with order [2, 0, 1] and
               // current 2 at position 0, position -1 gives null, so the last entry, 1, becomes
               // the target.
               int position = TrackState.order.indexOf(current.getIntValue()) - 1;
               Integer previous = (Integer) CollectionsKt.getOrNull(TrackState.order, position);
               int index;
               if (previous != null) {
                  index = previous.intValue();
               } else {
                  index = ((Number) CollectionsKt.last(TrackState.order)).intValue();
               }

               // The target index is stored only while playback is stopped; otherwise it is
               // computed and dropped.
               if (playback.getValue() == stopped) {
                  current.setIntValue(index);
               }
            }
         } else {
            MutableIntState current = TrackState.currentIndex;
            int size = ((List) tracks.getValue()).size();
            if (size != 0) {
               if (TrackState.order.isEmpty()) {
                  TrackState.order = TrackState.buildOrder(size, current.getIntValue());
               }

               // Forward wrap: with order [2, 0, 1] and current 1 at position 2, position 3 gives
               // null, so the first entry, 2, becomes the target.
               int position = TrackState.order.indexOf(current.getIntValue()) + 1;
               Integer next = (Integer) CollectionsKt.getOrNull(TrackState.order, position);
               int index;
               if (next != null) {
                  index = next.intValue();
               } else {
                  index = ((Number) CollectionsKt.first(TrackState.order)).intValue();
               }

               if (TrackState.playback.getValue() == stopped) {
                  current.setIntValue(index);
               }
            }
         }

         int trackIndex = TrackState.currentIndex.getIntValue();
         TrackState.currentIndex.getIntValue();
      }
   }

   static {
      playbackState = SnapshotStateKt.mutableStateOf(CollectionsKt.emptyList(), SnapshotStateKt.structuralEqualityPolicy());
      // Three string keys for the track modes, in the order off, one track, all tracks.
      trackModes = new String[]{"common.off", "ps2.cd.oneTrack", "ps2.cd.allTracks"};
   }
}
