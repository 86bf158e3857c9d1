/*
 * Runs mod-profile loading and saving, an installer step and a saved-state launch on
 * Dispatchers.IO, then publishes the results into the MutableState values it was given. Each helper
 * writes either the outcome or a fallback message into its holders. In a finally block it then
 * resets a flag holder, so the caller's busy state ends whether the work succeeds or fails.
 * runWithLock separately runs a block behind a PriorityMutex, recording a LockOwner for the
 * running Job before it waits on the underlying mutex.
 */
package unnamed

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import java.io.File
import java.util.concurrent.CancellationException

internal suspend fun <R, T> CoroutineScope.runWithLock(
    priority: LockPriority,
    lock: PriorityMutex,
    block: suspend R.() -> T,
    extra: R
): T {
    // The current Job identifies this caller inside LockOwner; the !! throws if the coroutine
    // context carries no Job.
    val job = coroutineContext[Job]!!
    val holder = LockOwner(priority, job)
    // Ownership is taken before mutex.lock() is called, so it is recorded before this coroutine
    // waits for the mutex.
    PriorityMutex.takeOwnership(lock, holder)
    val mutex = lock.mutex
    mutex.lock()
    try {
        // The inner finally clears ownership while the mutex is still held. The loop ends once the
        // compare-and-set succeeds or the owner is no longer this holder.
        try {
            return extra.block()
        } finally {
            // Release ownership unless another owner has already replaced this one
            while (!lock.currentOwner.compareAndSet(holder, null) && lock.currentOwner.get() === holder) {
            }
        }
    } finally {
        // Unlocks on every exit path, including when block throws.
        mutex.unlock(null)
    }
}

internal suspend fun loadModProfile(
    context: Context,
    profileKey: String,
    regionKey: String,
    selectedMods: MutableState<Any?>,
    modsRef: MutableState<Any?>,
    flagHolder: MutableState<Any?>,
    loadedHolder: MutableState<Any?>,
    messageHolder: MutableState<Any?>,
    lockHolder: MutableState<Any?>
) {
    try {
        try {
            // The IO block's result is cast to PatchResult; a failed cast is caught below like any
            // other Exception.
            val result = withContext(
                Dispatchers.IO
            ) { ModManagerUtils.parseProfileSelection(ModManagerUtils.readSettingsOrDefault(ModManagerUtils.resolveSettingsFile(context, profileKey, regionKey, false))) } as ProfileState
            // selectedMods and modsRef both receive the same enabled set returned by the block.
            selectedMods.value = result.selected
            modsRef.value = result.selected
            flagHolder.value = result.valid
            loadedHolder.value = java.lang.Boolean.TRUE
            // Reads flagHolder right after it was set from hasSavedProfile, so true selects the
            // "loaded" text.
            messageHolder.value = (
                if (flagHolder.value as Boolean) "Saved mod profile loaded."
                else "Select mods and apply your settings."
            )
        } catch (e: Exception) {
            // An exception with no message falls back to the fixed text, and loadedHolder becomes
            // false so callers can see that loading failed.
            val message = e.message
            messageHolder.value = message ?: "Cannot read mod profile."
            loadedHolder.value = java.lang.Boolean.FALSE
        }
    } finally {
        // Runs on success, failure or cancellation, so the flag is always cleared.
        ModManagerUtils.setFlagValue(lockHolder, false)
    }
}

internal suspend fun saveModProfile(
    context: Context,
    profileKey: String,
    regionKey: String,
    enabledMods: Set<String>,
    selectedMods: MutableState<Any?>,
    modsRef: MutableState<Any?>,
    flagHolder: MutableState<Any?>,
    messageHolder: MutableState<Any?>,
    lockHolder: MutableState<Any?>
) {
    try {
        try {
            val saveBlock: suspend CoroutineScope.() -> Any? = { ModManagerUtils.applyModProfile(context, profileKey, regionKey, enabledMods, null, null, 48) }
            val result = withContext(
                Dispatchers.IO, saveBlock
            ) as ProfileState
            selectedMods.value = result.selected
            modsRef.value = result.selected
            flagHolder.value = result.valid
            // The count comes from modsRef, which holds the set returned by the save and not the
            // enabledMods argument. For example, passing 3 mods and getting back 2 shows "Saved
            // 2".
            messageHolder.value = (
                "Saved " + (modsRef.value as Set<*>).size +
                        " enabled mod(s). Start a fresh game session to apply."
            )
        } catch (e: Exception) {
            val message = e.message
            messageHolder.value = message ?: "Mod profile could not be saved."
        }
    } finally {
        ModManagerUtils.setFlagValue(lockHolder, false)
    }
}

