/*
 * Stand-in for Compose foundation's SelectableNode, the node of Modifier.selectable: a clickable
 * node (interaction source, indication, enabled, click label, role, onClick) that also carries the
 * selected state and reports it in its semantics.
 */
package androidx.compose.foundation.selection;

import androidx.compose.foundation.IndicationNodeFactory;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.SemanticsModifierNode;
import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.jvm.functions.Function0;

public final class SelectableNode extends Modifier.Node implements SemanticsModifierNode {
    public boolean selected;
    public MutableInteractionSource interactionSource;
    public IndicationNodeFactory indicationNodeFactory;
    public boolean useLocalIndication;
    public boolean enabled;
    public String onClickLabel;
    public Role role;
    public Function0 onClick;

    /**
     * Unlike the library's node, whose constructor and update also take selected, this stub never
     * sets selected, so it stays false unless the public field is assigned.
     */
    public SelectableNode(MutableInteractionSource interactionSource, IndicationNodeFactory indicationNodeFactory, boolean useLocalIndication, boolean enabled, String onClickLabel, Role role, Function0 onClick) {
        update(interactionSource, indicationNodeFactory, useLocalIndication, enabled, onClickLabel, role, onClick);
    }

    public void update(MutableInteractionSource interactionSource, IndicationNodeFactory indicationNodeFactory, boolean useLocalIndication, boolean enabled, String onClickLabel, Role role, Function0 onClick) {
        this.interactionSource = interactionSource;
        this.indicationNodeFactory = indicationNodeFactory;
        this.useLocalIndication = useLocalIndication;
        this.enabled = enabled;
        this.onClickLabel = onClickLabel;
        this.role = role;
        this.onClick = onClick;
    }

    /**
     * Only the selected flag is reported, while the library's node also reports its click action,
     * role and disabled state.
     */
    @Override
    public void applySemantics(SemanticsPropertyReceiver receiver) {
        SemanticsPropertiesKt.setSelected(receiver, selected);
    }
}
