/*
 * Three suspending actions chosen by variant, each tying a UI effect to the lifetime of the
 * calling coroutine. Variant 0 shows a floating action mode for a view, holds it open until the
 * session's closed signal completes, then tears it down. Variant 1 publishes a pending request
 * while it waits for that request to complete. Any other variant runs a background task on the IO
 * dispatcher and then refreshes the application.
 */
package unnamed

import android.content.Context
import android.os.Looper
import android.view.ActionMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ActionModeController(
    private val state: Any?,
    private val icon: Any,
    private val variant: Int
) : suspend () -> Unit {
    // The form that decompiled callers use: the third argument is the continuation of a
    // coroutine lambda, which this class does not need.
    constructor(state: Any?, icon: Any, continuation: kotlin.coroutines.Continuation<*>?, variant: Int) : this(state, icon, variant)

    override suspend fun invoke() {
        when (this.variant) {
            0 -> {
                val actionModeHolder = state as ActionModeHolder
                val dismissHandler = actionModeHolder.dismissHandler
                val source = actionModeHolder.view
                val session = ActionModeSession()
                val menuContent = icon as MenuContent
                var request = ActionModeRequest(
                    session,
                    MenuAction(actionModeHolder, menuContent, 0),
                    MenuAction(actionModeHolder, menuContent, 1),
                    source
                )

                val transform = actionModeHolder.callbackTransform
                if (transform != null) {
                    // An optional callback transform may replace the request; a null result keeps
                    // the original.
                    val res = transform.invoke(request) as ActionModeRequest?
                    if (res != null) {
                        request = res
                    }
                }
                // The action mode must be started and finished on the view's own looper.
                if (Looper.myLooper() != source.handler?.looper) {
                    // The runnable is created for this request and stored on the holder, so that same
                    // instance can later be passed to removeCallbacks.
                    val runnable = ActionModeTask(actionModeHolder, request, session, 0).also { actionModeHolder.showTask = it }
                    source.post(runnable)
                } else {
                    val actionMode = source.startActionMode(FloatingActionModeCallback(request), ActionMode.TYPE_FLOATING)
                    // If the view declines to start the mode, the function returns before awaiting
                    // and none of the teardown below runs.
                    if (actionMode == null) return
                    actionModeHolder.actionMode = actionMode
                }

                // The finally block runs both on a normal close and on cancellation, so dismissal
                // and finishing happen however the wait ends.
                try {
                    session.closed.await()
                } finally {

                    dismissHandler.dismiss()

                    if (Looper.myLooper() != source.handler?.looper) {
                        val runnable = actionModeHolder.finishTask ?: run {
                            DispatchRunnable(4, actionModeHolder).also { actionModeHolder.finishTask = it }
                        }
                        source.post(runnable)
                    } else {
                        actionModeHolder.actionMode?.finish()
                    }
                    // Removing the pending show task keeps a mode from opening after teardown if
                    // the posted task has not run yet.
                    actionModeHolder.showTask?.let { source.removeCallbacks(it) }
                    actionModeHolder.actionMode = null
                }
            }

            1 -> {
                val input = state as RequestHost
                val c = input.currentRequest
                // Clearing in finally means the request does not stay published after the wait is
                // cancelled.
                try {
                    c.value = this.icon as PendingRequest
                    (this.icon as PendingRequest).completion.await()
                } finally {
                    c.value = null
                }
            }

            else -> {
                val pad = state as RecoveryModel?
                if (pad != null) {
                    // A null holder skips the background work, but refresh still runs afterwards.
                    withContext(
                        Dispatchers.IO,
                        RecoveryTask(icon as Context, pad, null, 9) as suspend CoroutineScope.() -> Unit
                    )
                }

                EmulatorApplication.refresh()
            }
        }
    }
}
