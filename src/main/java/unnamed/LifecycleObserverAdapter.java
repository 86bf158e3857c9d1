/*
 * One lifecycle listener class whose kind chooses among three behaviours on the untyped target and
 * extra. Kind 0 hands the activity's back-invoked dispatcher to a callback holder on ON_CREATE.
 * Kind 1 runs the ValueSupplier held in a LazyHolder when the event matches a stored event. Any
 * other kind unregisters a target on ON_DESTROY.
 */
package unnamed;

import android.window.OnBackInvokedDispatcher;

public final class LifecycleObserverAdapter implements LifecycleEventListener {
   public final int kind;
   public final Object target;
   public final Object extra;

   public LifecycleObserverAdapter(int kind, Object target, Object extra) {
      this.kind = kind;
      this.target = target;
      this.extra = extra;
   }

   @Override
   public final void onStateChanged(LifecycleSource source, LifecycleEvent event) {
      int kind = this.kind;
      Object extra = this.extra;
      Object target = this.target;
      if (kind != 0) {
         if (kind != 1) {
            // target and extra must have the types this kind expects, or these casts throw
            // ClassCastException when an event arrives.
            TargetRegistry registry = (TargetRegistry) target;
            LifecycleTarget lifecycleTarget = (LifecycleTarget) extra;
            if (event == LifecycleEvent.ON_DESTROY) {
               registry.unregister(lifecycleTarget);
            }

         } else {
            LifecycleEvent expected = (LifecycleEvent) target;
            LazyHolder holder = (LazyHolder) extra;
            // The holder's value is read only when the event matches, and it is launched on every
            // matching event, not just the first.
            if (event == expected) {
               ((ValueSupplier) holder.getValue()).launch();
            }

         }
      } else {
         BackCallbackHolder callbacks = (BackCallbackHolder) target;
         HostActivity activity = (HostActivity) extra;
         if (event == LifecycleEvent.ON_CREATE) {
            // OnBackInvokedDispatcher is a platform type that only exists from Android 13 onward.
            OnBackInvokedDispatcher dispatcher = activity.getOnBackInvokedDispatcher();
            callbacks.setInvokedDispatcher(dispatcher);
         }

      }
   }
}
