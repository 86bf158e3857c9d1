/*
 * Base of a controller that drives a player from user input in steps: it keeps the player, the
 * step transformer, whether it is enabled, its options, whether it is attached (active), and a
 * coroutine scope on the main thread for the work it starts (nothing attaches one yet). Subclasses say how a step block runs
 * (handle), react to time and metadata changes and say whether steps start at once.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public abstract class BaseController {
    public final Transformer transformer;
    public boolean enabled;
    public final PlaybackOptions options;
    public final PlayerHandle handle;
    /** True while the controller is attached to its player. */
    public boolean active;
    private CoroutineScope coroutineScope;

    public BaseController(Transformer transformer, boolean enabled, PlaybackOptions options, PlayerHandle handle) {
        this.transformer = transformer;
        this.enabled = enabled;
        this.options = options;
        this.handle = handle;
    }

    /** The scope of the work this controller starts (main thread); cancelled on detach. */
    public final CoroutineScope scope() {
        if (coroutineScope == null) {
            coroutineScope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));
        }
        return coroutineScope;
    }

    /** Runs one step block (a suspend function of the controller); returns COROUTINE_SUSPENDED or Unit. */
    public abstract Object handle(Function2 step, Continuation continuation);

    public abstract void onTimeChanged(long time);

    public abstract void onMetadataChanged(TrackDescriptor metadata);

    public abstract boolean isStarted();
}
