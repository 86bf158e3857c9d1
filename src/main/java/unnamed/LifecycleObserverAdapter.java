/*
 * One lifecycle listener class whose kind chooses among three behaviours on the untyped target and
 * extra. Kind 0 hands the activity's back-invoked dispatcher to a callback holder on ON_CREATE.
 * Kind 1 runs the ValueSupplier held in a LazyHolder when the event matches a stored event. Any
 * other kind unregisters a target on ON_DESTROY.
 */
package unnamed;

import android.app.Activity;
import android.window.OnBackInvokedDispatcher;

import androidx.activity.OnBackPressedDispatcher;
import androidx.compose.runtime.MutableState;
import androidx.core.view.MenuHostHelper;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class LifecycleObserverAdapter implements LifecycleEventObserver {
   public final int kind;
   public final Object target;
   public final Object extra;

   public LifecycleObserverAdapter(int kind, Object target, Object extra) {
      this.kind = kind;
      this.target = target;
      this.extra = extra;
   }

   @Override
   public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
      int kind = this.kind;
      Object extra = this.extra;
      Object target = this.target;
      if (kind != 0) {
         if (kind != 1) {
            // target and extra must have the types this kind expects, or these casts throw
            // ClassCastException when an event arrives.
            MenuHostHelper registry = (MenuHostHelper) target;
            MenuProvider lifecycleTarget = (MenuProvider) extra;
            if (event == Lifecycle.Event.ON_DESTROY) {
               registry.removeMenuProvider(lifecycleTarget);
            }

         } else {
            Lifecycle.Event expected = (Lifecycle.Event) target;
            MutableState holder = (MutableState) extra;
            // The holder's value is read only when the event matches, and it is launched on every
            // matching event, not just the first.
            if (event == expected) {
               ((Function0) holder.getValue()).invoke();
            }

         }
      } else {
         OnBackPressedDispatcher callbacks = (OnBackPressedDispatcher) target;
         Activity activity = (Activity) extra;
         if (event == Lifecycle.Event.ON_CREATE) {
            // OnBackInvokedDispatcher is a platform type that only exists from Android 13 onward.
            OnBackInvokedDispatcher dispatcher = activity.getOnBackInvokedDispatcher();
            callbacks.setOnBackInvokedDispatcher(dispatcher);
         }

      }
   }
}
