/*
 * One value restored by SaverRegistry.sideSaver from its saved form.
 */
package unnamed;

public final class RestoredItem {
    public final Object saved;

    public RestoredItem(Object saved) {
        this.saved = saved;
    }
}
