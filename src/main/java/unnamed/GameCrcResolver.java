/*
 * Finds the CRC of a game's boot executable from its disc image when the running game cannot
 * give it. crcPattern is the form a usable CRC has: eight hex digits. readImage opens the image
 * behind a URI with the application's content resolver, and findEntry reads the disc's identity
 * from it and returns it as a game entry, or null when the image has no readable SYSTEM.CNF.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;

import kotlin.text.Regex;

public final class GameCrcResolver {
    public static final Regex crcPattern = new Regex("(?:0[xX])?[0-9A-Fa-f]{8}");

    private GameCrcResolver() {
    }

    public static DiscReader readImage(Uri uri) {
        return DiscReader.open(AppHelper.context().getContentResolver(), uri);
    }

    public static GameEntry findEntry(DiscReader image) throws IOException {
        DiscInfo info = DiscReader.readInfo(image);
        if (info == null || info.serial == null || info.detail == null) {
            return null;
        }
        return new GameEntry(image.uri, info.serial, info.serial, 0, "ISO", Platform.PS2, info.detail, "");
    }
}
