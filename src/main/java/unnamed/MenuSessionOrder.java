/*
 * Drives the editing of the session menu order through shared MutableState flags. finishEditing
 * works in three stages: while editing with a session selected it only deselects it, while editing
 * with nothing selected it ends editing and saves the merged order to memory and preferences, and
 * otherwise it clears sessionOrderState and resets the shell controller. moveSelected shifts the
 * selected session by one place, and resetEditing clears sessionOrderState.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.RangesKt;

public final class MenuSessionOrder {
    public static final MutableState sessionOrderState;

    public static final void finishEditing() {
        MutableState stateFlow = MenuSettings.isEditing;
        // With a session selected, this call only deselects it, and a second call is needed to end
        // editing.
        if (((Boolean) stateFlow.getValue()).booleanValue()) {
            MutableState stateFlow2 = MenuSettings.editingSessionName;
            if (((String) stateFlow2.getValue()) != null) {
                stateFlow2.setValue(null);
                return;
            }
        }
        MutableState stateFlow3 = MenuSettings.storedSessionOrder;
        if (((Boolean) stateFlow.getValue()).booleanValue()) {
            MutableState editingName = MenuSettings.editingSessionName;
            editingName.setValue(null);
            stateFlow.setValue(false);
            List sessionList = MenuSettings.sessionList();
            List order = (List) stateFlow3.getValue();
            if (order == null) {
                order = CollectionsKt.emptyList();
            }
            // Example: current list [B, C] and stored order [A, B, D, C] give [A, B, C] after A,
            // since A has no earlier stored entry, and then [A, B, D, C] after D, which follows B.
            int desiredIndex = 0;
            ArrayList desired = new ArrayList(sessionList);
            int displayIndex = 0;
            // Stored entries missing from the current list are reinserted after the nearest
            // preceding stored entry that is present, or at the front if there is none.
            for (Object next : (Iterable) order) {
                displayIndex = desiredIndex + 1;
                if (desiredIndex >= 0) {
                    String name = (String) next;
                    if (!desired.contains(name)) {
                        // The range runs from desiredIndex-1 down to 0, so the nearest earlier
                        // stored entries are tried first; it is empty for index 0, and entries
                        // reinserted earlier in this loop already count as present.
                        IntProgression lookback = new IntProgression(desiredIndex - 1, 0, -1);
                        ArrayList earlier = new ArrayList(CollectionsKt.collectionSizeOrDefault(lookback, 10));
                        Iterator it = lookback.iterator();
                        while (true) {
                            IntProgressionIterator progression = (IntProgressionIterator) it;
                            if (!progression.hasNext()) {
                                break;
                            }
                            earlier.add((String) order.get(progression.nextInt()));
                        }
                        Iterator candidates = earlier.iterator();
                        Object found;
                        do {
                            if (!candidates.hasNext()) {
                                found = null;
                                break;
                            }
                            found = candidates.next();
                        } while (!desired.contains((String) found));
                        String preceding = (String) found;
                        desired.add(preceding == null ? 0 : desired.indexOf(preceding) + 1, name);
                    }
                    desiredIndex = displayIndex;
                } else {
                    CollectionsKt.throwCountOverflow();
                    throw null;
                }
            }
            // The in-memory order is set before persisting, so a failing preferences write leaves
            // it updated but unsaved; the saved value is the names joined with commas.
            stateFlow3.setValue(desired);
            try {
                EmulatorApplication.Companion.getClass();
                SharedPreferences prefs = AppHelper.preferences();
                SharedPreferences.Editor editor = prefs.edit();
                String string = CollectionsKt.joinToString(desired, ",", "", "", -1, "...", null);
                String key = "menu.sessionOrder";
                editor.putString(key, string).apply();
            } catch (Throwable th) {
                return;
            }
            return;
        }
        // Reached only when not editing.
        MutableState stateFlow4 = sessionOrderState;
        if (((Boolean) stateFlow4.getValue()).booleanValue()) {
            stateFlow4.setValue(false);
            Object actionStack = ShellController.actionStack;
            ShellController.reset();
        }
    }

    public static final void moveSelected(int dir) {
        MutableState stateFlow = MenuSettings.editingSessionName;
        if (((String) stateFlow.getValue()) != null && dir != 0) {
            // Only the sign of dir matters: any negative value moves the session one place up the
            // list and any positive value one place down, while zero, no selection or a move past
            // either end does nothing.
            int offset = dir < 0 ? -1 : 1;
            String target = (String) stateFlow.getValue();
            if (target != null) {
                int curIdx = MenuSettings.sessionList().indexOf(target);
                int targetIdx = curIdx + offset;
                if (curIdx < 0 || targetIdx < 0 || targetIdx >= MenuSettings.sessionList().size()) {
                    return;
                }
                int fromIdx = MenuSettings.sessionList().indexOf(target);
                if (fromIdx < 0) {
                    return;
                }
                int toIdx = RangesKt.coerceIn(targetIdx, 0, CollectionsKt.getLastIndex(MenuSettings.sessionList()));
                if (toIdx == fromIdx) {
                    return;
                }
                // Example: list [A, B, C] with B selected and dir -3 removes B at 1 and inserts it
                // at 0, giving [B, A, C], which replaces the list state before a navigation event
                // is posted.
                ArrayList mutable = new ArrayList(MenuSettings.sessionList());
                mutable.add(toIdx, mutable.remove(fromIdx));
                MenuSettings.sessionListState.setValue(mutable);
                MutableState pendingEvent = NavigationEvents.pendingEvent;
                NavigationEvents.post(NavigationEvent.NAV);
            }
        }
    }

    public static final void resetEditing() {
        // Pending startup work is applied only when session ordering is switched off;
        // sessionOrderState is cleared either way.
        if (!((Boolean) SettingsFlags.sessionOrderEnabled.getValue()).booleanValue()) {
            StartupGate.applyPending();
        }
        sessionOrderState.setValue(false);
    }

    static {
        sessionOrderState = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
        SnapshotStateKt.mutableStateOf(true, SnapshotStateKt.structuralEqualityPolicy());
    }
}
