/*
 * Settings of text classification: whether classification is on and the largest text length it
 * is asked for.
 */
package unnamed;

public final class ClassificationConfig {
    public final boolean enabled;
    public final int maxTextLength;

    public ClassificationConfig(boolean enabled, int maxTextLength) {
        this.enabled = enabled;
        this.maxTextLength = maxTextLength;
    }
}