internal suspend fun installMaliSx2(
    context: Context,
    urlHolder: String,
    statusHolder: MutableState<Any?>,
    installedHolder: MutableState<Any?>,
    listHolder: MutableState<Any?>,
    installer: DriverSource,
    loadingHolder: MutableState<Any?>
) {
    try {
        // Runs the install on IO. The result, cast to ContextProvider, supplies the display name
        // and id used below.
        @Suppress("UNCHECKED_CAST")
        val installed = withContext(
            Dispatchers.IO,
            EmulatorTaskLambda(urlHolder, context, installer, null) as suspend CoroutineScope.() -> Any?
        ) as InstalledDriver
        val refreshTarget = installedHolder
        // A second IO call produces the fresh value for installedHolder.
        val refreshed = withContext(
            Dispatchers.IO
        ) { DriverInstaller.installedDrivers(context) }
        refreshTarget.value = refreshed
        val current = listHolder.value as Iterable<*>
        // Keeps every entry whose id differs from installer.id, in its original order, so the
        // installed item drops out of the list.
        val filtered = ArrayList<Any?>()
        for (item in current) {
            if (!(item as DriverDownload).source.id.equals(installer.id)) {
                filtered.add(item)
            }
        }
        listHolder.value = filtered
        statusHolder.value = (
            installed.name + " installed. Select it manually and restart the game."
        )
        Log.i("PersonaGPU", "PERSONA_MALISX2_INSTALLED=" + installed.id)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        val message = e.message
        statusHolder.value = message ?: "MaliSX2 installation failed."
    } finally {
        loadingHolder.value = java.lang.Boolean.FALSE
    }
}

internal suspend fun CoroutineScope.launchSavedState(
    context: Context,
    profileKey: String,
    regionKey: String,
    stateKey: String,
    stateFile: File,
    slot: Int,
    launcher: (Int, String) -> Boolean,
    messageHolder: MutableState<Any?>,
    errorHolder: MutableState<Any?>
) {
    try {
        // A null result skips both the region check and the comparison with the prepared profile.
        val profile = withContext(
            Dispatchers.IO
        ) { StateProfileManager.readStateMetadata(stateFile) } as BootProfile?
        if (profile != null) {
            // Both the profile key and the region CRC must match; the region is normalized with
            // normalizeCrc before the comparison.
            if (profile.serial != profileKey || profile.crc != StateProfileManager.normalizeCrc(regionKey)) {
                throw IllegalStateException("State belongs to another game region.")
            }
            if (profile.automaticRestore) {
                StateProfileManager.restoreBootProfile(context, profile)
            }
        }
        // Launch preparation runs whether or not metadata was found, and its return value is
        // passed to launcher.
        val launchArg = StateProfileManager.preparePersonaLaunch(context, profileKey, regionKey, stateKey)
        if (profile != null) {
            // After preparation, the saved profile must equal preparedProfile by equals, otherwise
            // the launch is refused.
            val prepared: BootProfile = StateProfileManager.bootProfile
                ?: throw IllegalStateException("Prepared profile unavailable.")
            if (profile != prepared) {
                throw IllegalStateException("Saved profile does not match the prepared game configuration.")
            }
        }
        if (!launcher(slot, launchArg)) {
            throw IllegalStateException("Could not launch selected state.")
        }
    } catch (e: Exception) {
        val message = e.message
        errorHolder.value = message ?: "Load failed."
    } finally {
        // Set to false on every outcome, including errors.
        messageHolder.value = java.lang.Boolean.FALSE
    }
}
