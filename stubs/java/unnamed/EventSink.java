/*
 * Stand-in for a library's event sink (SessionHolder keeps the default one; only the type is used).
 */
package unnamed;

public interface EventSink {
}
