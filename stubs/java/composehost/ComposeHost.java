/*
 * Stand-in for the Compose host of an Android activity (what ComposeView and setContent do): it
 * runs the real Compose runtime's Recomposer on the main looper, composes the content into a
 * LayoutNode tree and shows that tree as plain Android views after every change. It also keeps
 * the back handlers that the content registers and the activity results that it waits for.
 */
package composehost;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.compose.runtime.BroadcastFrameClock;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composition;
import androidx.compose.runtime.CompositionKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.Recomposer;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ComposeHost {

    public static final ProvidableCompositionLocal<ComposeHost> LocalHost = CompositionLocalKt.staticCompositionLocalOf(() -> null);

    private static final Map<Activity, ComposeHost> hosts = new HashMap<>();
    private static boolean writeObserverRegistered;
    private static boolean applyPosted;

    public final Activity activity;
    public final LayoutNode root = new LayoutNode();
    private final FrameLayout container;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BackEntry> backHandlers = new ArrayList<>();
    private final Map<Integer, Function2<Integer, Intent, Unit>> pendingResults = new HashMap<>();
    private int nextRequestCode = 0x4a00;
    private Recomposer recomposer;
    private Composition composition;
    private CoroutineScope scope;

    /** One registered back handler; the newest enabled one gets the back press. */
    public static final class BackEntry {
        public boolean enabled;
        public Function0<?> onBack;

        public BackEntry(boolean enabled, Function0<?> onBack) {
            this.enabled = enabled;
            this.onBack = onBack;
        }
    }

    private ComposeHost(Activity activity) {
        this.activity = activity;
        this.container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    /** The host of an activity whose content is set, or null. */
    public static ComposeHost of(Activity activity) {
        return hosts.get(activity);
    }

    /** Sets (or replaces) the activity's content. */
    public static ComposeHost setContent(Activity activity, Function2<? super Composer, ? super Integer, Unit> content) {
        ComposeHost host = hosts.get(activity);
        if (host == null) {
            host = new ComposeHost(activity);
            hosts.put(activity, host);
            host.start();
        }
        host.compose(content);
        return host;
    }

    private void start() {
        registerWriteObserver();
        applyPosted = false; // a post dropped with an earlier run's looper queue (tests) must not stop the notifications
        BroadcastFrameClock[] clock = new BroadcastFrameClock[1];
        clock[0] = new BroadcastFrameClock(() -> {
            handler.post(() -> clock[0].sendFrame(System.nanoTime()));
            return Unit.INSTANCE;
        });
        CoroutineContext context = Dispatchers.getMain().plus(clock[0]);
        recomposer = new Recomposer(context);
        scope = CoroutineScopeKt.CoroutineScope(context);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, (coroutineScope, continuation) -> recomposer.runRecomposeAndApplyChanges(continuation));
        composition = CompositionKt.Composition(new LayoutNodeApplier(root, this::render), recomposer);
    }

    private void compose(Function2<? super Composer, ? super Integer, Unit> content) {
        ProvidedValue<?>[] values = activity instanceof LifecycleOwner ? new ProvidedValue<?>[] {
            LocalHost.provides(this),
            AndroidCompositionLocals_androidKt.getLocalContext().provides(activity),
            LocalLifecycleOwnerKt.getLocalLifecycleOwner().provides((LifecycleOwner) activity),
        } : new ProvidedValue<?>[] {
            LocalHost.provides(this),
            AndroidCompositionLocals_androidKt.getLocalContext().provides(activity),
        };
        composition.setContent((composer, changed) -> {
            CompositionLocalKt.CompositionLocalProvider(values, content, composer, 0);
            return Unit.INSTANCE;
        });
        render();
    }

    /** State written outside a composition reaches the recomposer through apply notifications. */
    private static void registerWriteObserver() {
        if (writeObserverRegistered) {
            return;
        }
        writeObserverRegistered = true;
        Handler main = new Handler(Looper.getMainLooper());
        Snapshot.Companion.registerGlobalWriteObserver(state -> {
            if (!applyPosted) {
                applyPosted = true;
                main.post(() -> {
                    applyPosted = false;
                    Snapshot.Companion.sendApplyNotifications();
                });
            }
            return Unit.INSTANCE;
        });
    }

    /** Redraws the views from the node tree. */
    public void render() {
        container.removeAllViews();
        container.addView(ViewRenderer.render(activity, root), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public void addBackHandler(BackEntry entry) {
        backHandlers.add(entry);
    }

    public void removeBackHandler(BackEntry entry) {
        backHandlers.remove(entry);
    }

    /** Gives a back press to the newest enabled handler; false when none takes it. */
    public boolean onBackPressed() {
        for (int i = backHandlers.size() - 1; i >= 0; i--) {
            BackEntry entry = backHandlers.get(i);
            if (entry.enabled) {
                entry.onBack.invoke();
                return true;
            }
        }
        return false;
    }

    /** Starts an activity for a result that reaches callback as (resultCode, data). */
    public void startForResult(Intent intent, Function2<Integer, Intent, Unit> callback) {
        int requestCode = nextRequestCode++;
        pendingResults.put(requestCode, callback);
        activity.startActivityForResult(intent, requestCode);
    }

    /** Called by the activity's onActivityResult; true when the result was one of ours. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Function2<Integer, Intent, Unit> callback = pendingResults.remove(requestCode);
        if (callback == null) {
            return false;
        }
        callback.invoke(resultCode, data);
        return true;
    }

    /** Ends the composition when the activity goes away. */
    public static void dispose(Activity activity) {
        ComposeHost host = hosts.remove(activity);
        if (host != null) {
            host.composition.dispose();
            host.recomposer.cancel();
            CoroutineScopeKt.cancel(host.scope, null);
        }
    }
}
