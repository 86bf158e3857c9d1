/*
 * Stand-in for the library hook that ChainedAction calls before it runs its inner action. The
 * library's own step is not available here, so beforeRun lets the action run unchanged.
 */
package unnamed;

public final class ActionHooks {
    private ActionHooks() {
    }

    public static void beforeRun(boolean flag, ActionConfig config, int count, String tag) {
    }
}
