/*
 * Runs one of many unrelated deferred jobs, chosen by an integer task id, against a single target
 * object that each branch casts to the type it needs. Jobs include relaunching an activity,
 * flushing layout and semantics, diffing content-capture nodes, stepping spring animations for one
 * frame, reading USB controller reports in a blocking loop, loading an emoji font, sending
 * lifecycle events and folding queued keyboard commands. Branches share no state through this
 * class; they work on the target and on static state of the helpers they call. The frame-stepping
 * job posts the scheduler's frame runnable as a new frame callback while animations remain, and
 * the USB job blocks until its reader stops.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.DurationScaleChangeListener;
import android.app.Activity;
import android.app.Application;
import android.graphics.drawable.Drawable;
import android.graphics.Typeface;
import android.hardware.usb.UsbRequest;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;
import android.view.ActionMode;
import android.view.Choreographer;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.selritix.BootSplashActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import androidx.emoji2.text.MetadataRepo;
import androidx.lifecycle.Lifecycle.Event;
import androidx.lifecycle.LifecycleRegistry;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kr.co.iefriends.pcsx2.MainActivity;
import unnamed.ContentCaptureEvent.EventType;
import unnamed.FontLoader.FontInfo;
import unnamed.FontLoader.LoaderCallback;
import unnamed.FrameScheduler.ChoreographerHolder;

/**
 * Instances are fixed pairs of id and target, and the same class serves as the frame runnable held
 * by the animation scheduler.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch of run; every id above 21 reaches the default branch, which treats the
     * target as a ViewRemovalTask.
     */
    public final int taskId;
    /**
     * The job's subject; a target of the wrong type for its id fails with ClassCastException when
     * run.
     */
    public final Object target;

    public DispatchRunnable(int taskId, Object target) {
        this.taskId = taskId;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskId) {
            case 0:
                ((RunnableHolder) this.target).runPending();
                return;
            case 1:
                Activity activity = (Activity) this.target;
                // No relaunch happens for an activity that is already finishing.
                if (activity.isFinishing()) {
                    return;
                }
                Handler handler = RecreateHelper.mainHandler;
                Method method = RecreateHelper.relaunchActivityMethod;
                int sdkInt = Build.VERSION.SDK_INT;
                // From API 28 the platform recreate is used directly; the reflective path below
                // applies only to older releases.
                if (sdkInt >= 28) {
                    activity.recreate();
                    return;
                }
                // On API 26 and 27 the reflective relaunch needs relaunchActivityMethod; without
                // it a plain recreate is used.
                if ((sdkInt == 26 || sdkInt == 27) && method == null) {
                    activity.recreate();
                    return;
                }
                // If neither stop method was resolved the reflective path is skipped, although
                // this branch never calls either of them.
                if (RecreateHelper.stopActivityMethod == null && RecreateHelper.stopActivityFallbackMethod == null) {
                    activity.recreate();
                    return;
                }
                try {
                    // If the token or the activity thread is null, or any reflective step throws,
                    // control drops to the plain recreate at the end.
                    Object token = RecreateHelper.tokenField.get(activity);
                    if (token != null) {
                        Object activityThread = RecreateHelper.mainThreadField.get(activity);
                        if (activityThread != null) {
                            Application application = activity.getApplication();
                            // Callbacks are registered before the relaunch, and a task carrying
                            // the token is posted to the main handler ahead of the task posted in
                            // the finally.
                            RecreateCallbacks recreateCallbacks = new RecreateCallbacks(activity);
                            application.registerActivityLifecycleCallbacks(recreateCallbacks);
                            handler.post(new TwoTargetRunnable(1, recreateCallbacks, token, false));
                            try {
                                if (sdkInt == 26 || sdkInt == 27) {
                                    Integer num = 0;
                                    Boolean bool = Boolean.FALSE;
                                    // Invokes the relaunch on the activity thread with the token,
                                    // zero, false and nulls; the argument list must match the
                                    // method resolved in RecreateHelper.
                                    method.invoke(activityThread, token, null, null, num, bool, null, null, bool, bool);
                                } else {
                                    // Releases below 28 other than 26 and 27 reach here and
                                    // recreate normally, with the callbacks registered around the
                                    // call.
                                    activity.recreate();
                                }
                            } finally {
                                // Posted in a finally so the application and callbacks reach the
                                // second task even when the relaunch throws.
                                handler.post(new TwoTargetRunnable(2, application, recreateCallbacks, false));
                            }
                            // A throwable from the relaunch passes through the finally to the
                            // catch below, so the plain recreate at the end also runs in that
                            // case.
                            return;
                        }
                    }
                } catch (Throwable unused) {
                    // Any failure of the reflective relaunch falls back to a plain recreate below.
                }
                activity.recreate();
                return;
            case 2:
                LayoutOwner layoutOwner = (LayoutOwner) this.target;
                // Each trace section ends in a finally so begin and end stay paired even when
                // layout or the semantics check throws.
                Trace.beginSection("measureAndLayout");
                try {
                    layoutOwner.layoutNode.measureAndLayout(true);
                } finally {
                    Trace.endSection();
                }
                Trace.beginSection("checkForSemanticsChanges");
                try {
                    layoutOwner.checkSemantics();
                } finally {
                    Trace.endSection();
                }
                // Cleared only after both steps finish; if either throws, pendingLayout stays
                // true.
                layoutOwner.pendingLayout = false;
                return;
            case 3:
                ContentCaptureTracker contentCaptureTracker = (ContentCaptureTracker) this.target;
                // With tracking disabled the job does nothing and leaves checkingForChanges as it
                // was.
                if (!contentCaptureTracker.isEnabled()) {
                    return;
                }
                SemanticsOwnerHost semanticsOwnerHost = contentCaptureTracker.host;
                Trace.beginSection("ContentCapture:changeChecker");
                try {
                    // Layout is brought up to date first so the current semantics nodes reflect
                    // the latest tree before the comparison.
                    semanticsOwnerHost.measureAndLayout(true);
                    SparseSetStore sparseSetStore = contentCaptureTracker.previousNodeIds;
                    long[] metadata = sparseSetStore.metadata;
                    // Index of the last metadata word to scan; with fewer than two words the scan
                    // is skipped.
                    int lastGroup = metadata.length - 2;
                    // Walks the occupied slots of the hashed set, eight control bytes per group.
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long word = metadata[group];
                            // Groups whose word fails this mask test are passed over without
                            // reading any keys.
                            if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                                // Yields 8 for every group before lastGroup and 7 for lastGroup:
                                // with lastGroup 3, group 1 gives ~(-2) = 1, shifted to 0, so 8;
                                // group 3 gives ~0 = -1, shifted to 1, so 7.
                                int slots = 8 - ((~(group - lastGroup)) >>> 31);
                                for (int slot = 0; slot < slots; slot++) {
                                    // A control byte below 128 marks an occupied slot whose key
                                    // sits at index group times eight plus slot.
                                    if (((word >> (slot << 3)) & 255) < 128) {
                                        int id = sparseSetStore.keys[(group << 3) + slot];
                                        // An id present last time but absent from the current
                                        // nodes gets a disappear event stamped with the snapshot
                                        // time, and the channel is signalled once per such id.
                                        if (!contentCaptureTracker.currentSemanticsNodes().contains(id)) {
                                            contentCaptureTracker.pendingEvents.add(new ContentCaptureEvent(id, contentCaptureTracker.snapshotTimestamp, EventType.VIEW_DISAPPEAR, null));
                                            contentCaptureTracker.eventChannel.offer(Unit.INSTANCE);
                                        }
                                    }
                                }
                                // Only the final group yields fewer than 8 slots, so the scan
                                // always ends there.
                                if (slots != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            } else {
                                group++;
                            }
                        }
                    }
                    Trace.beginSection("ContentCapture:sendAppearEvents");
                    try {
                        // Appear events compare the current root with the previous root, property
                        // changes are checked next, and updateSnapshot runs last so every
                        // comparison in this pass uses the old snapshot.
                        contentCaptureTracker.sendAppearEvents(semanticsOwnerHost.getSemanticsOwner().root(), contentCaptureTracker.previousRoot);
                    } finally {
                        Trace.endSection();
                    }
                    contentCaptureTracker.checkPropertyChanges(contentCaptureTracker.currentSemanticsNodes());
                    contentCaptureTracker.updateSnapshot();
                    // Cleared inside the outer try, only after the new snapshot is stored.
                    contentCaptureTracker.checkingForChanges = false;
                } finally {
                    Trace.endSection();
                }
                return;
            case 4:
                ActionMode actionMode = ((ActionModeHolder) this.target).actionMode;
                // The holder may have no action mode, in which case nothing happens.
                if (actionMode != null) {
                    actionMode.finish();
                    return;
                }
                return;
            case 5:
                // The runnable's target is a scheduler whose handlerRef leads to the scheduler
                // whose animations are stepped.
                FrameScheduler frameScheduler = (FrameScheduler) ((FrameScheduler) this.target).handlerRef.target;
                // uptimeMillis becomes each animation's frame time, while currentTime, read just
                // after, decides whether a delayed start has passed.
                long uptimeMillis = SystemClock.uptimeMillis();
                ArrayList animations = frameScheduler.animations;
                long currentTime = SystemClock.uptimeMillis();
                // Size is reread each pass, but finished animations are set to null rather than
                // removed, so indices stay stable during the loop.
                for (int index = 0; index < animations.size(); index++) {
                    ChoreographerAnimation choreographerAnimation = (ChoreographerAnimation) animations.get(index);
                    if (choreographerAnimation != null) {
                        HashMap delayStartTimes = frameScheduler.delayStartTimes;
                        Long startTime = (Long) delayStartTimes.get(choreographerAnimation);
                        // An animation with a recorded start time waits until that time is
                        // strictly before currentTime; once it has passed, the entry is dropped so
                        // later frames skip the check.
                        if (startTime == null || startTime.longValue() < currentTime) {
                            if (startTime != null) {
                                delayStartTimes.remove(choreographerAnimation);
                            }
                            long lastFrameTime = choreographerAnimation.lastFrameTime;
                            boolean finished = false;
                            // A zero lastFrameTime marks the first frame: the time is only
                            // recorded and the current value applied, with no spring step.
                            if (lastFrameTime == 0) {
                                choreographerAnimation.lastFrameTime = uptimeMillis;
                                choreographerAnimation.applyValue(choreographerAnimation.value);
                            } else {
                                choreographerAnimation.lastFrameTime = uptimeMillis;
                                float durationScale = ChoreographerAnimation.scheduler().durationScale;
                                // Elapsed time is divided by the duration scale, so 32 ms at scale
                                // 2 becomes 16 ms; a scale of 0 gives Integer.MAX_VALUE, a step
                                // long enough for the spring to settle.
                                long deltaTime = durationScale == 0.0f ? Integer.MAX_VALUE : (long) ((uptimeMillis - lastFrameTime) / durationScale);
                                float pendingPosition = choreographerAnimation.pendingPosition;
                                // An end request skips stepping: any pending target is adopted,
                                // the value jumps to the final position with zero velocity, and
                                // the animation finishes this frame.
                                if (choreographerAnimation.endRequested) {
                                    if (pendingPosition != Float.MAX_VALUE) {
                                        choreographerAnimation.spring.finalPosition = pendingPosition;
                                        choreographerAnimation.pendingPosition = Float.MAX_VALUE;
                                    }
                                    float finalValue = (float) choreographerAnimation.spring.finalPosition;
                                    choreographerAnimation.value = finalValue;
                                    choreographerAnimation.velocity = 0.0f;
                                    choreographerAnimation.endRequested = false;
                                    finished = true;
                                } else {
                                    SpringSimulation spring = choreographerAnimation.spring;
                                    float value = choreographerAnimation.value;
                                    float velocity = choreographerAnimation.velocity;
                                    if (pendingPosition != Float.MAX_VALUE) {
                                        // Step half way with the old target, then the rest with the pending one.
                                        long halfDelta = deltaTime / 2;
                                        FloatPair halfStep = spring.stepAnimation(value, velocity, halfDelta);
                                        SpringSimulation updatedSpring = choreographerAnimation.spring;
                                        updatedSpring.finalPosition = choreographerAnimation.pendingPosition;
                                        choreographerAnimation.pendingPosition = Float.MAX_VALUE;
                                        FloatPair fullStep = updatedSpring.stepAnimation(halfStep.value, halfStep.velocity, halfDelta);
                                        choreographerAnimation.value = fullStep.value;
                                        choreographerAnimation.velocity = fullStep.velocity;
                                    } else {
                                        FloatPair step = spring.stepAnimation(value, velocity, deltaTime);
                                        choreographerAnimation.value = step.value;
                                        choreographerAnimation.velocity = step.velocity;
                                    }
                                    // Keeps the stepped value within the finite float range before
                                    // the settle test.
                                    choreographerAnimation.value = Math.max(choreographerAnimation.value, -3.4028235E38f);
                                    choreographerAnimation.value = Math.min(choreographerAnimation.value, Float.MAX_VALUE);
                                    float clampedValue = choreographerAnimation.value;
                                    float currentVelocity = choreographerAnimation.velocity;
                                    SpringSimulation currentSpring = choreographerAnimation.spring;
                                    // Settles only when both the speed and the distance to the
                                    // target are under the spring's thresholds, then snaps exactly
                                    // to the target with zero velocity.
                                    if (Math.abs(currentVelocity) < currentSpring.velocityThreshold && Math.abs(clampedValue - ((float) currentSpring.finalPosition)) < currentSpring.valueThreshold) {
                                        choreographerAnimation.value = (float) choreographerAnimation.spring.finalPosition;
                                        choreographerAnimation.velocity = 0.0f;
                                        finished = true;
                                    }
                                }
                                // Clamped again here because the end-request path bypasses the
                                // clamp above.
                                float min = Math.min(choreographerAnimation.value, Float.MAX_VALUE);
                                choreographerAnimation.value = min;
                                float max = Math.max(min, -3.4028235E38f);
                                choreographerAnimation.value = max;
                                choreographerAnimation.applyValue(max);
                                if (finished) {
                                    ArrayList endListeners = choreographerAnimation.endListeners;
                                    // A finished animation is marked not running and loses any
                                    // delayed start, and its slot is nulled with listDirty set so
                                    // the sweep after the loop compacts it.
                                    choreographerAnimation.running = false;
                                    FrameScheduler scheduler = ChoreographerAnimation.scheduler();
                                    scheduler.delayStartTimes.remove(choreographerAnimation);
                                    ArrayList schedulerAnimations = scheduler.animations;
                                    int indexOf = schedulerAnimations.indexOf(choreographerAnimation);
                                    if (indexOf >= 0) {
                                        schedulerAnimations.set(indexOf, null);
                                        scheduler.listDirty = true;
                                    }
                                    // Resetting lastFrameTime makes a later restart begin with the
                                    // first-frame path.
                                    choreographerAnimation.lastFrameTime = 0L;
                                    for (int listenerIndex = 0; listenerIndex < endListeners.size(); listenerIndex++) {
                                        if (endListeners.get(listenerIndex) != null) {
                                            // If any end listener is non-null, handleEndListener
                                            // is called and run returns at once, skipping the
                                            // remaining animations, the compaction and the frame
                                            // repost for this frame.
                                            ChoreographerAnimation.handleEndListener();
                                            return;
                                        }
                                    }
                                    // Reached only when every listener entry is null; going
                                    // backward lets each removal leave the unvisited indices
                                    // unchanged.
                                    for (int listenerIndex = endListeners.size() - 1; listenerIndex >= 0; listenerIndex--) {
                                        if (endListeners.get(listenerIndex) == null) {
                                            endListeners.remove(listenerIndex);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Null slots are removed back to front, so each removal leaves the indices still
                // to be checked in place.
                if (frameScheduler.listDirty) {
                    for (int position = animations.size() - 1; position >= 0; position--) {
                        if (animations.get(position) == null) {
                            animations.remove(position);
                        }
                    }
                    // With no animations left on API 33 or later, the duration-scale listener is
                    // unregistered and its holder cleared.
                    if (animations.size() == 0 && Build.VERSION.SDK_INT >= 33) {
                        ChoreographerHolder durationScaleHolder = frameScheduler.durationScaleHolder;
                        ValueAnimator.unregisterDurationScaleChangeListener((DurationScaleChangeListener) durationScaleHolder.value);
                        durationScaleHolder.value = null;
                    }
                    frameScheduler.listDirty = false;
                }
                // A frame callback is posted only while animations remain, so stepping stops by
                // itself once the list is empty.
                if (animations.size() > 0) {
                    ChoreographerHolder callbackHolder = frameScheduler.frameCallbackScheduler;
                    DispatchRunnable frameRunnable = frameScheduler.frameRunnable;
                    ((Choreographer) callbackHolder.value).postFrameCallback(new FrameCallbackAdapter(frameRunnable, 0));
                    return;
                }
                return;
            case 6:
                BootSplashActivity.onPostedTask((BootSplashActivity) this.target);
                return;
            case 7:
                RunnableHolder runnableHolder = (RunnableHolder) this.target;
                Runnable runnable = runnableHolder.pending;
                // pending is cleared only after it runs: if run throws it stays set, and a value
                // assigned during run is overwritten with null.
                if (runnable != null) {
                    runnable.run();
                    runnableHolder.pending = null;
                    return;
                }
                return;
            case 8:
                ViewDragTask.execute((ViewDragTask) this.target);
                return;
            case 9:
                DualShock3Reader dualShock3Reader = (DualShock3Reader) this.target;
                // awaitingFirstReport stays true until the first accepted report; rejectedPackets
                // and lastSize only feed the timeout log.
                boolean awaitingFirstReport = true;
                boolean activationHandled = false;
                int rejectedPackets = 0;
                int lastSize = 0;
                try {
                    // One request is queued before waiting, and each wait must return that same
                    // request object or the loop ends.
                    dualShock3Reader.queueRequest();
                    // The first report has 5000 ms from this point to arrive.
                    long deadline = SystemClock.elapsedRealtime() + 5000;
                    while (dualShock3Reader.isRunning()) {
                        UsbRequest requestWait;
                        // After the first report, waits have no timeout and block until the
                        // request completes.
                        if (!awaitingFirstReport) {
                            requestWait = dualShock3Reader.connection.requestWait();
                        } else {
                            try {
                                long remaining = deadline - SystemClock.elapsedRealtime();
                                if (remaining <= 0) {
                                    throw new TimeoutException();
                                }
                                requestWait = dualShock3Reader.connection.requestWait(remaining);
                            } catch (TimeoutException timeout) {
                                // The pad gets one extra activation window; a later timeout ends the reader.
                                if (activationHandled || !dualShock3Reader.active) {
                                    throw timeout;
                                }
                                // The retry queues the request again and allows 10000 ms more.
                                dualShock3Reader.queueRequest();
                                deadline = SystemClock.elapsedRealtime() + 10000;
                                try {
                                    long remaining = deadline - SystemClock.elapsedRealtime();
                                    if (remaining <= 0) {
                                        throw new TimeoutException();
                                    }
                                    requestWait = dualShock3Reader.connection.requestWait(remaining);
                                } catch (TimeoutException retryTimeout) {
                                    Log.i("ARMSX2DualShock3", "DualShock 3 waiting for activation on port " + (dualShock3Reader.port + 1) + "; press PS");
                                    while (true) {
                                        try {
                                            // An inactive reader yields null here, which ends the
                                            // polling and, since null never equals the request,
                                            // the main loop as well.
                                            requestWait = dualShock3Reader.active ? dualShock3Reader.connection.requestWait(1000L) : null;
                                            break;
                                        } catch (TimeoutException ignored) {
                                            // Keep polling until the pad answers or the reader is deactivated.
                                        }
                                    }
                                }
                                // Set whether the retry succeeded or fell through to polling, so
                                // any later timeout before the first report is rethrown.
                                activationHandled = true;
                            }
                        }
                        // Any other completed request, or null, stops reading.
                        if (requestWait != dualShock3Reader.request) {
                            break;
                        }
                        lastSize = dualShock3Reader.buffer.position();
                        // Only a buffer holding exactly 49 bytes is flipped and copied into report
                        // before the byte checks.
                        if (lastSize == 49) {
                            ((Buffer) dualShock3Reader.buffer).flip();
                            dualShock3Reader.buffer.get(dualShock3Reader.report);
                            byte[] report = dualShock3Reader.report;
                            // A report needs first byte 1 and second byte not -1; the first
                            // accepted one marks the reader connected and calls connectListener
                            // once.
                            if (report[0] == 1 && report[1] != -1) {
                                if (awaitingFirstReport) {
                                    dualShock3Reader.connected = true;
                                    dualShock3Reader.connectListener.accept(dualShock3Reader);
                                    awaitingFirstReport = false;
                                }
                                dualShock3Reader.processReport();
                                if (dualShock3Reader.outputPending) {
                                    // Output is written only when flagged, and only after the
                                    // input report has been processed.
                                    dualShock3Reader.sendOutput();
                                }
                                continue;
                            }
                        }
                        // Wrong sizes or failed byte checks are counted only before the first good
                        // report and are otherwise dropped silently.
                        if (awaitingFirstReport) {
                            rejectedPackets++;
                        }
                    }
                } catch (TimeoutException e) {
                    // The timeout is logged only if the reader is still active when it occurs.
                    if (dualShock3Reader.active) {
                        Log.w("ARMSX2DualShock3", "DualShock 3 did not send a valid USB report on port " + (dualShock3Reader.port + 1) + " (rejected packets: " + rejectedPackets + ", last size: " + lastSize + ")");
                    }
                } catch (RuntimeException e) {
                    Log.w("ARMSX2DualShock3", "DualShock 3 report reader stopped", e);
                } finally {
                    // Cleanup runs however the loop ends: the reader stops, the request closes,
                    // and closeListener sits in a nested finally so it runs even if close throws.
                    dualShock3Reader.stop();
                    try {
                        dualShock3Reader.request.close();
                    } finally {
                        dualShock3Reader.closeListener.accept(dualShock3Reader);
                    }
                }
                return;
            case 10:
                ViewStateTask.execute((ViewStateTask) this.target);
                return;
            case 11:
                FontLoader fontLoader = (FontLoader) this.target;
                // A loader whose callback is already null skips fetching entirely, and the lock is
                // released before the slow work below.
                synchronized (fontLoader.lock) {
                    if (fontLoader.callback == null) {
                        return;
                    }
                }
                try {
                    FontInfo fontInfo = fontLoader.fetchFontInfo();
                    int resultCode = fontInfo.resultCode;
                    // A result code of 2 only passes through the lock; the next check then throws
                    // for every non-zero code, including 2.
                    if (resultCode == 2) {
                        // Only acquires and releases the lock.
                        synchronized (fontLoader.lock) {
                        }
                    }
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    MetadataRepo metadataRepo;
                    Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                    try {
                        // The inner section ends in its own finally and the outer one in the outer
                        // finally, keeping the trace stack balanced on any failure.
                        Trace.beginSection("TypefaceCompat.createFromFontInfo");
                        Typeface typeface;
                        try {
                            typeface = FontLoader.typefaces.create(fontLoader.context, new FontInfo[]{fontInfo}, 0);
                        } finally {
                            Trace.endSection();
                        }
                        MappedByteBuffer buffer = FontLoader.mapReadOnly(fontLoader.context, fontInfo.uri);
                        // A null mapping or typeface is thrown as an error and reported through
                        // the catch below.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        Trace.beginSection("EmojiCompat.MetadataRepo.create");
                        try {
                            metadataRepo = new MetadataRepo(typeface, FontLoader.readMetadata(buffer));
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }
                    // The callback is reread under the lock and may have become null meanwhile, in
                    // which case the result is dropped.
                    synchronized (fontLoader.lock) {
                        LoaderCallback emojiCompatListener = fontLoader.callback;
                        if (emojiCompatListener != null) {
                            emojiCompatListener.onValue(metadataRepo);
                        }
                    }
                    fontLoader.release();
                    return;
                } catch (Throwable th) {
                    synchronized (fontLoader.lock) {
                        LoaderCallback failedListener = fontLoader.callback;
                        if (failedListener != null) {
                            failedListener.onError(th);
                        }
                    }
                    fontLoader.release();
                    return;
                }
            case 12:
                MainActivity.onPostedTask((MainActivity) this.target);
                return;
            case 13:
                MaterialButton.refreshLayout((MaterialButton) this.target);
                return;
            case 14:
                AndroidLifecycleController androidLifecycleController = (AndroidLifecycleController) this.target;
                LifecycleRegistry lifecycleRegistry = androidLifecycleController.registry;
                int resumed = androidLifecycleController.resumedCount;
                // With a zero resumed count ON_PAUSE is sent and recorded; ON_STOP follows only
                // when nothing is started and a pause was sent, so here stop never comes before
                // pause.
                if (resumed == 0) {
                    androidLifecycleController.pauseSent = true;
                    lifecycleRegistry.handleLifecycleEvent(Event.ON_PAUSE);
                }
                if (androidLifecycleController.startedCount == 0 && androidLifecycleController.pauseSent) {
                    lifecycleRegistry.handleLifecycleEvent(Event.ON_STOP);
                    androidLifecycleController.stopSent = true;
                    return;
                }
                return;
            case 15:
                ((Function0) this.target).invoke();
                return;
            case 16:
                ((DeferredAction) this.target).invoke();
                return;
            case 17:
                ((Drawable) this.target).invalidateSelf();
                return;
            case 18:
                ViewTreeTask.execute((ViewTreeTask) this.target);
                return;
            case 19:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) ((SideSheetHolder) this.target).behavior;
                int state = sideSheetBehavior.state;
                // The sheet state is reset to 0 only when it equals 2; every other value returns
                // unchanged.
                if (state != 2 || state == 0) {
                    return;
                }
                sideSheetBehavior.state = 0;
                return;
            case 20:
                View view = (View) this.target;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                return;
            case 21:
                TextInputService inputService = (TextInputService) this.target;
                InputConnectionInfo inputConnectionInfo = inputService.inputMethods;
                // pendingFrame is cleared at the start, before either early return.
                inputService.pendingFrame = null;
                CommandQueue nodeStack = inputService.commandQueue;
                View sessionView = inputService.view;
                // Another focused text editor owns the keyboard, so the queued commands are dropped.
                if (!sessionView.isFocused()) {
                    View focusedView = sessionView.getRootView().findFocus();
                    if (focusedView != null && focusedView.onCheckIsTextEditor()) {
                        nodeStack.clear();
                        return;
                    }
                }
                // The queued commands fold into two tri-state flags, startInput and showKeyboard,
                // where null means no change.
                Object[] commands = nodeStack.items;
                int commandCount = nodeStack.size;
                Boolean showKeyboard = null;
                Boolean startInput = null;
                int commandIndex = 0;
                while (true) {
                    if (commandIndex < commandCount) {
                        TextInputCommand command = (TextInputCommand) commands[commandIndex];
                        int ordinal = command.ordinal();
                        // Ordinal 0 sets both flags true and ordinal 1 sets both false.
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                // Ordinals 2 and 3 set showKeyboard from whether the command is
                                // ShowKeyboard, unless an earlier ordinal-1 command made
                                // startInput false; ordinal 1 then ShowKeyboard leaves
                                // showKeyboard false.
                                if (ordinal != 2 && ordinal != 3) {
                                    // For any other ordinal, if unreachable returns, the loop
                                    // breaks and run ends without clearing the queue or touching
                                    // the input method.
                                    Logger.unexpected();
                                    break;
                                } else {
                                    if (!Intrinsics.areEqual(startInput, Boolean.FALSE)) {
                                        showKeyboard = Boolean.valueOf(command == TextInputCommand.ShowKeyboard);
                                    }
                                    commandIndex++;
                                }
                            } else {
                                startInput = Boolean.FALSE;
                                showKeyboard = startInput;
                                commandIndex++;
                            }
                        } else {
                            startInput = Boolean.TRUE;
                            showKeyboard = startInput;
                            commandIndex++;
                        }
                    } else {
                        nodeStack.clear();
                        View targetView = (View) inputConnectionInfo.view;
                        // A true startInput restarts input before the keyboard is shown or hidden,
                        // a false one after it; ordinal 0 followed by a hide command restarts
                        // input, then hides.
                        if (Intrinsics.areEqual(startInput, Boolean.TRUE)) {
                            ((InputMethodManager) ((LazyValue) inputConnectionInfo.inputMethodManager).getValue()).restartInput(targetView);
                        }
                        if (showKeyboard != null) {
                            if (showKeyboard.booleanValue()) {
                                ((KeyboardController) ((KeyboardController) inputConnectionInfo.keyboard).impl).show();
                            } else {
                                ((KeyboardController) ((KeyboardController) inputConnectionInfo.keyboard).impl).hide();
                            }
                        }
                        if (Intrinsics.areEqual(startInput, Boolean.FALSE)) {
                            ((InputMethodManager) ((LazyValue) inputConnectionInfo.inputMethodManager).getValue()).restartInput(targetView);
                            return;
                        }
                        return;
                    }
                }
                return;
            default:
                ViewRemovalTask viewRemovalTask = (ViewRemovalTask) this.target;
                viewRemovalTask.dispose();
                // The two-argument remove drops the entry only while the id still maps to this
                // task.
                ViewRemovalTask.activeTasks.remove(Integer.valueOf(viewRemovalTask.id), viewRemovalTask);
                int removedId = viewRemovalTask.id;
                Map map = ViewIdCache.ids;
                // ids is replaced by the map that removeKey returns rather than edited in place.
                ViewIdCache.ids = MapsKt.minus(map, removedId);
                return;
        }
    }
}
