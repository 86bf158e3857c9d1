/*
 * Base of an element of a class model; ClassRef is one known only by its class id.
 */
package unnamed;

public abstract class ElementBase {
}
