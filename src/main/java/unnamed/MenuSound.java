/*
 * The sounds of menu navigation, each with the file name it has in a sound pack (the menusfx
 * folder for the user's pack, assets/menusfx for the bundled one).
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum MenuSound {
    MOVE("move.wav"),
    SELECT("select.wav"),
    BACK("back.wav"),
    PAGE("page.wav");

    public static final List<MenuSound> entries = Collections.unmodifiableList(Arrays.asList(values()));

    public final String fileName;

    MenuSound(String fileName) {
        this.fileName = fileName;
    }
}
