/*
 * Connects one registry key to the lifecycle of a component. ON_START registers the callback and
 * converter under the key, then delivers any waiting result: first a raw value from the pending
 * map, then a saved bundle record converted with its version. ON_STOP unregisters the key,
 * ON_DESTROY releases it from the registry, and all other events are ignored.
 */
package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class RestoredStateObserver implements LifecycleEventObserver {

    public final ActivityResultRegistry registry;

    public final String key;

    public final ActivityResultCallback restoreCallback;

    public final ActivityResultContract converter;

    public RestoredStateObserver(ActivityResultRegistry registry, String key, ActivityResultCallback restoreCallback,
            ActivityResultContract converter) {
        this.registry = registry;
        this.key = key;
        this.restoreCallback = restoreCallback;
        this.converter = converter;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        ActivityResultRegistry registry = this.registry;
        Map entries = registry.keyToCallback;
        Lifecycle.Event onStart = Lifecycle.Event.ON_START;
        String str = this.key;
        if (onStart == event) {
            Bundle bundle = registry.pendingResults;
            LinkedHashMap linkedHashMap = registry.parsedPendingResults;
            ActivityResultContract converter = this.converter;
            ActivityResultCallback callback = this.restoreCallback;
            // Registration comes before delivery, so the key is already active when the callback
            // runs.
            entries.put(str, new ActivityResultRegistry.CallbackAndContract(callback, converter));
            // The pending value is removed before the callback gets it, so it is delivered only
            // once.
            if (linkedHashMap.containsKey(str)) {
                Object obj3 = linkedHashMap.get(str);
                linkedHashMap.remove(str);
                callback.onActivityResult(obj3);
            }
            ActivityResult record = (ActivityResult) bundle.getParcelable(str);
            if (record != null) {
                // The bundle entry is removed before delivery, so a later ON_START does not
                // restore it again.
                bundle.remove(str);
                int version = record.getResultCode();
                callback.onActivityResult(converter.parseResult(version, record.getData()));
                return;
            }
            return;
        }
        if (Lifecycle.Event.ON_STOP == event) {
            entries.remove(str);
        } else if (Lifecycle.Event.ON_DESTROY == event) {
            registry.unregister(str);
        }
    }
}
