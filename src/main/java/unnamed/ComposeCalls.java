/*
 * Calls into the Compose runtime that the Kotlin screens of UndubUtils make in their compiled
 * form. Those screens are Kotlin built without the Compose compiler plugin, so they cannot call a
 * composable function with the composer that it takes on the JVM; they call these instead, which
 * pass the composer on: the composition's coroutine scope (what rememberCoroutineScope keeps),
 * LaunchedEffect keyed on one or two values, a remembered composable lambda, and the invalid
 * applier failure (internal to Kotlin callers).
 */
package unnamed;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ComposeCalls {

    private ComposeCalls() {
    }

    /** The scope that rememberCoroutineScope remembers: cancelled when it leaves the composition. */
    public static CoroutineScope coroutineScope(Composer composer) {
        return EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
    }

    /** LaunchedEffect(key1, key2) { block }: block is a suspend CoroutineScope.() -> Unit. */
    @SuppressWarnings("unchecked")
    public static void launchedEffect(Object key1, Object key2, Object block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, (Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?>) block, composer, 0);
    }

    /** LaunchedEffect(key) { block }. */
    @SuppressWarnings("unchecked")
    public static void launchedEffect(Object key, Object block, Composer composer) {
        EffectsKt.LaunchedEffect(key, (Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?>) block, composer, 0);
    }

    /** Fails the way a layout does when the composition's applier cannot build its nodes. */
    public static void invalidApplier() {
        ComposablesKt.invalidApplier();
    }

    /** A tracked composable lambda remembered under key. */
    public static ComposableLambda composableLambda(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }
}
