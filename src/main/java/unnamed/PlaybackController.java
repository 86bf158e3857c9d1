/*
 * Playback controller that forwards work to coroutines. handle runs a step-driven block inside the
 * controller's Flow and reports suspension to its caller. Time and metadata changes launch update
 * coroutines only while the base controller is active and the relevant sink has been set to
 * something other than its unset sentinel. started and buffering are plain mutable flags, and
 * isStarted reads the first.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

public final class PlaybackController extends BaseController {
   public PlayerHandle player;
   public PlaybackFlow flow;
   public boolean started;
   public boolean buffering;
   public Sink stateSink;
   public Sink positionSink;

   public PlaybackController(Transformer transformer, boolean enabled, PlaybackOptions options, PlayerHandle player) {
      super(transformer, enabled, options, player);
   }

   @Override
   public final Object handle(Function2 step, Continuation continuation) {
      PlaybackFlow flow = this.flow;
      SwitchedBlock task = new SwitchedBlock(step, this, null, 9);
      // flow must be assigned before handle is called; getClass raises NullPointerException here
      // if it is still null.
      flow.getClass();
      Object outcome = CoroutineScopeKt.coroutineScope(new StepBlock(flow, task, null, 1), continuation);
      Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
      Object state = outcome;
      // Any result other than the suspension marker is replaced by Unit, so callers see either
      // COROUTINE_SUSPENDED or Unit.
      if (outcome != suspended) {
         state = Unit.INSTANCE;
      }

      if (state == suspended) {
         return state;
      } else {
         Object unit = Unit.INSTANCE;
         return unit;
      }
   }

   @Override
   public final void onTimeChanged(long time) {
      // The sentinel check skips launching while the position sink is still unset; each accepted
      // call starts its own coroutine with the given time.
      if (super.active && !Intrinsics.areEqual(this.positionSink, Sentinels.POSITION_UNSET)) {
         BuildersKt.launch(this.scope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, new PositionUpdate(this, time, null));
      }

   }

   @Override
   public final void onMetadataChanged(TrackDescriptor metadata) {
      // Same guard for metadata, using the state sink and its own sentinel.
      if (super.active && !Intrinsics.areEqual(this.stateSink, Sentinels.STATE_UNSET)) {
         BuildersKt.launch(this.scope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, new SwitchedBlock(this, metadata, null, 10));
      }

   }

   @Override
   public final boolean isStarted() {
      return this.started;
   }
}
