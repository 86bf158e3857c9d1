/*
 * Runs an endless polling loop, once per second, that builds a PerfSample from the native
 * performance snapshot and the battery temperature and publishes it to a Compose state. The frame
 * rate comes from the change in the snapshot's presentation count between ticks, and PerfTimer
 * keeps the previous count and time. Any invalid reading resets that baseline. The loop ends only
 * when the calling coroutine is cancelled, which delay honours.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.os.SystemClock
import android.util.Log
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kr.co.iefriends.pcsx2.NativeApp
import org.json.JSONObject

class PerfMonitor(
    private val context: Context,
    private val perfState: MutableState<PerfSample?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var tick = 0
        var lastTemperature: Double? = null
        val state = PerfTimer()
        while (true) {
            // Battery temperature is refreshed and the sample logged only every fifth tick.
            val isFifthTick = tick % 5 == 0
            if (isFifthTick) {
                val temp = try {
                    // A null receiver returns the sticky battery intent without registering
                    // anything; a missing extra yields Int.MIN_VALUE, which falls outside the
                    // accepted range.
                    val batteryStatus = context.applicationContext.registerReceiver(
                        null as BroadcastReceiver?,
                        IntentFilter("android.intent.action.BATTERY_CHANGED")
                    )
                    val rawTemp = if (batteryStatus != null) batteryStatus.getIntExtra("temperature", Int.MIN_VALUE) else Int.MIN_VALUE
                    // Reported in tenths of a degree.
                    if (rawTemp in -300..1000) rawTemp / 10.0 else null
                } catch (t: Throwable) {
                    null
                }
                // Failed or out-of-range reads store null, so no old temperature survives past the
                // next fifth tick; raw 325 gives 32.5, while raw 1200 gives null, because only
                // -30.0 to 100.0 degrees pass.
                lastTemperature = temp
            }
            val snapshot = try {
                JSONObject(NativeApp.getPerfSnapshot())
            } catch (t: Throwable) {
                null
            }
            // An invalid or unparsable snapshot keeps only the temperature and clears the
            // baseline, so the next valid count starts over and does not span the gap.
            val newSample = if (snapshot == null || !snapshot.optBoolean("valid", false)) {
                state.lastCount = null
                state.lastNanos = 0L
                PerfSample(null, null, null, lastTemperature, null)
            } else {
                val presentationCount = snapshot.optDouble("presentation_count", Double.NaN)
                val fps = if (!presentationCount.isFinite() || presentationCount < 0.0) {
                    state.lastCount = null
                    state.lastNanos = 0L
                    null
                } else {
                    val now = SystemClock.elapsedRealtimeNanos()
                    val prevCount = state.lastCount
                    // On the first valid tick lastNanos is 0, so deltaSec spans the whole uptime
                    // and prevCount is null; either check yields no fps.
                    val deltaSec = (now - state.lastNanos).toDouble() / 1.0e9
                    state.lastCount = presentationCount
                    state.lastNanos = now
                    // Rejects counter drops and intervals outside 0.25 to 3 seconds; a count going
                    // from 600 to 660 over 1.0 s gives 60 fps.
                    if (prevCount == null || presentationCount < prevCount || deltaSec < 0.25 || deltaSec > 3.0) {
                        null
                    } else {
                        val fps = (presentationCount - prevCount) / deltaSec
                        if (fps.isFinite() && fps >= 0.0) fps else null
                    }
                }
                PerfSample(fps, Util.readDouble("gpu_percent", snapshot), Util.readDouble("ee_percent", snapshot), lastTemperature, Util.readDouble("speed_percent", snapshot))
            }
            perfState.value = newSample
            if (isFifthTick) {
                // Logs on ticks 0, 5, 10 and so on, the same ticks that refresh the temperature;
                // perfState was just set to a non-null sample.
                Log.i("PersonaPerf", "fps=${perfState.value!!.fps} gpu=${perfState.value!!.gpu} ee=${perfState.value!!.ee} battery=${perfState.value!!.battery} speed=${perfState.value!!.speed}")
            }
            val nextTick = tick + 1
            tick = nextTick
            delay(1000L)
        }
    }
}
