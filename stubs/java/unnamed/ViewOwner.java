/*
 * Stand-in for the library interface that BaseView's views implement; nothing calls a member of
 * it, so it declares none.
 */
package unnamed;

public interface ViewOwner {
}
