/*
 * Flips one boolean pad option held in Compose state and persists it. The variant picks the
 * preference key (trigger pressure, turbo or latch). That key is built from AppHelper.anchorName
 * for the current settings value plus the pad name. AppHelper.padConfigCache is then set to null,
 * so the next reader rebuilds the config from preferences. The latch variant also empties both
 * latch sets and releases every key that was held.
 */
package unnamed

import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState

class PadToggle(
    private val state: MutableState<Boolean>,
    private val pad: PadProfile,
    private val settings: IntState,
    private val variant: Int
) : () -> Unit {
    override fun invoke() {
        when (this.variant) {
            0 -> {
                val new = !state.value
                state.value = new
                val g = settings.intValue
                val editor = LayoutHelpers.getSharedPrefsEditor(EmulatorApplication.Companion)
                // apply() writes asynchronously, so the state change reaches the UI before the
                // preference is on disk.
                editor.putBoolean(PadPrefs.portPrefix(g) + "pad.triggerPressure." + pad.id, new).apply()
                // Clearing the cache after the write keeps later readers from using the config as
                // it was before this toggle.
                PadPrefs.cachedConfig = null
            }

            1 -> {
                val new = !state.value
                state.value = new
                val g = settings.intValue
                val editor = LayoutHelpers.getSharedPrefsEditor(EmulatorApplication.Companion)
                editor.putBoolean(PadPrefs.portPrefix(g) + "pad.turbo." + pad.id, new).apply()
                PadPrefs.cachedConfig = null
            }

            else -> {
                val new = !state.value
                state.value = new
                val g = settings.intValue
                val editor = LayoutHelpers.getSharedPrefsEditor(EmulatorApplication.Companion)
                editor.putBoolean(PadPrefs.portPrefix(g) + "pad.latch." + pad.id, new).apply()
                PadPrefs.cachedConfig = null
                // Release every latched key: the low 32 bits and the high 32 bits are sent as separate arguments.
                val held = EmulatorApplication.latchHeld.toList()
                EmulatorApplication.latchDown.clear()
                EmulatorApplication.latchHeld.clear()
                val e = EmulatorApplication.instance
                // With no emulator instance the keys are forgotten and no release is sent.
                if (e != null) {
                    for (k in held) {
                        e.sendKeyAction(
                            1,
                            (k and 0xFFFFFFFFL).toInt(),
                            (k ushr 32).toInt()
                        )
                    }
                }
            }
        }
    }
}
