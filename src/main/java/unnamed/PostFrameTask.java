/*
 * Runs on whichever thread executes it: it releases the stored timestamp through
 * Ps2FFmpeg.release, then posts a DispatchRunnable for the listener to Ps2FFmpeg.mainHandler.
 */
package unnamed;

import com.selritix.ui.ps2.Ps2FFmpeg;

public final class PostFrameTask implements Runnable {
   public final long timestamp;
   public final FrameListener listener;

   public PostFrameTask(long timestamp, FrameListener listener) {
      this.timestamp = timestamp;
      this.listener = listener;
   }

   @Override
   public final void run() {
      Ps2FFmpeg.release(this.timestamp);
      Ps2FFmpeg.mainHandler.post(new DispatchRunnable(15, this.listener));
   }
}
