/*
 * Test helper shared by the start command and the tests: shadows that give the app under
 * Robolectric what a device has and the host lacks (Os.rename, and media that plays from any
 * local file), named in @Config(shadows = ...), and the record that a device keeps of the app's
 * last native crash.
 */
package testsupport;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Process;
import android.system.ErrnoException;
import android.system.Os;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

public final class Device {
    private Device() {
    }

    /** Records, as Android keeps it, that the app's last process ended in a native crash with this trace. */
    public static void recordNativeCrash(byte[] trace) {
        ActivityManager manager = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        Shadows.shadowOf(manager).addApplicationExitInfo(ShadowActivityManager.ApplicationExitInfoBuilder.newBuilder().setProcessName("game").setPid(Process.myPid())
                .setReason(ApplicationExitInfo.REASON_CRASH_NATIVE).setStatus(6).setTraceInputStream(new ByteArrayInputStream(trace)).build());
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

    /**
     * MediaPlayer as a device has it: an existing local file plays (as a minute of sound) unless
     * a test gave its media info; a missing file fails as Robolectric's player fails it.
     */
    @Implements(MediaPlayer.class)
    public static final class LocalFileMediaPlayer extends ShadowMediaPlayer {
        @Implementation
        @Override
        protected void setDataSource(String path) throws IOException {
            DataSource source = DataSource.toDataSource(path);
            if (getMediaInfo(source) == null && new File(path).isFile()) {
                addMediaInfo(source, new MediaInfo(60000, 0));
            }
            super.setDataSource(path);
        }
    }
}
