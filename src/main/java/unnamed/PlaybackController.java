/*
 * Playback controller that forwards work to coroutines. handle runs a step-driven block inside the
 * controller's Flow and reports suspension to its caller. Time and metadata changes launch update
 * coroutines only while the base controller is active and the relevant sink has been set to
 * something other than its unset sentinel. started and buffering are plain mutable flags, and
 * isStarted reads the first.
 */
package unnamed;

public final class PlaybackController extends BaseController {
   public PlayerHandle player;
   public Flow flow;
   public boolean started;
   public boolean buffering;
   public Sink stateSink;
   public Sink positionSink;

   public PlaybackController(Transformer transformer, boolean enabled, PlaybackOptions options, PlayerHandle player) {
      super(transformer, enabled, options, player);
   }

   @Override
   public final Object handle(Step step, Step continuation) {
      Flow flow = this.flow;
      SwitchedBlock task = new SwitchedBlock(step, this, null, 9);
      // flow must be assigned before handle is called; getClass raises NullPointerException here
      // if it is still null.
      flow.getClass();
      Object outcome = Coroutines.runInContext(new StepBlock(flow, task, null, 1), continuation);
      Object suspended = Suspension.COROUTINE_SUSPENDED;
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
      if (super.active && !EqualityKt.areEqual(this.positionSink, Sentinels.POSITION_UNSET)) {
         CoroutineLauncher.launch(this.scope(), null, new PositionUpdate(this, time, null), 1);
      }

   }

   @Override
   public final void onMetadataChanged(Metadata metadata) {
      // Same guard for metadata, using the state sink and its own sentinel.
      if (super.active && !EqualityKt.areEqual(this.stateSink, Sentinels.STATE_UNSET)) {
         CoroutineLauncher.launch(this.scope(), null, new SwitchedBlock(this, metadata, null, 10), 1);
      }

   }

   @Override
   public final boolean isStarted() {
      return this.started;
   }
}
