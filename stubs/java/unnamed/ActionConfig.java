/*
 * Stand-in for the library settings object that ChainedAction hands to ActionHooks.beforeRun; no
 * member of it is read.
 */
package unnamed;

public final class ActionConfig {
}
