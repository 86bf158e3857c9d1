/*
 * Implements a Transformer whose behavior depends on the kind value fixed at construction, so each
 * kind is a separate one-argument function. Some kinds format Integers into setting labels. Some
 * apply a UI setting to observable state and then persist it to preferences. Others pick a phone
 * or TV layout, detach the emulator surface from its parent, sleep while releasing a shared
 * semaphore, or search the view tree for a tagged owner. Each kind casts the input to the type it
 * expects, so a wrong type raises ClassCastException. Setter kinds return Unit.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.io.File;
import java.util.concurrent.Semaphore;

import androidx.compose.runtime.CompositionLocalAccessorScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.DisposableHandle;

import org.persona3fes.player.R;

public final class SwitchedFunction implements Transformer {
   /**
    * Selects the branch of transform; any value outside 0 to 28 falls to the default branch.
    */
   public final int kind;

   public SwitchedFunction(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object transform(Object input) {
      // Every branch runs inside this try, so any Throwable, checked or not, reaches sneakyThrow
      // and is rethrown as the same object.
      try {
         int kind = this.kind;
         ViewGroup group = null;
         Object result = null;
         boolean flag = false;
         Unit unit = Unit.INSTANCE;
         switch (kind) {
            case 0:
               // The cast only checks the type; the input object itself is returned.
               return (SettingOption) input;
            case 1:
               // Kinds 1 to 5, 17, 19, 24 and 26 pass an Integer and a unit suffix to
               // SizeF.withSuffix; a non-Integer input throws ClassCastException.
               return SizeF.withSuffix((Integer) input, " ms");
            case 2:
               return SizeF.withSuffix((Integer) input, " ms");
            case 3:
               return SizeF.withSuffix((Integer) input, "%");
            case 4:
               return SizeF.withSuffix((Integer) input, "%");
            case 5:
               return SizeF.withSuffix((Integer) input, " dB");
            case 6:
               // Ignores its input and builds a new IntOption with 2 on every call.
               return SnapshotIntStateKt.mutableIntStateOf(2);
            case 7: {
               File file = (File) input;
               // The boolean is boxed on return; it is false for directories and for paths that do
               // not exist.
               return file.isFile();
            }
            case 8: {
               return unit;
            }
            case 9:
               ((DisposableHandle) input).dispose();
               return unit;
            case 10: {
               CompositionLocalAccessorScope scope = (CompositionLocalAccessorScope) input;
               ProvidableCompositionLocal contextKey = AndroidCompositionLocals_androidKt.getLocalContext();
               Object layout;
               // leanback devices (TV) get their own layout
               if (!((Context) scope.getCurrentValue(contextKey)).getPackageManager().hasSystemFeature("android.software.leanback")) {
                  DeviceLayout.PHONE.getClass();
                  layout = DeviceLayout.PHONE;
               } else {
                  layout = DeviceLayout.TV;
               }
               return layout;
            }
            case 11: {
               // The calling thread must already hold a permit of ThreadGate.semaphore.
               // Reacquiring in finally restores that permit even when sleep is interrupted, and
               // the InterruptedException then propagates through sneakyThrow.
               long delayMillis = (Long) input;
               Semaphore semaphore = ThreadGate.semaphore;
               // give up the permit while sleeping so other threads can proceed
               semaphore.release();
               try {
                  Thread.sleep(delayMillis);
               } finally {
                  semaphore.acquireUninterruptibly();
               }
               return unit;
            }
            case 12:
               // Kinds 12 and 15 differ only in the mode passed to NodeOps.setMode: 0 here and 1
               // below.
               ((ModalNode) input).setMode(0);
               return unit;
            case 13:
               // Kinds 13 and 14 ignore their input and always throw ClassCastException.
               throw new ClassCastException();
            case 14:
               throw new ClassCastException();
            case 15:
               ((ModalNode) input).setMode(1);
               return unit;
            case 16: {
               Boolean show = (Boolean) input;
               boolean showValue = show;
               // The observable value is updated first, then the same boolean is saved; apply()
               // updates the in-memory preferences at once and writes to disk in the background.
               UiPlacement.showGridNames.setValue(show);
               EmulatorApplication.Companion.getClass();
               AppHelper.prefs().edit().putBoolean("library.showGridNames", showValue).apply();
               return unit;
            }
            case 17:
               return SizeF.withSuffix((Integer) input, "%");
            case 18: {
               int percent = (Integer) input;
               MutableState borderState = UiScale.border;
               // Percent is divided by 100 and passed to MathUtil.clamp with bounds 0.75 and 2.5.
               // For example, 150 gives 1.5, which is within the bounds, and 50 gives 0.5, which
               // is below the lower bound.
               float scale = RangesKt.coerceIn(percent / 100.0F, 0.75F, 2.5F);
               UiScale.cover.setValue(scale);
               EmulatorApplication.Companion.getClass();
               AppHelper.prefs().edit().putFloat("ui.coverScale", scale).apply();
               return unit;
            }
            case 19:
               return SizeF.withSuffix((Integer) input, "%");
            case 20: {
               int choice = (Integer) input;
               // Only choice 1 puts the toolbar at the bottom; 0 or any other value stores false.
               if (choice == 1) {
                  flag = true;
               }
               UiPlacement.toolbarAtBottom.setValue(flag);
               AppHelper.prefs().edit().putBoolean("ui.toolbarBottom", flag).apply();
               return unit;
            }
            case 21: {
               EmulatorApplication.Companion.getClass();
               Object surface = EmulatorApplication.surface.getValue();
               // This cast fails if the surface value is not a View, and the return cast fails if
               // it is not a PlayerSurface.
               View view = (View) surface;
               // detach the surface from its current parent before handing it out
               ViewParent parent = view.getParent();
               if (parent instanceof ViewGroup) {
                  group = (ViewGroup) parent;
                  result = group;
               }
               // Android allows a View only one parent, so removing it lets the caller attach it
               // to a new one; a parent that is not a ViewGroup is left in place.
               if (result != null) {
                  group.removeView(view);
               }
               return (android.view.SurfaceView) view;
            }
            case 22: {
               MutableState state = EmulatorApplication.eState;
               // The menu toggles only while the emulator is neither RUNNING nor PAUSED; in those
               // two states the call does nothing.
               if (state.getValue() != EmulatorRunState.RUNNING && state.getValue() != EmulatorRunState.PAUSED) {
                  MutableState visible = MenuState.visible;
                  visible.setValue(!(Boolean) visible.getValue());
               }
               return unit;
            }
            case 23: {
               int choice = (Integer) input;
               // The mapping is the reverse of kind 20: choice 0 means left, and any other value
               // means right.
               if (choice == 0) {
                  flag = true;
               }
               UiPlacement.quickMenuOnLeft.setValue(flag);
               // A failure to persist is swallowed, so the in-memory value set above still stands.
               try {
                  EmulatorApplication.Companion.getClass();
                  AppHelper.prefs().edit().putBoolean("ui.quickMenuLeft", flag).apply();
               } catch (Throwable ignored) {}
               return unit;
            }
            case 24:
               return SizeF.withSuffix((Integer) input, "%");
            case 25: {
               int percent = (Integer) input;
               MutableState borderState = UiScale.border;
               // Example: 100 gives 1.0, and 110 gives 1.1, which is above the upper bound 1.04.
               // The result is stored on UiScale.border and under ui.borderScale.
               float scale = RangesKt.coerceIn(percent / 100.0F, 0.8F, 1.04F);
               UiScale.border.setValue(scale);
               EmulatorApplication.Companion.getClass();
               AppHelper.prefs().edit().putFloat("ui.borderScale", scale).apply();
               return unit;
            }
            case 26:
               return SizeF.withSuffix((Integer) input, "%");
            case 27: {
               int percent = (Integer) input;
               MutableState borderState = UiScale.border;
               // Same steps for the font scale, with bounds 0.8 and 1.3, written to UiScale.font
               // and to ui.fontScale.
               float scale = RangesKt.coerceIn(percent / 100.0F, 0.8F, 1.3F);
               UiScale.font.setValue(scale);
               EmulatorApplication.Companion.getClass();
               AppHelper.prefs().edit().putFloat("ui.fontScale", scale).apply();
               return unit;
            }
            case 28: {
               CompositionLocalAccessorScope scope = (CompositionLocalAccessorScope) input;
               ProvidableCompositionLocal ownerKey = AndroidCompositionLocals_androidKt.getLocalView();
               View current = (View) scope.getCurrentValue(ownerKey);
               // walk up the view tree to the first view tagged with a view model store owner
               while (current != null) {
                  Object tag = current.getTag(R.id.view_tree_view_model_store_owner);
                  if (tag != null) {
                     result = tag;
                     break;
                  }
                  ViewParent parent = current.getParent();
                  if (parent instanceof View) {
                     current = (View) parent;
                     continue;
                  }
                  current = null;
               }
               // Null when the owner view is null or when no ancestor carries the tag.
               return result;
            }
            default: {
               // Any kind not listed above, including negative values, unwraps a ValueBox and
               // returns its content.
               Ref.ObjectRef box = (Ref.ObjectRef) input;
               return box.element;
            }
         }
      } catch (Throwable thrown) {
         // sneakyThrow never returns; the throw keyword only ends this branch for the language's
         // reachability rules.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Erasure makes the cast to T do nothing at run time, so a checked exception leaves transform
    * without being declared or wrapped.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
