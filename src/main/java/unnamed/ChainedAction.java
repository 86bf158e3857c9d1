package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Wraps an Action so that ActionHooks.beforeRun is always called with the stored flag, config,
 * count and tag before the inner action runs. Both branches of the mode switch do the same thing,
 * so mode does not change behavior. run always returns Unit, whatever the inner action returns.
 */
public final class ChainedAction implements Function0 {
   public final int mode;
   public final boolean flag;
   public final ActionConfig config;
   public final int count;
   public final String tag;
   public final Function0 inner;

   public ChainedAction(boolean flag, ActionConfig config, int count, String tag, Function0 inner, int mode) {
      this.mode = mode;
      this.flag = flag;
      this.config = config;
      this.count = count;
      this.tag = tag;
      this.inner = inner;
   }

   @Override
   public final Object invoke() {
      int mode = this.mode;
      Unit unit = Unit.INSTANCE;
      Function0 inner = this.inner;
      String tag = this.tag;
      int count = this.count;
      ActionConfig config = this.config;
      boolean flag = this.flag;
      switch (mode) {
         case 0: {
            ActionHooks.beforeRun(flag, config, count, tag);
            // The inner action's result is discarded; if beforeRun throws, the inner action never
            // runs.
            inner.invoke();
            return unit;
         }
         default: {
            ActionHooks.beforeRun(flag, config, count, tag);
            inner.invoke();
            return unit;
         }
      }
   }
}
