/*
 * Stand-in for AppCompat's ActionMode: only its Callback's destroy notification is here.
 */
package androidx.appcompat.view;

public abstract class ActionMode {

    /** Receives the life-cycle of an action mode. */
    public interface Callback {
        void onDestroyActionMode(ActionMode mode);
    }
}
