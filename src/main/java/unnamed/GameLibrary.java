/*
 * The games the app knows: the disc images in the games folder of the app's data (iso, bin, chd,
 * cso) and the game that runs now. Each becomes a GameEntry with the serial and CRC read from the
 * image. Making a library scans once and makes it the current one (getInstance).
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class GameLibrary {
    private static final List<String> FORMATS = Arrays.asList("iso", "bin", "chd", "cso");

    private static volatile GameLibrary instance;

    public final List<GameEntry> games;

    public GameLibrary(Context context) {
        ArrayList<GameEntry> found = new ArrayList<>();
        File[] files = new File(AppHelper.getDataDir(context), "games").listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                String format = kotlin.io.FilesKt.getExtension(file).toLowerCase(Locale.ROOT);
                if (file.isFile() && FORMATS.contains(format)) {
                    found.add(entry(file.getAbsolutePath(), format));
                }
            }
        }
        GameEntry running = GameSessions.current(EmulatorApplication.Companion);
        if (running != null && running.path != null) {
            boolean known = false;
            for (GameEntry game : found) {
                known |= running.path.equals(game.path);
            }
            if (!known) {
                found.add(running);
            }
        }
        this.games = found;
        instance = this;
    }

    private static GameEntry entry(String path, String format) {
        DiscInfo identity;
        try (FileChannel image = new RandomAccessFile(path, "r").getChannel()) {
            identity = DiscReader.readInfo(image);
        } catch (IOException e) {
            identity = null;
        }
        String name = new File(path).getName();
        String title = name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
        return new GameEntry(Uri.fromFile(new File(path)), title, identity == null ? null : identity.serial, 1, format, Platform.PS2,
                identity == null ? null : identity.detail, path);
    }

    public static GameLibrary getInstance() {
        GameLibrary current = instance;
        if (current == null) {
            throw new IllegalStateException("The game library has not been loaded.");
        }
        return current;
    }
}
