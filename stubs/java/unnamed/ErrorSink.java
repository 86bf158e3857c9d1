/*
 * Stand-in for Compose runtime's OperationErrorContext as a recorded operation receives it; no
 * member of it is called.
 */
package unnamed;

public interface ErrorSink {
}
