/*
 * Stand-in for AndroidX's ActivityResultRegistry: keeps, per key, the callback and contract that
 * receive a result, the results parsed before a callback was registered and the raw results saved
 * in a Bundle. Only the members that the app's code reaches are here; the real fields are private
 * and are public in this stand-in so that the lifecycle observer can reach them.
 */
package androidx.activity.result;

import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ActivityResultRegistry {
    public final Map<String, CallbackAndContract<?>> keyToCallback = new LinkedHashMap<>();
    public final LinkedHashMap<String, Object> parsedPendingResults = new LinkedHashMap<>();
    public final Bundle pendingResults = new Bundle();
    private final Map<String, Integer> keyToRc = new LinkedHashMap<>();

    /** Forgets everything kept under key. */
    public final void unregister(String key) {
        keyToRc.remove(key);
        keyToCallback.remove(key);
        parsedPendingResults.remove(key);
        pendingResults.remove(key);
    }

    /** The callback of one key together with the contract that parses its results. */
    public static final class CallbackAndContract<O> {
        public final ActivityResultCallback<O> callback;
        public final ActivityResultContract<?, O> contract;

        public CallbackAndContract(ActivityResultCallback<O> callback, ActivityResultContract<?, O> contract) {
            this.callback = callback;
            this.contract = contract;
        }
    }
}
