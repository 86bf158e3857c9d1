package unnamed;

import android.app.Activity;
import android.content.Intent;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import testsupport.IsoImages;
import testsupport.Screens;

/**
 * Test helper of the settings and mod manager tests: the app's launcher behind the firmware
 * check with a disc image made by the test imported; follows the activities the app starts (as
 * the start command does); a document the app may write to.
 */
final class GameScreens {
    /** The USA disc's boot file CRC, which the mod manager and the boot profile code require. */
    static final int USA_CRC = 0x94A82AAA;

    Activity activity;
    private final List<Activity> stack = new ArrayList<>();

    /** Starts the launcher behind the firmware check and imports a disc SLUS_216.21 whose boot file has this CRC. */
    static GameScreens launcherWithDisc(File folder, int crc) throws IOException {
        Screens.servePickedDocuments();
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
        Screens.pick(activity, file);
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
