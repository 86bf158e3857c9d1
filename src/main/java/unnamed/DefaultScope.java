/*
 * A CloseableScope with nothing of its own: the scope ProviderKind makes for kinds it does not
 * name.
 */
package unnamed;

public class DefaultScope extends CloseableScope {
}
