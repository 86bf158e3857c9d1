/*
 * What the save states page calls to play a chosen state (variant 17): given the context and the
 * slot, it starts the launcher's disc through GameLaunch so that the emulator loads that slot
 * once the game runs. Gives the notice to show, or null when the game was started.
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function2;

public final class StateEntryAction implements Function2<Object, Object, Object> {
    public final int variant;
    public final DiscImage disc;

    public StateEntryAction(int variant, DiscImage disc) {
        this.variant = variant;
        this.disc = disc;
    }

    @Override
    public final Object invoke(Object context, Object slot) {
        return GameLaunch.start((Context) context, this.disc, (Integer) slot);
    }
}
