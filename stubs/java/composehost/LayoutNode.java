/*
 * Stand-in for Compose UI's layout node: one node of the small tree that the real Compose runtime
 * builds through LayoutNodeApplier. A node is a layout (column, row, box: told by its measure
 * policy) or a widget (text, button, switch, slider, text field, image, progress, dialog) with the
 * few properties that the host shows as Android views.
 */
package composehost;

import androidx.compose.ui.Modifier;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LayoutNode {

    /** What the host draws: "layout" for column, row and box nodes, else the widget's name. */
    public String widget = "layout";
    public Object measurePolicy;
    public Modifier modifier = Modifier.Companion;
    public String text;
    public boolean enabled = true;
    public boolean checked;
    public float value;
    /** Packed Compose colour of a text, 0 for the default. */
    public long color;
    public Function0<?> onClick;
    public Function1<Object, ?> onValueChange;
    public final List<LayoutNode> children = new ArrayList<>();

    /** The texts of this node and its descendants, in order, joined by spaces. */
    public String allText() {
        StringBuilder builder = new StringBuilder();
        collectText(this, builder);
        return builder.toString().trim();
    }

    private static void collectText(LayoutNode node, StringBuilder builder) {
        if (node.text != null && !node.text.isEmpty()) {
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(node.text);
        }
        for (LayoutNode child : node.children) {
            collectText(child, builder);
        }
    }
}
