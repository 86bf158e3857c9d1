package unnamed;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import testsupport.IsoImages;
import testsupport.Screens;

/**
 * Test helper of the settings and mod manager tests: the app's launcher behind the firmware
 * check with a disc image made by the test imported; follows the activities the app starts (as
 * the start command does); a document place the app may write to; Os.rename as a device has it.
 */
final class GameScreens {
    /** The USA disc's boot file CRC, which the mod manager and the boot profile code require. */
    static final int USA_CRC = 0x94A82AAA;

    /** Serves files as documents the app may write (a create-document answer). */
    public static final class WritableDocuments extends ContentProvider {
        static final String AUTHORITY = "writable.documents";

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(new File(uri.getPath()), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return "application/octet-stream";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Os.rename as a device does it: the host's libcore has no native rename, so it would do nothing. */
    @Implements(Os.class)
    public static final class RenamingOs {
        @Implementation
        protected static void rename(String from, String to) throws ErrnoException {
            try {
                Files.move(Paths.get(from), Paths.get(to), StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                throw new ErrnoException("rename", 5);
            }
        }
    }

    Activity activity;
    private final List<Activity> stack = new ArrayList<>();

    /** Starts the launcher behind the firmware check and imports a disc SLUS_216.21 whose boot file has this CRC. */
    static GameScreens launcherWithDisc(File folder, int crc) throws IOException {
        Screens.servePickedDocuments();
        Robolectric.setupContentProvider(WritableDocuments.class, WritableDocuments.AUTHORITY);
        Screens.settle();
        File firmware = new File(folder, "firmware.bin");
        Files.write(firmware.toPath(), new byte[4096]);
        EmulatorApplication.bios.setValue(firmware.getAbsolutePath());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        GameScreens screens = new GameScreens();
        screens.activity = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
        Screens.settle();
        File disc = new File(folder, "disc.iso");
        byte[] boot = {(byte) crc, (byte) (crc >>> 8), (byte) (crc >>> 16), (byte) (crc >>> 24)};
        IsoImages.write(disc, "BOOT2 = cdrom0:\\SLUS_216.21;1\r\nVER = 1.00\r\n", "SLUS_216.21;1", boot);
        screens.click("IMPORT ISO");
        Screens.pick(screens.activity, disc);
        return screens;
    }

    /** Clicks what shows label, then follows the activity the app brought to the front. */
    void click(String label) {
        Screens.click(activity, label);
        follow();
    }

    /** Lets background work go on (up to 20 s) until a text starting with start shows; gives that text. */
    String awaitText(String start) {
        for (int i = 0; i < 40; i++) {
            for (String text : texts()) {
                if (text.startsWith(start)) {
                    return text;
                }
            }
            Screens.settle();
            follow();
        }
        throw new AssertionError("no text starts with \"" + start + "\": " + texts());
    }

    /** Lets background work go on (up to 20 s) until the app brings an activity of this type to the front. */
    void awaitActivity(Class<? extends Activity> type) {
        for (int i = 0; i < 40 && !type.isInstance(activity); i++) {
            Screens.settle();
            follow();
        }
        if (!type.isInstance(activity)) {
            throw new AssertionError("no " + type.getSimpleName() + " came up: " + texts());
        }
    }

    List<String> texts() {
        return Screens.texts(activity);
    }

    /** Answers the create-document request the app started last with file. */
    void answerCreateDocument(File file) {
        Intent request = Shadows.shadowOf(activity).peekNextStartedActivityForResult().intent;
        Shadows.shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://" + WritableDocuments.AUTHORITY + file.getAbsolutePath())));
        Screens.settle();
    }

    private void follow() {
        Intent started;
        while ((started = Shadows.shadowOf(activity).getNextStartedActivity()) != null) {
            if (started.getComponent() != null && started.getComponent().getPackageName().equals(activity.getPackageName())) {
                stack.add(activity);
                activity = Robolectric.buildActivity(activityClass(started), started).setup().get();
                Screens.settle();
            }
        }
        while (activity.isFinishing() && !stack.isEmpty()) {
            activity = stack.remove(stack.size() - 1);
            Screens.settle();
        }
    }

    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
