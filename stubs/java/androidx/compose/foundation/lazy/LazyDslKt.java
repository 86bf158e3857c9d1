/*
 * Stand-in for Compose foundation's LazyColumn: the content declares its items, and all of them
 * are composed, each in a group keyed by its key or index, into a scrolling column.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import composehost.Elements;
import composehost.LayoutNodes;
import composehost.LayoutPolicy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LazyDslKt {

    private LazyDslKt() {
    }

    public static void LazyColumn(Modifier modifier, LazyListState state, PaddingValues contentPadding, boolean reverseLayout, Arrangement.Vertical verticalArrangement, Object horizontalAlignment, Object flingBehavior, boolean userScrollEnabled, Function1<? super LazyListScope, ?> content, Composer composer, int changed, int defaults) {
        // The state, reverseLayout, horizontalAlignment, flingBehavior and userScrollEnabled
        // arguments are ignored here, unlike Compose, which reverses the item order for
        // reverseLayout and stops user scrolling when userScrollEnabled is false.
        list(modifier, contentPadding, new LayoutPolicy(LayoutPolicy.COLUMN, verticalArrangement == null ? 0f : verticalArrangement.getSpacing()), true, content, composer);
    }

    private static void list(Modifier modifier, PaddingValues contentPadding, LayoutPolicy policy, boolean vertical, Function1<? super LazyListScope, ?> content, Composer composer) {
        LazyListScope scope = new LazyListScope();
        content.invoke(scope);
        Modifier base = modifier == null ? Modifier.Companion : modifier;
        if (contentPadding != null) {
            base = PaddingKt.padding(base, contentPadding);
        }
        LayoutNodes.emit(composer, base.then(new Elements.Scroll(vertical)), policy, null, (c, flags) -> {
            for (int i = 0; i < scope.items.size(); i++) {
                LazyListScope.Item item = scope.items.get(i);
                c.startMovableGroup(i, item.key == null ? i : item.key);
                item.content.invoke(scope, c, 0);
                c.endMovableGroup();
            }
            return Unit.INSTANCE;
        });
    }
}
