/*
 * Runs mod-profile loading and saving, an installer step and a saved-state launch on
 * Dispatchers.IO, then publishes the results into the LazyHolder values it was given. Each helper
 * writes either the outcome or a fallback message into its holders. In a finally block it then
 * resets a flag holder, so the caller's busy state ends whether the work succeeds or fails.
 * runWithLock separately runs a block behind a PriorityMutex, recording a LockOwner for the
 * running Job before it waits on the underlying mutex.
 */
package unnamed

import android.content.Context
import android.util.Log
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
    selectedMods: LazyHolder,
    modsRef: LazyHolder,
    flagHolder: LazyHolder,
    loadedHolder: LazyHolder,
    messageHolder: LazyHolder,
    lockHolder: LazyHolder
) {
    try {
        try {
            // The IO block's result is cast to PatchResult; a failed cast is caught below like any
            // other Exception.
            val result = withContext(
                Dispatchers.IO,
                LoadModProfileBlock(context, profileKey, regionKey, null, 0)
            ) as PatchResult
            // selectedMods and modsRef both receive the same enabled set returned by the block.
            selectedMods.setValue(result.enabledMods)
            modsRef.setValue(result.enabledMods)
            flagHolder.setValue(result.hasSavedProfile)
            loadedHolder.setValue(java.lang.Boolean.TRUE)
            // Reads flagHolder right after it was set from hasSavedProfile, so true selects the
            // "loaded" text.
            messageHolder.setValue(
                if (flagHolder.getValue() as Boolean) "Saved mod profile loaded."
                else "Select mods and apply your settings."
            )
        } catch (e: Exception) {
            // An exception with no message falls back to the fixed text, and loadedHolder becomes
            // false so callers can see that loading failed.
            val message = e.message
            messageHolder.setValue(message ?: "Cannot read mod profile.")
            loadedHolder.setValue(java.lang.Boolean.FALSE)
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
    selectedMods: LazyHolder,
    modsRef: LazyHolder,
    flagHolder: LazyHolder,
    messageHolder: LazyHolder,
    lockHolder: LazyHolder
) {
    try {
        try {
            val saveBlock = SaveModProfileBlock(context, profileKey, regionKey, enabledMods, null, 7)
            val result = withContext(
                Dispatchers.IO, saveBlock
            ) as PatchResult
            selectedMods.setValue(result.enabledMods)
            modsRef.setValue(result.enabledMods)
            flagHolder.setValue(result.hasSavedProfile)
            // The count comes from modsRef, which holds the set returned by the save and not the
            // enabledMods argument. For example, passing 3 mods and getting back 2 shows "Saved
            // 2".
            messageHolder.setValue(
                "Saved " + (modsRef.getValue() as Set<*>).size +
                        " enabled mod(s). Start a fresh game session to apply."
            )
        } catch (e: Exception) {
            val message = e.message
            messageHolder.setValue(message ?: "Mod profile could not be saved.")
        }
    } finally {
        ModManagerUtils.setFlagValue(lockHolder, false)
    }
}

internal suspend fun installMaliSx2(
    context: Context,
    urlHolder: String,
    statusHolder: LazyHolder,
    installedHolder: LazyHolder,
    listHolder: LazyHolder,
    installer: StringMatching,
    loadingHolder: LazyHolder
) {
    try {
        // Runs the install on IO. The result, cast to ContextProvider, supplies the display name
        // and id used below.
        val installed = withContext(
            Dispatchers.IO,
            ExtractPatchBlock(urlHolder, context, installer, null)
        ) as ContextProvider
        val refreshTarget = installedHolder
        // A second IO call produces the fresh value for installedHolder.
        val refreshed = withContext(
            Dispatchers.IO,
            ResolveCrcBlock(context, null, 2)
        )
        refreshTarget.setValue(refreshed)
        val current = listHolder.getValue() as Iterable<*>
        // Keeps every entry whose id differs from installer.id, in its original order, so the
        // installed item drops out of the list.
        val filtered = ArrayList<Any?>()
        for (item in current) {
            if (!(item as StringMatching).id.equals(installer.id)) {
                filtered.add(item)
            }
        }
        listHolder.setValue(filtered)
        statusHolder.setValue(
            ContextProviderHelper.displayName(installed) + " installed. Select it manually and restart the game."
        )
        Log.i("PersonaGPU", "PERSONA_MALISX2_INSTALLED=" + installed.id)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        val message = e.message
        statusHolder.setValue(message ?: "MaliSX2 installation failed.")
    } finally {
        loadingHolder.setValue(java.lang.Boolean.FALSE)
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
    messageHolder: LazyHolder,
    errorHolder: LazyHolder
) {
    try {
        // A null result skips both the region check and the comparison with the prepared profile.
        val profile = withContext(
            Dispatchers.IO,
            ReadStateMetadataBlock(stateFile, null, 0)
        ) as BootProfile?
        if (profile != null) {
            // Both the profile key and the region CRC must match; the region is normalized with
            // normalizeCrc before the comparison.
            if (profile.profileKey != profileKey || profile.regionCrc != StateProfileManager.normalizeCrc(regionKey)) {
                throw IllegalStateException("State belongs to another game region.")
            }
            if (profile.needsRestore) {
                StateProfileManager.restoreBootProfile(context, profile)
            }
        }
        // Launch preparation runs whether or not metadata was found, and its return value is
        // passed to launcher.
        val launchArg = StateProfileManager.preparePersonaLaunch(context, profileKey, regionKey, stateKey)
        if (profile != null) {
            // After preparation, the saved profile must equal preparedProfile by equals, otherwise
            // the launch is refused.
            val prepared: BootProfile = StateProfileManager.preparedProfile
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
        errorHolder.setValue(message ?: "Load failed.")
    } finally {
        // Set to false on every outcome, including errors.
        messageHolder.setValue(java.lang.Boolean.FALSE)
    }
}
