/*
 * Decompiled-style action over a close action and two state holders; kind picks the body.
 * Kind 0 is the back handler of the save/load states screen (StateProfileManager): with the
 * confirm flag (first holder) set it clears the flag, else with a slot selected (second holder) it
 * clears the selection, else it runs the close action.
 * Kind 1 is the layout editor's SAVE action (LayoutEditorContent): it writes the edited placements
 * (first holder, a Map of label to ControlPlacement) to the custom layout preference
 * ("persona.touch.customLayout.v1", a JSON object of label to {x, y, scale}, the form
 * TouchControlsUi.loadCustomLayout reads) and closes the editor; when the write fails the editor
 * stays open and shows why in the status message (second holder).
 */
package unnamed;

import java.util.Map;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import org.json.JSONObject;

public final class DismissLambda implements Function0 {
    public final Function0 action;
    public final MutableState first;
    public final MutableState second;
    public final int kind;

    public DismissLambda(Function0 action, MutableState first, MutableState second, int kind) {
        this.action = action;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                if (Boolean.TRUE.equals(this.first.getValue())) {
                    this.first.setValue(Boolean.FALSE);
                } else if (this.second.getValue() != null) {
                    this.second.setValue(null);
                } else {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                try {
                    JSONObject root = new JSONObject();
                    for (Object item : ((Map) this.first.getValue()).entrySet()) {
                        Map.Entry entry = (Map.Entry) item;
                        ControlPlacement placement = (ControlPlacement) entry.getValue();
                        JSONObject value = new JSONObject();
                        value.put("x", (double) placement.x);
                        value.put("y", (double) placement.y);
                        value.put("scale", (double) placement.scale);
                        root.put((String) entry.getKey(), value);
                    }
                    AppHelper.preferences().edit().putString("persona.touch.customLayout.v1", root.toString()).apply();
                } catch (Throwable failure) {
                    this.second.setValue("Could not save the layout: " + failure.getMessage());
                    return Unit.INSTANCE;
                }
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("unknown dismiss kind " + this.kind);
        }
    }
}
