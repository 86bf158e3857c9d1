/*
 * Stand-in for activity-compose's rememberLauncherForActivityResult.
 */
package androidx.activity.compose;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.compose.runtime.Composer;

import composehost.ComposeHost;
import kotlin.jvm.functions.Function1;

public final class ActivityResultRegistryKt {

    private ActivityResultRegistryKt() {
    }

    @SuppressWarnings("unchecked")
    public static <I, O> ManagedActivityResultLauncher<I, O> rememberLauncherForActivityResult(ActivityResultContract<I, O> contract, Function1<? super O, ?> onResult, Composer composer, int changed) {
        // The host is not checked for null here, unlike activity-compose, which throws when no
        // ActivityResultRegistryOwner is provided.
        ComposeHost host = composer.consume(ComposeHost.LocalHost);
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = new ManagedActivityResultLauncher<>(host, contract, onResult);
            composer.updateRememberedValue(remembered);
        }
        ManagedActivityResultLauncher<I, O> launcher = (ManagedActivityResultLauncher<I, O>) remembered;
        launcher.contract = contract;
        launcher.onResult = onResult;
        return launcher;
    }
}
