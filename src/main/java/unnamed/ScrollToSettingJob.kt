/*
 * Scrolls the settings list to a pending focus target once its item key appears, then clears the
 * pending request.
 */
package unnamed

import kotlinx.coroutines.delay

internal suspend fun scrollToSetting(
    matchRegion: Boolean,
    expectedRegion: SettingsPage,
    stateHolder: androidx.compose.runtime.MutableState<Any?>
) {
    val target = stateHolder.value as PendingSettingFocus?
    if (target == null || !matchRegion || expectedRegion != target.page) {
        return
    }
    var i = 0
    // At most 40 attempts, 25 ms apart, so about one second of waiting.
    while (i < 40) {
        val key = target.key
        val list = ShellController.itemKeys()
        // Control-specific keys are preferred; a slider key may also carry a ":" suffix after the
        // setting key.
        var match: String? = list.firstOrNull { item ->
            item == "toggle:$key" || item == "segmented:$key" || item == "segmented-grid:$key" ||
                    item == "slider:$key" || item.startsWith("slider:$key:", ignoreCase = false)
        }
        if (match == null) {
            // Falls back to the section header when no control item exists.
            match = list.firstOrNull { it == "section.$key" }
            if (match == null) {
                // Item not laid out yet; wait and retry
                delay(25L)
                i++
                continue
            }
        }
        ShellController.focusedKey.value = match
        ShellController.scrollTarget.requestIndex(list.indexOf(match))
        break
    }
    // Cleared even when no match was found after all 40 attempts.
    stateHolder.value = null
}
