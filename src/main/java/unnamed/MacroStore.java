/*
 * The touch macros' key assignments: an edit in progress (pending), a revision counter that
 * observers reload on (rev), and the edit states of a macro's editor, whose top (stateOf) holds
 * the assignment map (key code -> action) being edited. The codes a macro may press are the pad
 * controls' key codes (PadPrefs.profiles); saved assignments live under "touch.macro.<key>".
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MacroStore {
    public static final MacroStore INSTANCE = new MacroStore();
    public static volatile Object pending;
    public static final MutableIntState rev = SnapshotIntStateKt.mutableIntStateOf(0);

    /** One state of a macro's editor: the key codes assigned so far and their actions. */
    public static final class Edit {
        public final Map<Object, Object> actions;

        public Edit(Map<Object, Object> actions) {
            this.actions = actions;
        }
    }

    private MacroStore() {
    }

    /** The current state of an editor's stack of edits: its last entry, or an empty edit. */
    public static Edit stateOf(List<Edit> stack) {
        return stack.isEmpty() ? new Edit(new LinkedHashMap<>()) : stack.get(stack.size() - 1);
    }
}
