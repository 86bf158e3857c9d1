/*
 * Checks a name the user typed (after trimming): 1 to 64 characters, none of them a control
 * character.
 */
package unnamed;

public final class Validator {
    public static final Validator instance = new Validator();

    private Validator() {
    }

    public boolean isValid(String text) {
        if (text == null || text.isEmpty() || text.length() > 64) {
            return false;
        }
        for (int index = 0; index < text.length(); index++) {
            if (Character.isISOControl(text.charAt(index))) {
                return false;
            }
        }
        return true;
    }
}
