/*
 * Stand-in for the library's details of a descriptor, computed once for its owner.
 */
package unnamed;

public final class DetailsImpl implements Details {
    public final DescriptorBase owner;

    public DetailsImpl(DescriptorBase owner) {
        this.owner = owner;
    }
}
