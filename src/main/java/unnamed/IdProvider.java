/*
 * Declares a single accessor for an integer id supplied by the implementing type.
 */
package unnamed;

public interface IdProvider {
    int getId();
}
