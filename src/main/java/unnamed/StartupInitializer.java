/*
 * Runs one of five actions chosen by an integer state. Four of them drive an EmulatorSession:
 * clear its running flag, start it, re-apply its running flag, or stop it. The fifth performs
 * application startup on an EmulatorApplication. transform builds a fresh instance with the same
 * state and host and runs invokeSuspend on it at once, so each call acts immediately and returns
 * Unit. Startup runs in a fixed order: refresh the bundled patch archive, mark the resources
 * folder, reset the cache on a new install stamp, install and verify the firmware, initialise
 * native code, controllers and settings, mirror firmware files outward, then set up SDL input.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.media.MediaScannerConnection;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.selritix.BiosInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Objects;

import androidx.compose.runtime.MutableState;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import kr.co.iefriends.pcsx2.NativeApp;

import org.libsdl.app.HIDDeviceManager;
import org.libsdl.app.SDLControllerManager;

public final class StartupInitializer extends SuspendLambda implements Transformer {

    /**
     * Selects the branch in transform and invokeSuspend: 0 to 3 act on an EmulatorSession, and any
     * other value acts on an EmulatorApplication.
     */
    public final int state;

    /**
     * The object acted on. Its runtime type has to match state, because each branch casts it
     * without checking and a mismatch throws ClassCastException.
     */
    public final Object host;

    public StartupInitializer(Object seed, Continuation cc, int i) {
        // seed becomes host and i becomes state, while cc is handed to the CoroutineImpl
        // superclass.
        super(1, cc);
        this.state = i;
        this.host = seed;
    }

    /** Returns the hex SHA-256 digest of the file's contents. */
    public static final String sha256Hex(File file) throws IOException, NoSuchAlgorithmException {
        // Streams the file through the digest in 64 KiB chunks, so a large file is never held in
        // memory at once.
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        FileInputStream stream = new FileInputStream(file);
        try {
            byte[] buffer = new byte[65536];
            while (true) {
                int read = stream.read(buffer);
                // read returns -1 at end of stream, and a zero-length read is skipped rather than
                // fed to the digest.
                if (read < 0) {
                    break;
                }
                if (read > 0) {
                    digest.update(buffer, 0, read);
                }
            }
        } catch (Throwable th) {
            // On any failure the stream and the throwable go to CloseableKt.closeFinally,
            // and the throwable is then rethrown unchanged.
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(stream, th);
            }
        }
        // Reached only after the loop ends normally, so the stream is closed exactly once on
        // either path.
        stream.close();
        byte[] hash = digest.digest();
        // Each digest byte is formatted by ByteFormatLambda, and the pieces are joined into the
        // returned string.
        return ArraysKt.joinToString(hash, "", "", "", -1, "...", new ByteFormatLambda(26));
    }

    @Override
    public final Object transform(Object obj) {
        // Creates a new instance with the same host and state instead of reusing this one, then
        // runs it synchronously with Unit as the resumed value. The Continuation argument is only
        // passed to its constructor.
        int i = this.state;
        Unit unit = Unit.INSTANCE;
        Object seed = this.host;
        Continuation continuation = (Continuation) obj;
        switch (i) {
            case 0:
                StartupInitializer co = new StartupInitializer((EmulatorSession) seed, continuation, 0);
                co.invokeSuspend(unit);
                return unit;
            case 1:
                StartupInitializer co2 = new StartupInitializer((EmulatorSession) seed, continuation, 1);
                co2.invokeSuspend(unit);
                return unit;
            case 2:
                StartupInitializer co3 = new StartupInitializer((EmulatorSession) seed, continuation, 2);
                co3.invokeSuspend(unit);
                return unit;
            case 3:
                StartupInitializer co4 = new StartupInitializer((EmulatorSession) seed, continuation, 3);
                co4.invokeSuspend(unit);
                return unit;
            default:
                // Any state outside 0 to 3 becomes 4 in the copy, and invokeSuspend routes 4 to
                // its default branch as well.
                StartupInitializer co5 = new StartupInitializer((EmulatorApplication) seed, continuation, 4);
                co5.invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Every branch first hands the incoming value to ResultUtils.throwOnFailure, then acts on
        // host and returns Unit.
        int i = this.state;
        Object host = this.host;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                ResultKt.throwOnFailure(obj);
                ((EmulatorSession) host).running = false;
                return unit;
            case 1:
                ResultKt.throwOnFailure(obj);
                ((EmulatorSession) host).start();
                return unit;
            case 2:
                ResultKt.throwOnFailure(obj);
                EmulatorSession emulatorSession = (EmulatorSession) host;
                // Re-applies the session's current running flag through its setter; for example, a
                // session whose running is true gets setRunning(true) again.
                emulatorSession.setRunning(emulatorSession.running);
                return unit;
            case 3:
                ResultKt.throwOnFailure(obj);
                ((EmulatorSession) host).stop();
                return unit;
            default:
                ResultKt.throwOnFailure(obj);
                // Application startup. The package lookup runs inside a try, so a lookup failure
                // becomes a null PackageInfo instead of aborting startup.
                AppHelper util = EmulatorApplication.Companion;
                EmulatorApplication application = (EmulatorApplication) host;
                util.getClass();
                Object packageInfo;
                try {
                    packageInfo = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
                } catch (Throwable th) {
                    packageInfo = ResultKt.createFailure(th);
                }
                PackageInfo packageInfoOrNull = (PackageInfo) (packageInfo instanceof Result.Failure ? null : packageInfo);
                // The install stamp is the package name, a fixed literal and the package's
                // lastUpdateTime. If the lookup failed, append receives a null Long and writes the
                // text null, so a stamp is still produced.
                StringBuilder stampBuilder = new StringBuilder();
                String packageName = application.getPackageName();
                stampBuilder.append(packageName + " 35 0.1.1 ");
                stampBuilder.append(packageInfoOrNull != null ? Long.valueOf(packageInfoOrNull.lastUpdateTime) : null);
                String installStamp = stampBuilder.toString();
                // internalDir is the root under which both the resources and cache folders are
                // resolved. The resources path is also registered through AppHelper.putPath under
                // the key resources.
                String internalDir = AppHelper.internalDir(application.getApplicationContext());
                AppHelper.putPath(application.getApplicationContext(), "resources", AppHelper.internalDir(application.getApplicationContext()));
                Context context = application.getApplicationContext();
                // Three known archive digests: the current bundled archive, plus two others that
                // mark an existing archive as replaceable.
                String patchArchiveSha256 = "749ecef375b5f45c12002de59e8a6b6621e4081aaa8fc81b42c6bc6911586f1c";
                String compatibilityArchiveSha256 = "b8ab00d2d68376cc15b792d5776a150c678a2c0ea8fd896ed20492aecc6643db";
                String olderArchiveSha256 = "12bf53d60b2fe539e4216355148df1d6b4fd0063651ee71e2b8988e073264385";

                Object patchResult;
                try {
                    File fpsHome = new File(internalDir, "resources");
                    File patchArchive = new File(fpsHome, "patches.zip");
                    File parentFile = new File(internalDir, "resources").getCanonicalFile();
                    // Both sides are canonical forms, so the archive must resolve to a file named
                    // patches.zip directly inside the canonical resources folder. If the path
                    // resolves anywhere else, for example through a link, the step throws before
                    // any read or write.
                    if (!Intrinsics.areEqual(patchArchive.getCanonicalFile().getParentFile(), parentFile) || !Intrinsics.areEqual(patchArchive.getCanonicalFile().getName(), "patches.zip")) {
                        throw new IllegalStateException("Unexpected patch archive location.");
                    }
                    // Only a missing archive or one of the known older archives gets replaced
                    boolean upgrade = true;
                    if (patchArchive.exists()) {
                        // An existing non-file at the archive path, such as a directory, stops the
                        // step instead of being overwritten.
                        if (!patchArchive.isFile()) {
                            throw new IllegalStateException("Check failed.");
                        }
                        // A digest equal to the current one needs no write. A digest that matches
                        // none of the three known ones leaves the file untouched and only logs a
                        // warning.
                        String hexSha256 = AppHelper.hexSha256(FilesKt.readBytes(patchArchive));
                        if (hexSha256.equals(patchArchiveSha256)) {
                            upgrade = false;
                        } else if (!hexSha256.equals(compatibilityArchiveSha256) && !hexSha256.equals(olderArchiveSha256)) {
                            Log.w("PersonaFPS", "Unknown patch archive retained; FPS update blocked.");
                            upgrade = false;
                        }
                    }
                    if (upgrade) {
                        // The asset is read fully into memory and its digest is checked before
                        // anything on disk is touched, so a mismatched bundle throws and the old
                        // archive stays in place.
                        InputStream inputStream = context.getAssets().open("resources/patches.zip");
                        byte[] bytes;
                        try {
                            bytes = ByteStreamsKt.readBytes(inputStream);
                        } catch (Throwable th) {
                            try {
                                throw th;
                            } finally {
                                CloseableKt.closeFinally(inputStream, th);
                            }
                        }
                        inputStream.close();
                        if (!AppHelper.hexSha256(bytes).equals(patchArchiveSha256)) {
                            throw new IllegalStateException("Bundled FPS archive checksum mismatch.");
                        }
                        File resourceDir = patchArchive.getParentFile();
                        if (resourceDir == null) {
                            throw new IllegalStateException("Missing resource directory.");
                        }
                        // mkdirs is tried only when the folder is missing, and a failure to create
                        // it throws.
                        if (!resourceDir.isDirectory() && !resourceDir.mkdirs()) {
                            throw new IllegalStateException("Check failed.");
                        }
                        // Written to a temp file first, then moved over the old archive atomically
                        File tempArchive = File.createTempFile(".persona-fps-", ".tmp", resourceDir);
                        try {
                            // The bytes are synced to storage and the temp file is re-hashed
                            // before the move, so only contents that were read back and matched
                            // are ever published.
                            FileOutputStream fileOutputStream = new FileOutputStream(tempArchive);
                            try {
                                fileOutputStream.write(bytes);
                                fileOutputStream.getFD().sync();
                            } catch (Throwable th) {
                                try {
                                    throw th;
                                } finally {
                                    CloseableKt.closeFinally(fileOutputStream, th);
                                }
                            }
                            fileOutputStream.close();
                            if (!AppHelper.hexSha256(FilesKt.readBytes(tempArchive)).equals(patchArchiveSha256)) {
                                throw new IllegalStateException("Check failed.");
                            }
                            // Because the move is atomic within one folder, readers see either the
                            // old archive or the complete new one. REPLACE_EXISTING lets it
                            // overwrite a replaceable older archive.
                            Files.move(tempArchive.toPath(), patchArchive.toPath(), StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING);
                            if (!AppHelper.hexSha256(FilesKt.readBytes(patchArchive)).equals(patchArchiveSha256)) {
                                throw new IllegalStateException("FPS archive readback failed.");
                            }
                            Log.i("PersonaFPS", "PERSONA_FPS_ARCHIVE_UPGRADED");
                        } catch (Throwable th) {
                            if (tempArchive.exists()) {
                                tempArchive.delete();
                            }
                            throw th;
                        }
                        // This delete only acts when the temp path still exists; after a
                        // successful move it normally does not.
                        if (tempArchive.exists()) {
                            tempArchive.delete();
                        }
                    }
                    patchResult = unit;
                } catch (Throwable th) {
                    patchResult = ResultKt.createFailure(th);
                }
                // Patch failures are logged with their message and stack trace but do not stop
                // startup.
                Throwable patchError = patchResult instanceof Result.Failure ? ((Result.Failure) patchResult).exception : null;
                if (patchError != null) {
                    Log.e("PersonaFPS", "FPS archive upgrade failed: " + patchError.getMessage(), patchError);
                }
                try {
                    File fpsHome = new File(internalDir, "resources");
                    File nomedia = new File(fpsHome, ".nomedia");
                    // The .nomedia marker is created only when the folder exists and the marker is
                    // missing, and only then is a media scan of the folder requested. Any error in
                    // this step is ignored.
                    if (fpsHome.isDirectory() && !nomedia.exists() && nomedia.createNewFile()) {
                        MediaScannerConnection.scanFile(application.getApplicationContext(), new String[]{fpsHome.getAbsolutePath()}, null, null);
                    }
                } catch (Throwable th) {
                }
                try {
                    File cacheDir = new File(internalDir, "cache");
                    File cacheDirInstall = new File(cacheDir, ".install");
                    Object readText;
                    try {
                        // A missing or unreadable stamp file reads as null, which never equals a
                        // built stamp, so the first start always takes the new-install path.
                        readText = FilesKt.readText(cacheDirInstall, Charsets.UTF_8);
                    } catch (Throwable th) {
                        readText = ResultKt.createFailure(th);
                    }
                    String storedStamp = (String) (readText instanceof Result.Failure ? null : readText);
                    // On a changed install stamp the cache files are cleared before the new stamp is written
                    if (!Intrinsics.areEqual(storedStamp, installStamp)) {
                        List emptyList = CollectionsKt.emptyList();
                        String[] entries = cacheDir.list();
                        // A null listing, as for a missing folder, is treated as an empty list, so
                        // removed stays true and the stamp can still be written.
                        List cacheFiles = CollectionsKt.toList(entries != null ? ArraysKt.asList(entries) : CollectionsKt.emptyList());
                        boolean removed = true;
                        if (!cacheFiles.isEmpty()) {
                            // The scan stops at the first entry that exists and for which
                            // FilesKt.deleteRecursively returns false. One such entry means the stamp is
                            // not written, so the same check runs again on the next start.
                            for (Object next : cacheFiles) {
                                String name = (String) next;
                                File file = new File(cacheDir, name);
                                if (file.exists() && !FilesKt.deleteRecursively(file)) {
                                    removed = false;
                                    break;
                                }
                            }
                        }
                        // The cache folder is created if needed before the stamp file is written
                        // into it.
                        if (removed && (cacheDir.isDirectory() || cacheDir.mkdirs())) {
                            FilesKt.writeText(cacheDirInstall, installStamp, Charsets.UTF_8);
                            Log.i("EmuApp", "New install (" + installStamp + "): removed " + cacheFiles.size() + " pre-stamp GPU cache files");
                        } else {
                            Log.w("EmuApp", "New install (" + installStamp + "): could not remove the pre-stamp GPU caches in " + cacheDir.getPath());
                        }
                    }
                } catch (Throwable th) {
                }

                Object firmwareResult;
                try {
                    AppHelper helper = EmulatorApplication.Companion;
                    Context firmwareContext = application.getApplicationContext();
                    helper.getClass();
                    // Firmware is copied from the app's assets only when the target file is
                    // absent. An existing file is kept and only verified below.
                    File firmwareDir = AppHelper.firmwareDir(firmwareContext);
                    if (!firmwareDir.isDirectory() && !firmwareDir.mkdirs()) {
                        throw new IllegalStateException("Check failed.");
                    }
                    File firmwareFile = new File(firmwareDir, "SCPH-70004_BIOS_V12_EUR_200.BIN");
                    if (!firmwareFile.exists()) {
                        // The copy goes to a temp file in the same folder and is renamed into
                        // place only after its size and digest match, so a partial or wrong copy
                        // never appears under the final name.
                        File tempFirmware = File.createTempFile("persona_firmware_", ".tmp", firmwareDir);
                        try {
                            InputStream firmwareStream = application.getApplicationContext().getAssets().open("persona_private/firmware.bin");
                            try {
                                FileOutputStream out = new FileOutputStream(Objects.requireNonNull(tempFirmware));
                                try {
                                    ByteStreamsKt.copyTo(firmwareStream, out, 8192);
                                } catch (Throwable th) {
                                    try {
                                        throw th;
                                    } finally {
                                        CloseableKt.closeFinally(out, th);
                                    }
                                }
                                out.close();
                            } catch (Throwable th) {
                                try {
                                    throw th;
                                } finally {
                                    CloseableKt.closeFinally(firmwareStream, th);
                                }
                            }
                            firmwareStream.close();
                            // The copied file must be exactly 4194304 bytes long and match the
                            // expected digest.
                            if (tempFirmware.length() != 4194304L) {
                                throw new IllegalStateException("Check failed.");
                            }
                            if (!sha256Hex(tempFirmware).equals("d6653f4e93be2f6f9e9d690a934f26cf0f6ad4e348b69f41ef736732c3a6685b")) {
                                throw new IllegalStateException("Check failed.");
                            }
                            if (!tempFirmware.renameTo(firmwareFile)) {
                                throw new IllegalStateException("Check failed.");
                            }
                        } catch (Throwable th) {
                            if (tempFirmware.exists()) {
                                tempFirmware.delete();
                            }
                            throw th;
                        }
                        if (tempFirmware.exists()) {
                            tempFirmware.delete();
                        }
                    }
                    // These checks run on every start, so a pre-existing file of the wrong type,
                    // size or digest also fails the step.
                    if (!firmwareFile.isFile()) {
                        throw new IllegalStateException("Check failed.");
                    }
                    if (firmwareFile.length() != 4194304L) {
                        throw new IllegalStateException("Check failed.");
                    }
                    if (!sha256Hex(firmwareFile).equals("d6653f4e93be2f6f9e9d690a934f26cf0f6ad4e348b69f41ef736732c3a6685b")) {
                        throw new IllegalStateException("Check failed.");
                    }
                    // Flag 268435456 is ParcelFileDescriptor.MODE_READ_ONLY. detachFd releases the
                    // descriptor from the ParcelFileDescriptor before it is passed to native code,
                    // and a null BiosInfo fails the step.
                    BiosInfo biosInfo = NativeApp.getBiosInfoFromFd(ParcelFileDescriptor.open(firmwareFile, 268435456).detachFd());
                    if (biosInfo == null) {
                        throw new IllegalStateException("Check failed.");
                    }
                    GameProfile preferenceSource = EmulatorSettings.source;
                    // A firmware image whose reported zone equals COH-H is rejected.
                    if (Intrinsics.areEqual(biosInfo.zone, "COH-H")) {
                        throw new IllegalStateException("Check failed.");
                    }
                    // commit writes synchronously, storing the firmware path under bios and
                    // removing biosDir. A failed commit fails the step before the observable
                    // values change.
                    if (!AppHelper.prefs().edit().putString("bios", firmwareFile.getAbsolutePath()).remove("biosDir").commit()) {
                        throw new IllegalStateException("Check failed.");
                    }
                    // The observable bios and biosDir values change only after the preference
                    // write succeeded, so both stay in agreement.
                    EmulatorApplication.bios.setValue(firmwareFile.getAbsolutePath());
                    EmulatorApplication.biosDir.setValue(null);
                    int logged = Log.i("PersonaFirmware", "PERSONA_FIRMWARE_READY");
                    // On success the result is whatever Log.i returned; it only marks the step as
                    // not failed.
                    firmwareResult = Integer.valueOf(logged);
                } catch (Throwable th) {
                    firmwareResult = ResultKt.createFailure(th);
                }
                // Firmware failures are logged with their stack trace, and startup continues
                // without this step having set a firmware path.
                Throwable firmwareError = firmwareResult instanceof Result.Failure ? ((Result.Failure) firmwareResult).exception : null;
                if (firmwareError != null) {
                    Log.e("PersonaFirmware", "PERSONA_FIRMWARE_FAILED", firmwareError);
                }

                // Native initialisation runs after the firmware step, so nativeReady is raised
                // only after the bios preference had its chance to be set. An exception here is
                // not caught and ends this startup path.
                NativeApp.initializeOnce(application.getApplicationContext());

                EmulatorApplication.Companion.getClass();
                EmulatorApplication.nativeReady.setValue(Boolean.TRUE);

                try {
                    ControllerManager.initialize();
                    InputInitializer.init();
                    // Slots 0 and 1 are connected unless their configured value is the string
                    // None. Any error during controller setup is ignored.
                    for (int slot = 0; slot < 2; slot++) {
                        MutableState lazyHolder = ControllerManager.slots.get(slot);
                        if (!Intrinsics.areEqual(lazyHolder.getValue(), "None")) {
                            ControllerManager.connect(slot);
                        }
                    }
                } catch (Throwable th) {
                }
                try {
                    NativeApp.setFreeSoftwareNotice(false);
                } catch (Throwable th) {
                }

                EmulatorApplication.Companion.getClass();
                // Only the file name of the stored path reaches the native settings; for example,
                // a path ending in /bios/X.BIN becomes X.BIN. A null path or an empty name leaves
                // the setting unchanged.
                String biosValue = (String) EmulatorApplication.bios.getValue();
                if (biosValue != null) {
                    String biosName = new File(biosValue).getName();
                    if (biosName.length() > 0) {
                        NativeApp.setSetting("Filenames", "BIOS", "string", biosName);
                        NativeApp.commitSettings();
                    }
                }

                try {
                    EmulatorSettings.save();
                } catch (Throwable th) {
                }
                // Mirrors the firmware files into the external data directory's bios folder
                try {
                    // Skipped when no external directory is known, or when its bios folder is the
                    // firmware folder itself. A file is copied only when it is absent or its
                    // length differs, so a same-length file with different contents is not
                    // refreshed.
                    EmulatorApplication.Companion.getClass();
                    String biosPath = AppHelper.externalBiosDir();
                    if (biosPath != null && biosPath.length() != 0) {
                        File fileFirmwareDir = AppHelper.firmwareDir(application.getApplicationContext());
                        File bios = new File(biosPath, "bios");
                        if (!Intrinsics.areEqual(bios.getAbsolutePath(), fileFirmwareDir.getAbsolutePath())) {
                            bios.mkdirs();
                            File[] compatible = fileFirmwareDir.listFiles(new FileFilterFactory(9));
                            if (compatible != null) {
                                for (File file3 : compatible) {
                                    File local = new File(bios, file3.getName());
                                    if (!local.exists() || local.length() != file3.length()) {
                                        AppHelper.copyFile(EmulatorApplication.Companion, file3, local);
                                    }
                                }
                            }
                        }
                    }
                } catch (Throwable th) {
                }
                // SDL controller and HID setup run last and outside any try, so a failure there
                // propagates out of invokeSuspend.
                SDLControllerManager.nativeSetupJNI();
                SDLControllerManager.initialize();
                new HIDDeviceManager(application.getApplicationContext());
                System.out.println((Object) "PCSX2_INIT");
                boolean autoBoot = application.AUTO_BOOT_BIOS;
                return unit;
        }
    }
}
