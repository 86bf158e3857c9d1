/*
 * The dispose result of SelectorFunction kind 10's disposable effect (id 9): leaving the
 * composition needs no clean-up.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

public final class SwitchedCallback implements DisposableEffectResult {
    public final int id;

    public SwitchedCallback(int id) {
        this.id = id;
    }

    @Override
    public void dispose() {
    }
}
