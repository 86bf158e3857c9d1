/*
 * Turns a report text into the form that goes into a report file. PLAIN keeps the text as it is.
 */
package unnamed;

public interface StringEncoder {
    StringEncoder PLAIN = text -> text;

    String encode(String text);
}
