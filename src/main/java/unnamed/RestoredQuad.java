/*
 * Four optional restored values (SelectorFunction kind 27), in the order they were saved.
 */
package unnamed;

public final class RestoredQuad {
    public final RestoredItem first;
    public final RestoredItem second;
    public final RestoredItem third;
    public final RestoredItem fourth;

    public RestoredQuad(RestoredItem first, RestoredItem second, RestoredItem third, RestoredItem fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
