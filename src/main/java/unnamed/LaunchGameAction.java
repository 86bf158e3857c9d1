/*
 * The launcher's launch button (variant 23): starts the current disc through GameLaunch and puts
 * the notice it gives, or none, into the screen's notice state. Nothing happens without a disc.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchGameAction implements Function0<Object> {
    public final DiscImage disc;
    public final Context context;
    public final MutableState notice;
    public final int variant;

    public LaunchGameAction(DiscImage disc, Context context, MutableState notice, int variant) {
        this.disc = disc;
        this.context = context;
        this.notice = notice;
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        if (this.disc == null) {
            return Unit.INSTANCE;
        }
        this.notice.setValue(null);
        this.notice.setValue(GameLaunch.start(this.context, this.disc, null));
        return Unit.INSTANCE;
    }
}
