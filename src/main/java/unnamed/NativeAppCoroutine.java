/*
 * Holds seven small coroutine bodies, chosen by kind, that query or drive the native emulator
 * side. They record the custom driver status in the session store, focus the emulator surface,
 * read the game CRC, check which of slots 0 to 9 have an existing game file, test a session event
 * or start command, and release pad input. invoke builds a fresh instance of the same kind through
 * create, stores the argument in input, and runs invokeSuspend at once with unit; no body
 * suspends. Native failures are caught and turned into fallback values instead of being thrown.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import androidx.compose.runtime.MutableState;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import kr.co.iefriends.pcsx2.NativeApp;

public final class NativeAppCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * The argument passed to create; only kinds 4 and 5 read it.
    */
   public Object input;
   public final int kind;

   public NativeAppCoroutine(int arity, Continuation continuation, int kind) {
      super(arity, continuation);
      this.kind = kind;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      NativeAppCoroutine coroutine;
      switch (this.kind) {
         case 0:
            // Each kind builds a new instance with arity 2, so the instance receiving the call
            // acts only as a template and keeps its own input.
            coroutine = new NativeAppCoroutine(2, continuation, 0);
            coroutine.input = value;
            return coroutine;
         case 1:
            coroutine = new NativeAppCoroutine(2, continuation, 1);
            coroutine.input = value;
            return coroutine;
         case 2:
            coroutine = new NativeAppCoroutine(2, continuation, 2);
            coroutine.input = value;
            return coroutine;
         case 3:
            coroutine = new NativeAppCoroutine(2, continuation, 3);
            coroutine.input = value;
            return coroutine;
         case 4:
            coroutine = new NativeAppCoroutine(2, continuation, 4);
            coroutine.input = value;
            return coroutine;
         case 5:
            coroutine = new NativeAppCoroutine(2, continuation, 5);
            coroutine.input = value;
            return coroutine;
         default:
            coroutine = new NativeAppCoroutine(2, continuation, 6);
            coroutine.input = value;
            return coroutine;
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      switch (this.kind) {
         case 0: {
            // A failed earlier result is rethrown before any work is done.
            ResultKt.throwOnFailure(result);
            Object customDriverStatus;
            try {
               customDriverStatus = NativeApp.getCustomDriverStatus();
            } catch (Throwable e) {
               // A native error is wrapped here and later becomes an empty status instead of
               // propagating.
               customDriverStatus = ResultKt.createFailure(e);
            }

            String status = (String) (customDriverStatus instanceof Result.Failure ? null : customDriverStatus);
            if (status == null) {
               status = "";
            }

            SessionStore store = SessionStore.INSTANCE;
            Context app = EmulatorApplication.application;
            if (app == null) {
               // The application context must already be set; otherwise throwUninitialized is
               // called for "app".
               Intrinsics.throwUninitializedPropertyAccessException("app");
               throw null;
            }

            int myPid = android.os.Process.myPid();
            // Loading and saving under the store's lock keeps another writer from slipping in
            // between the read and the write.
            synchronized (store) {
               SessionInfo info = store.load(app);
               // only fill in the driver status once for the current process
               if (info != null && (info.pid == myPid && info.driverStatus.length() <= 0 && !StringsKt.isBlank(status))) {
                  store.save(app, SessionInfo.copy(info, false, status, 511));
               }
            }

            return Unit.INSTANCE;
         }
         case 1: {
            ResultKt.throwOnFailure(result);
            // Focus is taken only while the emulator is running and neither the overlay nor a
            // dialog is shown.
            if (EmulatorApplication.eState.getValue() == EmulatorRunState.RUNNING && !(Boolean) UiFlags.overlayShown.getValue()
                  && !(Boolean) UiFlags.dialogShown.getValue()) {
               // The surface state is read again before each call, and a missing surface just
               // skips that step.
               View surface = (View) EmulatorApplication.surface.getValue();
               if (surface != null) {
                  surface.setFocusable(true);
               }

               View currentSurface = (View) EmulatorApplication.surface.getValue();
               if (currentSurface != null) {
                  currentSurface.setFocusableInTouchMode(true);
               }

               try {
                  AppHelper.requestSurfaceFocus();
               } catch (Throwable e) {
               }
            }

            return Unit.INSTANCE;
         }
         case 2: {
            ResultKt.throwOnFailure(result);
            Object gameCRC;
            try {
               gameCRC = NativeApp.getGameCRC();
            } catch (Throwable e) {
               gameCRC = ResultKt.createFailure(e);
            }

            String crc = (String) (gameCRC instanceof Result.Failure ? null : gameCRC);
            // Only an 8-character result counts as a CRC; an error, null or any other length gives
            // null.
            return crc != null && crc.length() == 8 ? crc : null;
         }
         case 3: {
            ResultKt.throwOnFailure(result);
            // Returns ten Booleans in slot order; a slot is true only when its native path is
            // non-null and names an existing file, and a native error counts as false.
            Iterable slots = RangesKt.until(0, 10);
            Collection collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(slots, 10));
            Iterator iterator = slots.iterator();
            while (iterator.hasNext()) {
               int slot = ((IntIterator) iterator).nextInt();
               Object present;
               try {
                  String gamePathSlot = NativeApp.getGamePathSlot(slot);
                  present = gamePathSlot != null && new File(gamePathSlot).isFile();
               } catch (Throwable e) {
                  present = ResultKt.createFailure(e);
               }

               if (present instanceof Result.Failure) {
                  present = Boolean.FALSE;
               }

               collection.add((Boolean) present);
            }

            return collection;
         }
         case 4:
            ResultKt.throwOnFailure(result);
            return (SessionEvent) this.input == SessionEvent.ShutDown;
         case 5:
            ResultKt.throwOnFailure(result);
            // True for every command except START.
            return (StartCommand) this.input != StartCommand.START;
         default:
            ResultKt.throwOnFailure(result);
            try {
               // Errors on release are ignored, so a failed release still completes with unit.
               PadInputDispatcher.release();
            } catch (Throwable e) {
            }

            return Unit.INSTANCE;
      }
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      Unit unit = Unit.INSTANCE;
      switch (this.kind) {
         case 0:
            ((NativeAppCoroutine) create(value, (Continuation) continuation)).invokeSuspend(unit);
            return unit;
         case 1:
            ((NativeAppCoroutine) create(value, (Continuation) continuation)).invokeSuspend(unit);
            return unit;
         case 2:
            return ((NativeAppCoroutine) create(value, (Continuation) continuation)).invokeSuspend(unit);
         case 3:
            return ((NativeAppCoroutine) create(value, (Continuation) continuation)).invokeSuspend(unit);
         case 4:
            return ((NativeAppCoroutine) create(value, (Continuation) continuation)).invokeSuspend(unit);
         case 5:
            return ((NativeAppCoroutine) create(value, (Continuation) continuation)).invokeSuspend(unit);
         default:
            ((NativeAppCoroutine) create(value, (Continuation) continuation)).invokeSuspend(unit);
            return unit;
      }
   }
}
