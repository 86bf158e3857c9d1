/*
 * Stand-in for the text direction a Bidi measures in (Compose's TextDirection is a value class that
 * Java cannot name): left to right or right to left.
 */
package unnamed;

public enum TextDirection {
    Ltr,
    Rtl
}
