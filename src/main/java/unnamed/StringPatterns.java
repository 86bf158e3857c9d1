/*
 * Holds a pattern matching any character that is neither a letter nor a digit, plus a receiver
 * name constant.
 */
package unnamed;

import kotlin.text.Regex;

public abstract class StringPatterns {
    public static final Regex nonWordPattern = new Regex("[^\\p{L}\\p{Digit}]");
    public static final String contextReceiverName;

    static {
        contextReceiverName = "$context_receiver";
    }
}
