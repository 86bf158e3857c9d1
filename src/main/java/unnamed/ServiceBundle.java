/*
 * Immutable holder that keeps four components together so they can be passed as one value. Each
 * field is set once in the constructor and never reassigned.
 */
package unnamed;

public final class ServiceBundle {

    public final PrimaryComponent firstComponent;
    public final SecondaryComponent secondComponent;
    public final TertiaryComponent thirdComponent;
    public final QuaternaryComponent fourthComponent;

    public ServiceBundle(PrimaryComponent first, SecondaryComponent second, TertiaryComponent third, QuaternaryComponent fourth) {
        this.firstComponent = first;
        this.secondComponent = second;
        this.thirdComponent = third;
        this.fourthComponent = fourth;
    }
}
