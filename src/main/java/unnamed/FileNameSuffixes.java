/*
 * Small shared steps of generated equals/hashCode/toString code: folding one more field into a
 * hash with a multiplier, and finishing a toString buffer with a last value and a closing
 * character.
 */
package unnamed;

public final class FileNameSuffixes {

    private FileNameSuffixes() {
    }

    /** (hash + value) * multiplier: one more int field folded into a hash. */
    public static int hashInt(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    /** (hash + Float.hashCode(value)) * multiplier: one more float field folded into a hash. */
    public static int hashFloat(int hash, float value, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    /** Appends the last value and the closing character, and returns the text. */
    public static String appendAndClose(StringBuilder builder, int value, char closing) {
        builder.append(value);
        builder.append(closing);
        return builder.toString();
    }
}
