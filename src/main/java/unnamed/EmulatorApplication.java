/*
 * The application class. At launch it runs the app's start-up (StartupInitializer's application
 * branch: patch archive, resources marker, cache reset on a new install stamp, firmware install
 * and check, native initialisation, controllers and settings, firmware mirror, SDL input). Its
 * static members are the app-wide state that the screens observe: the emulator run state
 * (eState), the firmware path (bios, biosDir), whether native code is ready, the emulator surface,
 * the custom GPU driver, the memory card recovery list, the latched pad keys and the emulator
 * activity that is showing (instance). Companion is the shared helper object (an AppHelper).
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.coroutines.Continuation;
import kotlin.collections.CollectionsKt;

import kr.co.iefriends.pcsx2.MainActivity;

public class EmulatorApplication extends Application {

    /** The helper object that the decompiled code reaches as EmulatorApplication.Companion. */
    public static final class Companion extends AppHelper {
        private Companion() {
        }
    }

    public static final Companion Companion = new Companion();

    /** The running application object; set first thing in onCreate. */
    public static volatile EmulatorApplication application;

    /** The emulator activity that is showing, or null. */
    public static volatile MainActivity instance;

    /** The emulator run state (an EmulatorRunState). */
    public static final MutableState eState = state(EmulatorRunState.STOPPED);

    /** The firmware file path, or null when none is installed. */
    public static final MutableState bios = state(null);

    /** A firmware folder chosen instead of a file, or null. */
    public static final MutableState biosDir = state(null);

    /** True once the native core is initialised. */
    public static final MutableState nativeReady = state(Boolean.FALSE);

    /** The emulator's drawing surface while one exists. */
    public static final MutableState surface = state(null);

    /** The id of the custom GPU driver in use, or null for the system driver. */
    public static final MutableState customDriverId = state(null);

    /** Memory cards waiting for the user's recovery choice (a List). */
    public static final MutableState memoryCardRecovery = state(CollectionsKt.emptyList());

    /** Set when the user chose to go on without recovering memory cards. */
    public static volatile boolean memoryCardRecoveryBypass;

    /** True while a VM stop is in progress. */
    public static volatile boolean vmStopInProgress;

    /** Pad keys latched down (the key code in the low 32 bits, the port in the high ones). */
    public static final Set<Long> latchDown = Collections.synchronizedSet(new LinkedHashSet<Long>());

    /** Latched keys that are being held for the pad. */
    public static final Set<Long> latchHeld = Collections.synchronizedSet(new LinkedHashSet<Long>());

    /** Boot the firmware alone when no disc is chosen (not used by this app). */
    public final boolean AUTO_BOOT_BIOS = false;

    private static MutableState state(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        // bios stays null until start-up has installed and checked the firmware.
        new StartupInitializer(this, null, 4).transform((Continuation) null);
    }

    /** The app's default shared preferences. */
    public static SharedPreferences preferences() {
        return AppHelper.preferences();
    }

    /** The data root (see AppHelper.internalDir). */
    public static String getDataDirectory(Context context) {
        return AppHelper.getDataDir(context);
    }

    /** Reads the pad ports' controller types again and plugs the used ports into the core. */
    public static void refresh() {
        ControllerManager.initialize();
        for (int port = 0; port < ControllerManager.slots.size(); port++) {
            if (!"None".equals(ControllerManager.slots.get(port).getValue())) {
                ControllerManager.connect(port);
            }
        }
    }
}
