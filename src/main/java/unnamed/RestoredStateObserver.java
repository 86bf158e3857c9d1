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

public final class RestoredStateObserver implements LifecycleEventListener {

    public final ResultRegistry registry;

    public final String key;

    public final ResultCallback restoreCallback;

    public final ResultContract converter;

    public RestoredStateObserver(ResultRegistry registry, String key, ResultCallback restoreCallback,
            ResultContract converter) {
        this.registry = registry;
        this.key = key;
        this.restoreCallback = restoreCallback;
        this.converter = converter;
    }

    @Override
    public final void onStateChanged(LifecycleSource source, LifecycleEvent event) {
        ResultRegistry registry = this.registry;
        Map entries = registry.entries;
        LifecycleEvent onStart = LifecycleEvent.ON_START;
        String str = this.key;
        if (onStart == event) {
            Bundle bundle = registry.bundle;
            LinkedHashMap linkedHashMap = registry.pending;
            ResultContract converter = this.converter;
            ResultCallback callback = this.restoreCallback;
            // Registration comes before delivery, so the key is already active when the callback
            // runs.
            entries.put(str, new RegisteredCallback(converter, callback));
            // The pending value is removed before the callback gets it, so it is delivered only
            // once.
            if (linkedHashMap.containsKey(str)) {
                Object obj3 = linkedHashMap.get(str);
                linkedHashMap.remove(str);
                callback.restore(obj3);
            }
            ResultRecord record = (ResultRecord) EmptyIterables.find(str, bundle);
            if (record != null) {
                // The bundle entry is removed before delivery, so a later ON_START does not
                // restore it again.
                bundle.remove(str);
                int version = record.version;
                callback.restore(converter.convert(record.payload, version));
                return;
            }
            return;
        }
        if (LifecycleEvent.ON_STOP == event) {
            entries.remove(str);
        } else if (LifecycleEvent.ON_DESTROY == event) {
            registry.release(str);
        }
    }
}
