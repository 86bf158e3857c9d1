/*
 * Stand-in for ComposeUiNode's companion and the runtime's Updater as compiled code calls them:
 * the node constructor, the setters that inline layouts apply to a node, and emit, which runs the
 * whole start-node, create-or-reuse, set, content, end-node sequence for the widget stand-ins.
 */
package composehost;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class LayoutNodes {

    public static final Function0<LayoutNode> Constructor = LayoutNode::new;

    public static final Function2<LayoutNode, Object, Unit> SetMeasurePolicy = (node, policy) -> {
        node.measurePolicy = policy;
        return Unit.INSTANCE;
    };

    public static final Function2<LayoutNode, Modifier, Unit> SetModifier = (node, modifier) -> {
        node.modifier = modifier;
        return Unit.INSTANCE;
    };

    /** Composition locals and key hashes mean nothing to the stand-in's drawing. */
    public static final Function2<LayoutNode, Object, Unit> SetResolvedCompositionLocals = (node, locals) -> Unit.INSTANCE;
    public static final Function2<LayoutNode, Integer, Unit> SetCompositeKeyHash = (node, hash) -> Unit.INSTANCE;

    /** ComposeUiNode.ApplyOnDeactivatedNodeAssertion: nothing to assert in the stand-in. */
    public static final Function1<LayoutNode, Unit> ApplyOnDeactivatedNodeAssertion = node -> Unit.INSTANCE;

    private LayoutNodes() {
    }

    /** Updater.reconcile: runs block on the current node at every apply. */
    public static <T> void reconcile(Composer composer, Function1<T, Unit> block) {
        composer.apply(Unit.INSTANCE, (T node, Unit unit) -> block.invoke(node));
    }

    /** Updater.set: applies the setter when the node is new or the value changed. */
    public static <T, V> void set(Composer composer, V value, Function2<T, V, Unit> setter) {
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }

    /** Updater.update: applies the setter every time. */
    public static <T, V> void update(Composer composer, V value, Function2<T, V, Unit> setter) {
        composer.apply(value, setter);
    }

    /** The key-hash step of an inline layout; kept for the call's shape, nothing to draw. */
    public static void setKeyHash(Composer composer, int hash) {
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hash)) {
            composer.updateRememberedValue(hash);
            composer.apply(hash, SetCompositeKeyHash);
        }
    }

    /**
     * Emits one node: a widget with its properties set by configure (run on every pass, so that
     * texts, enabled states and callbacks follow the latest values), then its content, if any.
     */
    public static void emit(Composer composer, Modifier modifier, Object measurePolicy, Function1<LayoutNode, Unit> configure, Function2<? super Composer, ? super Integer, ?> content) {
        Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier == null ? Modifier.Companion : modifier);
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(Constructor);
        } else {
            composer.useNode();
        }
        set(composer, measurePolicy, SetMeasurePolicy);
        set(composer, materialized, SetModifier);
        if (configure != null) {
            composer.apply(configure, (LayoutNode node, Function1<LayoutNode, Unit> block) -> block.invoke(node));
        }
        if (content != null) {
            content.invoke(composer, 0);
        }
        composer.endNode();
    }
}
