/*
 * Stand-in for activity-compose's ManagedActivityResultLauncher: launches the contract's intent
 * through the Compose host and hands the parsed result to the latest callback.
 */
package androidx.activity.compose;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

import composehost.ComposeHost;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ManagedActivityResultLauncher<I, O> extends ActivityResultLauncher<I> {

    private final ComposeHost host;
    ActivityResultContract<I, O> contract;
    Function1<? super O, ?> onResult;

    ManagedActivityResultLauncher(ComposeHost host, ActivityResultContract<I, O> contract, Function1<? super O, ?> onResult) {
        this.host = host;
        this.contract = contract;
        this.onResult = onResult;
    }

    /**
     * This stub ignores options, while activity-compose passes them on to the registry's launch.
     */
    @Override
    public void launch(I input, Object options) {
        ActivityResultContract.SynchronousResult<O> known = contract.getSynchronousResult(host.activity, input);
        if (known != null) {
            onResult.invoke(known.getValue());
            return;
        }
        Intent intent = contract.createIntent(host.activity, input);
        host.startForResult(intent, (resultCode, data) -> {
            onResult.invoke(contract.parseResult(resultCode, data));
            return Unit.INSTANCE;
        });
    }
}
