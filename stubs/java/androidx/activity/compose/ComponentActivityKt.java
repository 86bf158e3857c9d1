/*
 * Stand-in for activity-compose's setContent: shows a composable as the activity's content
 * through the Compose host.
 */
package androidx.activity.compose;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionContext;

import composehost.ComposeHost;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComponentActivityKt {

    private ComponentActivityKt() {
    }

    public static void setContent(ComponentActivity activity, CompositionContext parent, Function2<? super Composer, ? super Integer, Unit> content) {
        ComposeHost.setContent(activity, content);
    }
}
