/*
 * The composition context a trace request runs in: the composer whose table is searched.
 */
package unnamed;

public final class LazyGroup {
    public final TracedComposer composer;

    public LazyGroup(TracedComposer composer) {
        this.composer = composer;
    }
}
