/*
 * Runs one of ten background jobs chosen by the stage number: resolving a game's CRC, starting two
 * settings tasks, extracting a bundled patch, listing patches, exporting a memory-card backup with
 * checksum verification, installing a MaliSX2 driver, applying a setting change, saving a shader
 * preset, fetching a controller-skin preview, and downloading and installing a texture pack. Each
 * instance holds up to three captured values in contextArg, extraArg and dataArg, whose types
 * depend on the stage. create copies the stage and the captured values into a fresh instance bound
 * to a continuation. invoke then runs that instance's invokeSuspend straight through, since no
 * branch ever suspends.
 */
package unnamed;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import androidx.compose.runtime.MutableState;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.Flow;

import kr.co.iefriends.pcsx2.NativeApp;

// Suspend lambda shared by several background tasks; stage selects which one runs.
public final class EmulatorTaskLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Chooses the branch in invokeSuspend, invoke and create; create copies it unchanged into each
     * new instance, and every value above 8 takes the texture-pack branch.
     */
    public final int stage;

    /**
     * What these hold depends on the stage; create must build each stage's instance with the
     * matching constructor so the casts in invokeSuspend line up.
     */
    public final Object dataArg;
    /**
     * Not final because create stores the coroutine scope here after construction for stages 0 to
     * 3 and 8.
     */
    public Object contextArg;
    public final Object extraArg;

    /**
     * Leaves contextArg unset; callers that need a scope assign it afterwards.
     */
    public EmulatorTaskLambda(Object extra, Object data, Continuation continuation, int stage) {
        super(2, continuation);
        this.stage = stage;

        extraArg = extra;
        dataArg = data;
    }

    /**
     * Chosen over the Context overload when the first argument's static type is not Context, as
     * for stage 6 and the default branch, which casts it to Object.
     */
    public EmulatorTaskLambda(Object context, Object extra, Object data, Continuation continuation, int stage) {
        super(2, continuation);
        this.stage = stage;

        contextArg = context;
        extraArg = extra;
        dataArg = data;
    }

    /**
     * The two trailing values are stored swapped: the first goes to dataArg and the second to
     * extraArg. Stage 4 thus gets File in dataArg and Uri in extraArg, and stage 7 gets the name
     * in dataArg and the preset source in extraArg.
     */
    public EmulatorTaskLambda(Context context, Object extra, Object data, Continuation continuation, int stage) {
        super(2, continuation);
        this.stage = stage;

        contextArg = context;
        dataArg = extra;
        extraArg = data;
    }

    /**
     * Fixes the stage at 5 and stores the pasted text in dataArg and the driver source in
     * extraArg.
     */
    public EmulatorTaskLambda(String extra, Context context, DriverSource data, Continuation continuation) {
        super(2, continuation);
        this.stage = 5;

        dataArg = extra;
        contextArg = context;
        extraArg = data;
    }

    /**
     * Everything runs synchronously inside one call. Each branch first throws if the incoming
     * result is a failure, then casts the captured values to the types its stage expects.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        try {
            switch (stage) {
            case 0: {
                // Assigned by create from the scope argument but not used in this branch.
                final CoroutineScope scope = (CoroutineScope) contextArg;

                ResultKt.throwOnFailure(result);

                String serial = (String) dataArg;
                String crc = null;
                Object runningCrc;

                // Prefer the CRC of the running game when its serial matches.
                try {
                    // Blank serials are treated like a missing one, so the live-game lookup is
                    // skipped and the disc image is used instead.
                    if (serial == null || StringsKt.isBlank(serial)) {
                        serial = null;
                    }

                    String matched;

                    if (serial != null) {
                        String gameSerial = NativeApp.getGameSerial();

                        // The running game's serial is normalised the same way, so a blank one
                        // never matches. Only an exact, case-sensitive match makes the live CRC
                        // usable.
                        if (Intrinsics.areEqual(gameSerial == null || StringsKt.isBlank(gameSerial) ? null : gameSerial, serial)) {
                            String gameCRC = NativeApp.getGameCRC();

                            if (gameCRC != null) {
                                // The live CRC must fit the resolver's pattern and must not be all
                                // zeros; otherwise it counts as unavailable. For example,
                                // "00000000" falls through to the disc lookup.
                                if (!GameCrcResolver.crcPattern.matches(gameCRC) || gameCRC.equals("00000000")) {
                                    gameCRC = null;
                                }

                                matched = gameCRC != null ? gameCRC.toUpperCase(Locale.ROOT) : null;
                            } else {
                                matched = null;
                            }
                        } else {
                            matched = null;
                        }
                    } else {
                        matched = null;
                    }

                    runningCrc = matched;
                } catch (Throwable e) {
                    // A failure in the native calls is captured rather than thrown, so it only
                    // disables the live CRC and the disc lookup still runs.
                    runningCrc = ResultKt.createFailure(e);
                }

                String liveCrc = (String) (runningCrc instanceof Result.Failure ? null : runningCrc);

                if (liveCrc == null) {
                    // Fall back to the CRC looked up from the disc image.
                    final Uri uri = (Uri) extraArg;

                    // Unlike the live lookup above, exceptions from reading the image are not
                    // caught here and reach the outer handler.
                    GameEntry entry = GameCrcResolver.findEntry(GameCrcResolver.readImage(uri));
                    String entryCrc = entry != null ? entry.crc : null;

                    if (entryCrc != null) {
                        crc = entryCrc.toUpperCase(Locale.ROOT);
                    }
                } else {
                    crc = liveCrc;
                }

                // Null when neither source produced a CRC. Otherwise both paths return upper case.
                return crc;
            }
            case 1: {
                ResultKt.throwOnFailure(result);

                CoroutineScope scope = (CoroutineScope) contextArg;
                Flow source = (Flow) extraArg;
                MutableState target = (MutableState) dataArg;

                // Starts the variant-1 task and discards its return value, then starts variant 2
                // in the same scope. Only the second launch's result is returned.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettingsTask(source, target, null, 1));

                return BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettingsTask(source, target, null, 2));
            }
            case 2: {
                ResultKt.throwOnFailure(result);

                final PatchManager care = (PatchManager) extraArg;

                final String patchName = (String) dataArg;

                Object extracted;

                // Copies one patch out of the bundled patches archive; false when it is missing or fails.
                try {
                    Application application = care.application;
                    File dataDir = new File(AppHelper.getDataDir(application));
                    File bundle = new File(dataDir, "resources/patches.zip");
                    File patchesDir = new File(dataDir, "patches");

                    patchesDir.mkdirs();

                    // Writes to the name after the last '/' of the archive entry path, or to the
                    // whole name when it has no '/'. For example, "sub/abc.pnach" becomes
                    // "abc.pnach" inside the patches folder.
                    File target = PatchManager.resolvePatchFile(patchesDir, StringsKt.substringAfterLast(patchName, '/', patchName));
                    // Missing archives and unreadable entries throw here or below and end up as
                    // false through the catch that follows.
                    ZipFile zip = new ZipFile(bundle);
                    boolean found;

                    try {
                        ZipEntry entry = zip.getEntry(patchName);

                        if (entry != null) {
                            InputStream inputStream = zip.getInputStream(entry);
                            Charset charset = Charsets.UTF_8;
                            InputStreamReader reader = new InputStreamReader(inputStream, charset);

                            // The entry is decoded with the default charset and written out as
                            // text, replacing any existing file at the target.
                            FilesKt.writeText(target, TextStreamsKt.readText(new BufferedReader(reader, 8192)), Charsets.UTF_8);
                            found = true;
                        } else {
                            found = false;
                        }
                    } catch (Throwable t) {
                        // The zip is closed with the original throwable preserved before
                        // rethrowing. The normal path closes it below.
                        CloseableKt.closeFinally(zip, t);
                        throw t;
                    }

                    zip.close();
                    extracted = found;
                } catch (Throwable e) {
                    extracted = ResultKt.createFailure(e);
                }

                // Any failure, including a missing archive or a write error, is reported as FALSE.
                // A missing entry also gives false.
                return extracted instanceof Result.Failure ? Boolean.FALSE : extracted;
            }
            case 3: {
                // Returned when collecting fails, so callers get an empty list rather than a
                // partly filled one.
                Object fallback = CollectionsKt.emptyList();
                ResultKt.throwOnFailure(result);

                final File root = (File) dataArg;

                Object patches;

                try {
                    ArrayList list = new ArrayList<>();
                    patches = list;

                    // Fills the list in place, starting from depth 0 at the given root.
                    PatchManager.collectPatches(list, root, 0);
                } catch (Throwable e) {
                    patches = ResultKt.createFailure(e);
                }

                return !(patches instanceof Result.Failure) ? patches : fallback;
            }
            case 4: {
                ResultKt.throwOnFailure(result);

                Context context = (Context) contextArg;
                File source = (File) dataArg;
                Uri target = (Uri) extraArg;

                // Exporting while emulation runs is refused with an error and a null result.
                if (!PersonaSettingsUiKt.isGameStopped()) {
                    Intrinsics.throwIllegalState("Stop the game before exporting.");
                    return null;
                }

                // The source must be an existing file whose canonical parent is exactly the
                // canonical backup directory. Nested paths and paths outside that directory are
                // rejected. getCanonicalFile can throw, and the outer handler rethrows that.
                if (!source.isFile() || !Intrinsics.areEqual(source.getCanonicalFile().getParentFile(), PersonaSettingsUiKt.getBackupDirectory(context).getCanonicalFile())) {
                    Intrinsics.throwIllegalArgument("Invalid backup selection.");
                    return null;
                }

                String targetPath = target.getPath();

                // Only content-scheme URIs are accepted, and any whose path contains
                // "Android/data" in any case is rejected. File URIs and app-private locations both
                // get a hint and a null result.
                if (!Intrinsics.areEqual(target.getScheme(), "content")
                        || (targetPath != null && StringsKt.contains(targetPath, "Android/data", true))) {
                    Intrinsics.throwIllegalArgument("Choose an external document location.");
                    return null;
                }

                ContentResolver contentResolver = context.getContentResolver();
                // The source hash is taken before copying, so the read-back check below compares
                // against the file as it was before the write.
                String expected = PersonaSettingsUiKt.sha256Of(source);
                // Opened in "wt" mode. A provider that returns no stream gives an error and a null
                // result.
                OutputStream stream = contentResolver.openOutputStream(target, "wt");

                if (stream == null) {
                    Intrinsics.throwIllegalState("Could not open export destination.");
                    return null;
                }

                try {
                    BufferedInputStream input = new BufferedInputStream(new FileInputStream(source), 8192);

                    try {
                        // Copies in 8192-byte chunks. On failure the input and then the output are
                        // closed, keeping the first throwable, before it propagates.
                        ByteStreamsKt.copyTo(input, stream, 8192);
                    } catch (Throwable t) {
                        CloseableKt.closeFinally(input, t);
                        throw t;
                    }

                    input.close();
                } catch (Throwable t) {
                    CloseableKt.closeFinally(stream, t);
                    throw t;
                }

                // Must close before reopening for reading, so that the provider has the full
                // content when it is verified.
                stream.close();

                // Read the written document back and compare checksums.
                InputStream check = contentResolver.openInputStream(target);

                if (check == null) {
                    Intrinsics.throwIllegalState("Export written, but the provider does not allow verification.");
                    return null;
                }

                String actual;

                try {
                    // The digest is computed over the whole document as the provider returns it.
                    actual = PersonaSettingsUiKt.computeSha256(check);
                } catch (Throwable t) {
                    CloseableKt.closeFinally(check, t);
                    throw t;
                }

                check.close();

                // Returns the hex digest on success. A mismatch shows an error and returns null;
                // the written document is not removed.
                if (actual.equals(expected)) {
                    Log.i("PersonaCards", "PERSONA_CARD_EXPORT_OK sha256=".concat(actual));
                    return actual;
                }

                Intrinsics.throwIllegalState("Export checksum mismatch.");
                return null;
            }
            case 5: {
                Context context = (Context) contextArg;
                DriverSource source = (DriverSource) extraArg;
                String name = source.name;

                ResultKt.throwOnFailure(result);

                // Only links whose text contains "malisx2", ignoring case, are considered. The
                // first one that matches the driver source's name decides the outcome, and the
                // loop stops there.
                ArrayList links = DriverInstaller.findLinks((String) dataArg);
                ArrayList<String> maliLinks = new ArrayList<>();

                for (Object link : links) {
                    if (StringsKt.contains((String) link, "malisx2", true)) {
                        maliLinks.add((String) link);
                    }
                }

                for (String link : maliLinks) {
                    if (DriverInstaller.matchesSource(name, link)) {
                        // The duplicate check compares installed driver names with the source name
                        // exactly and case-sensitively, before any download starts.
                        List installed = DriverInstaller.installedDrivers(context);

                        for (Object driver : installed) {
                            if (((InstalledDriver) driver).name.equals(name)) {
                                Intrinsics.throwIllegalState("This driver is already installed.");
                                return null;
                            }
                        }

                        InstalledDriver installedDriver = DriverInstaller.install(context, source);

                        if (installedDriver != null) {
                            // A pack that installs but does not identify as MaliSX2 by name and
                            // description is reported as an error. install has already run at that
                            // point.
                            if (DriverInstaller.isMaliSx2(installedDriver.name, installedDriver.description)) {
                                return installedDriver;
                            }

                            Intrinsics.throwIllegalState("Installed pack was not identified as MaliSX2.");
                            return null;
                        }

                        Intrinsics.throwIllegalState("Driver download or installation failed.");
                        return null;
                    }
                }

                // Reached when no filtered link matches the source, including when the text held
                // no links at all.
                Intrinsics.throwIllegalState("Unrecognized MaliSX2 source.");
                return null;
            }
            case 6:
                ResultKt.throwOnFailure(result);

                ((NativeSettings) contextArg).apply((SettingChange) extraArg, (SettingCallback) dataArg);

                return Unit.INSTANCE;
            case 7: {
                ResultKt.throwOnFailure(result);
                Context context = (Context) contextArg;
                String name = (String) dataArg;
                String slangPath = ((PresetSource) extraArg).path;
                // The current parameter overrides are read once and all of them are written into
                // the preset.
                Map overrides = (Map) PresetRegistry.shaderParams.getValue();
                String safeName = StringsKt.trim(name).toString();
                // Characters matched by the naming pattern become '_' in the trimmed name. A name
                // that is blank after trimming gives an empty base and returns null, as does a
                // blank shader path.
                String fileBase = PresetNaming.invalidChars.replace(safeName, "_");

                String path = null;

                if (fileBase.length() == 0 || StringsKt.isBlank(slangPath)) {
                    return null;
                }

                try {
                    File presetsDir = new File(PresetDirs.presetRoot(context), "My Presets");

                    presetsDir.mkdirs();

                    File target = new File(presetsDir, fileBase.concat(".slangp"));

                    File slang = new File(slangPath);

                    Object localObject;

                    try {
                        // The shader is copied next to the preset, unless it is already there, and
                        // that result is used as the reference. If the copy or read fails, the
                        // reference falls back to the original shader's absolute path.
                        File copy = new File(presetsDir, slang.getName());
                        localObject = copy.getCanonicalFile().equals(slang.getCanonicalFile()) ? copy.getName() : FilesKt.copyTo(slang, copy, true, 8192).getName();
                    } catch (Throwable throwable) {
                        localObject = ResultKt.createFailure(throwable);
                    }

                    String slangRef = !(localObject instanceof Result.Failure) ? (String) localObject : slang.getAbsolutePath();
                    StringBuilder text = new StringBuilder();
                    // The preset starts with a #reference line in quotes, a blank line, then one
                    // line per override.
                    text.append("#reference \"").append(slangRef).append("\"\n\n");

                    StringBuilder stringBuilder = text;

                    for (Object obj : overrides.entrySet()) {
                        Map.Entry e = (Map.Entry) obj;
                        String key = (String) e.getKey();
                        float value = ((Number) e.getValue()).floatValue();

                        stringBuilder.append(key).append(" = \"");
                        Locale locale = Locale.US;
                        Object[] args = new Object[1];
                        args[0] = value;
                        // Formats with six decimals and Locale.US, so the decimal point is always
                        // '.'; for example 0.5 gives `key = "0.500000"`.
                        String formatted = String.format(locale, "%.6f", Arrays.copyOf(args, args.length));
                        stringBuilder.append(formatted).append("\"\n");
                    }

                    String presetText = stringBuilder.toString();

                    // The root, the single target and a pending write of the text are passed
                    // together; saving and activation happen there.
                    PresetWriter.saveAndActivate(PresetDirs.presetRoot(context), CollectionsKt.listOf(target), new PendingWrite(20, target, presetText));

                    // The absolute path is returned only after saveAndActivate completes. Any
                    // exception is logged and gives null.
                    path = target.getAbsolutePath();
                } catch (Throwable e) {
                    Log.w("ShaderParams", "could not save preset '" + name + "'", e);
                }

                return path;
            }
            case 8: {
                // Assigned by create but not used in this branch.
                CoroutineScope scope = (CoroutineScope) contextArg;
                ResultKt.throwOnFailure(result);
                Context ctx = (Context) extraArg;
                SkinInfo skin = (SkinInfo) dataArg;
                String path = skin.path;
                String withoutExt = null;
                String repo = ServerAddress.resolve("https://raw.githubusercontent.com/example-owner/controller-skins/main/");

                if (path != null) {
                    // The relative path is split on '/', each segment is mapped individually, and
                    // the segments are joined back with '/'. The separators are kept and the
                    // mapper only sees single segments.
                    String encoded = CollectionsKt.joinToString(StringsKt.split(path, new char[]{'/'}, false, 0), "/", "", "", -1, "...", new PathSegmentMapper(29));

                    withoutExt = repo.concat(encoded);
                }

                File previewFile;

                if (withoutExt != null) {
                    File dir = ctx.getCacheDir();
                    File cacheDir = new File(dir, "skinpreviews");

                    cacheDir.mkdirs();

                    // The cache name is the skin id's hash in radix 16, with a '-' for negative
                    // hashes. For example, a hash of 255 gives "ff.png" and -1 gives "-1.png". Two
                    // ids with the same hash share a file.
                    int hashCode = skin.id.hashCode();
                    CharsKt.checkRadix(16);
                    String fileName = Integer.toString(hashCode, 16);

                    previewFile = new File(cacheDir, fileName.concat(".png"));

                    // Download the preview unless a non-empty cached copy exists.
                    if (!previewFile.isFile() || previewFile.length() <= 0L) {
                        // A failed download returns null and leaves no file behind, so the next
                        // call tries again.
                        byte[] bytes = HttpClient.download(15000, 4194304L, withoutExt);

                        if (bytes != null) {
                            Object obj;
                            try {
                                FileOutputStream fos = new FileOutputStream(previewFile);

                                try {
                                    fos.write(bytes);
                                } catch (Throwable t) {
                                    CloseableKt.closeFinally(fos, t);
                                    throw t;
                                }

                                fos.close();
                                obj = previewFile;
                            } catch (Throwable t) {
                                obj = ResultKt.createFailure(t);
                            }

                            if (obj instanceof Result.Failure) {
                                // A partly written file is deleted on a write error so it is not
                                // treated as a valid cached copy later.
                                previewFile.delete();
                                obj = null;
                            }

                            previewFile = (File) obj;
                        } else {
                            previewFile = null;
                        }
                    }
                } else {
                    previewFile = null;
                }

                PreviewImage preview = null;

                if (previewFile != null) {
                    Object decoded;

                    try {
                        // A cached file that cannot be decoded gives a null preview, and decoding
                        // exceptions also give null. The file stays in the cache and is not
                        // downloaded again while it is non-empty.
                        Bitmap bitmap = BitmapFactory.decodeFile(previewFile.getAbsolutePath());

                        if (bitmap != null) {
                            decoded = new PreviewImage(bitmap);
                        } else {
                            decoded = null;
                        }
                    } catch (Throwable t) {
                        decoded = ResultKt.createFailure(t);
                    }

                    if (!(decoded instanceof Result.Failure)) {
                        preview = (PreviewImage) decoded;
                    }
                }

                return preview;
            }
            default: {
                ResultKt.throwOnFailure(result);

                Context context = (Context) contextArg;
                TextureDownload texturePack = (TextureDownload) extraArg;
                String gameTitle = (String) dataArg;

                // The progress sink and the counter state are shared by every download and
                // extraction step below, so progress continues across parts.
                SwitchFunction sink = new SwitchFunction(25);

                CounterTracker progressState = new CounterTracker(12);
                long packBytes = texturePack.size;

                // This check comes before the temporary folder is touched, so nothing is created
                // or deleted when the core is missing.
                if (NativeApp.hasNoNativeBinary) {
                    return new InstallResult(0, 4, false, "The emulator core is not available on this device");
                }

                String dataDirPath = AppHelper.getDataDir(context);
                File dataDir = new File(dataDirPath);

                File tmp = new File(dataDir, ".texturepacks-tmp");

                // Leftovers from an earlier run are removed before the folder is recreated. The
                // finally block below removes it again on every exit from the try, including early
                // returns.
                FilesKt.deleteRecursively(tmp);

                tmp.mkdirs();

                try {
                    // Space for the download and its extracted contents, plus 512 MiB headroom.
                    final long requiredExtract;
                    // Format ordinal 0 needs twice the download size and ordinal 1 needs the
                    // download plus the declared extracted size. Any other ordinal throws, and the
                    // catch below reports that as an install failure.
                    int formatOrdinal = texturePack.format.ordinal();

                    if (formatOrdinal != 0) {
                        if (formatOrdinal != 1) {
                            throw new NoWhenBranchMatchedException();
                        }

                        requiredExtract = packBytes + texturePack.extractedSize;
                    } else {
                        requiredExtract = packBytes * 2L;
                    }

                    // For example, a 1 GiB pack with ordinal 0 needs 2 GiB plus 512 MiB, which is
                    // 2560 MB.
                    long requiredSpace = (requiredExtract + 512L * 1024 * 1024);

                    long freeSpace;

                    try {
                        freeSpace = dataDir.getUsableSpace();
                    } catch (Throwable e) {
                        freeSpace = 0L;
                    }

                    // A free-space value of 0, from a failed query or a zero result, skips the
                    // check instead of blocking the install.
                    if (freeSpace >= 1L && freeSpace < requiredSpace) {
                        long needMb = requiredSpace / 1024L / 1024L;
                        String replacements = "Needs ~" + needMb + " MB free, " + (freeSpace / 1024L / 1024L) + " MB available";

                        return new InstallResult(0, 4, false, replacements);
                    }

                    File archive = new File(tmp, "pack.download");

                    // This digest spans every part in order, while the part digest below covers
                    // one part only. Both are fed during the same download pass.
                    MessageDigest archiveHash = MessageDigest.getInstance("SHA-256");

                    List<ArchiveEntry> archives = texturePack.archives();
                    boolean multi = archives.size() > 1;
                    long bytesDone = 0L;

                    int partIndex = 0;

                    Iterator<ArchiveEntry> iterator = archives.iterator();

                    // Download every part into one archive, checking each part's size and hash.
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        }

                        ArchiveEntry part = iterator.next();
                        ++partIndex;

                        String partLabel = multi ? (" (part " + partIndex + " of " + archives.size() + ")") : "";
                        MessageDigest partHash = MessageDigest.getInstance("SHA-256");

                        long partBytes = part.size;
                        // The first part overwrites any existing file and later parts append, so
                        // the archive holds the parts concatenated in list order.
                        boolean append = partIndex > 1;

                        // bytesDone offsets the progress so it runs across all parts against the
                        // pack's total size. A negative return means the part failed.
                        long written = TexturePackInstaller.downloadPart(part.url, archive, append, archiveHash, partHash, bytesDone, texturePack.size, sink, progressState);

                        if (written < 0L) {
                            // A cancelled download returns no message, so cancellation is not
                            // reported as an error.
                            String detail = Boolean.valueOf(TexturePackInstaller.cancelled) ? null : ("Download failed" + partLabel);
                            return new InstallResult(0, 4, false, detail);
                        }
                        // Each part must match its declared size exactly before its hash is
                        // checked.
                        if (written != partBytes) {
                            Log.w("TexturePackInstaller", "part " + partIndex + " size " + written + " != " + partBytes);

                            String replacements = "Size mismatch" + partLabel + " (expected " + partBytes + ", got " + written + ")";
                            return new InstallResult(0, 4, false, replacements);
                        }

                        byte[] partDigest = partHash.digest();
                        StringBuilder partHex = new StringBuilder();

                        for (byte b : partDigest) {
                            // The %02X conversion of a Byte turns negative values into unsigned
                            // ones, so -1 becomes "FF" and 10 becomes "0A". Every byte gives two
                            // upper-case hex digits.
                            partHex.append(String.format("%02X", Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1)));
                        }

                        String actual = partHex.toString();

                        // The comparison ignores case, so a lower-case expected hash still
                        // matches.
                        if (!actual.equalsIgnoreCase(part.sha256)) {
                            Log.w("TexturePackInstaller", "part " + partIndex + " sha256 mismatch: expected " + part.sha256 + " got " + actual);

                            String replacements = "Checksum mismatch" + partLabel + ": the download was corrupted";
                            return new InstallResult(0, 4, false, replacements);
                        }

                        bytesDone += written;
                    }

                    sink.transform(Verifying.INSTANCE);

                    // The total length and the whole-archive hash are checked again against the
                    // pack's own figures, which the part checks alone do not guarantee.
                    long archiveLength = archive.length();
                    long expectedLength = texturePack.size;

                    if (archiveLength != expectedLength) {
                        String replacements = "Size mismatch (expected " + expectedLength + ", got " + archive.length() + ")";
                        return new InstallResult(0, 4, false, replacements);
                    }

                    byte[] digestBytes = archiveHash.digest();
                    StringBuilder archiveHex = new StringBuilder();

                    for (byte b : digestBytes) {
                        archiveHex.append(String.format("%02X", Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1)));
                    }

                    String shaHex = archiveHex.toString();

                    if (!shaHex.equalsIgnoreCase(texturePack.sha256)) {
                        Log.w("TexturePackInstaller", "sha256 mismatch: expected " + texturePack.sha256 + " got " + shaHex);

                        return new InstallResult(0, 4, false, "Checksum mismatch: the download was corrupted");
                    }

                    File stage2 = new File(tmp, "out");

                    stage2.mkdirs();

                    ExtractResult extracted;
                    int ordinal = texturePack.format.ordinal();

                    // Same ordinal mapping as the space check: 0 uses the zip extractor and 1 the
                    // other archive extractor.
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            throw new NoWhenBranchMatchedException();
                        }

                        extracted = TexturePackInstaller.extractArchive(archive, stage2, texturePack, sink, progressState);
                    } else {
                        extracted = TexturePackInstaller.extractZip(archive, stage2, sink, progressState);
                    }

                    // Only a count result with at least one texture goes on to the move step.
                    // Every other outcome returns here without moving anything.
                    if (extracted instanceof ExtractCancelled) {
                        return new InstallResult(0, 4, false, null);
                    } else if (extracted instanceof ExtractFailure) {
                        String replacements = ((ExtractFailure) extracted).message;
                        return new InstallResult(0, 4, false, replacements);
                    } else if (extracted instanceof ExtractCount) {
                        if (((ExtractCount) extracted).count <= 0) {
                            return new InstallResult(0, 4, false, "Archive contained no textures");
                        }
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }

                    // The archive is deleted before the move. The rest of the temporary folder is
                    // removed by the finally block.
                    archive.delete();
                    sink.transform(Installing.INSTANCE);

                    File textures = new File(dataDir, "textures");

                    // Textures go under textures/<title in upper case>/replacements, using
                    // Locale.ROOT so the case mapping does not depend on the device locale.
                    String gameDirName = gameTitle.toUpperCase(Locale.ROOT);

                    File gameDir = new File(textures, gameDirName);
                    File replacements = new File(gameDir, "replacements");

                    // A failed move returns before the install is recorded, so no record exists
                    // for a partly placed pack.
                    if (!TexturePackInstaller.moveReplacements(stage2, replacements)) {
                        return new InstallResult(0, 4, false, "Could not write to the textures folder");
                    }

                    String packName = texturePack.name;
                    String gameKey = gameTitle.toUpperCase(Locale.ROOT);

                    String author = texturePack.author;
                    String version = texturePack.version;
                    ArchiveFormat format = texturePack.format;
                    String extension = format.extension;

                    // TAR_ZSTD is recorded with source code 2 and every other format with 1.
                    int sourceCode = format == ArchiveFormat.TAR_ZSTD ? 2 : 1;
                    String sha256 = texturePack.sha256;

                    StateStore.recordInstall(sourceCode, texturePack.slot, packName, gameKey, author, version, extension, sha256);

                    // The only path that returns a success flag of true.
                    return new InstallResult(0, 6, true, null);
                } catch (Exception e) {
                    // Checked exceptions and runtime errors are reported with their message, or
                    // "Install failed" when there is none. Errors that are not Exceptions are left
                    // to the outer handler.
                    Log.w("TexturePackInstaller", "install failed: " + e.getMessage());

                    String message = e.getMessage();
                    if (message == null) {
                        message = "Install failed";
                    }

                    return new InstallResult(0, 4, false, message);
                } finally {
                    FilesKt.deleteRecursively(tmp);
                }
            }
            }
        } catch (Throwable undeclared) {
            // Passes any throwable from the branches to the caller unchanged, including checked
            // exceptions that this method does not declare.
            throw rethrow(undeclared);
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each call builds a fresh instance through create and runs it at once, so this instance's
        // captured values are never changed.
        Continuation continuation = (Continuation) completion;

        switch (stage) {
        case 0:
            return ((EmulatorTaskLambda) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
        case 1:
            return ((EmulatorTaskLambda) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
        case 2:
            return ((EmulatorTaskLambda) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
        case 3:
            return ((EmulatorTaskLambda) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
        case 4:
            return ((EmulatorTaskLambda) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
        case 5:
            return ((EmulatorTaskLambda) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
        // The setting branch's own result is discarded and Unit is always returned.
        case 6: {
            ((EmulatorTaskLambda) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);

            return Unit.INSTANCE;
        }
        case 7:
            return ((EmulatorTaskLambda) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
        case 8:
            return ((EmulatorTaskLambda) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
        default:
            return ((EmulatorTaskLambda) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object context, Continuation continuation) {
        // Stages 0 to 3 and 8 store the scope argument in contextArg of the new instance. The
        // other stages keep their captured contextArg and ignore the scope argument.
        switch (stage) {
        case 0: {
            EmulatorTaskLambda task = new EmulatorTaskLambda((Uri) extraArg,
                (String) dataArg,
                continuation,
                0);
            task.contextArg = context;

            return task;
        }
        case 1: {
            EmulatorTaskLambda task = new EmulatorTaskLambda((Flow) extraArg,
                (MutableState) dataArg,
                continuation,
                1);
            task.contextArg = context;

            return task;
        }
        case 2: {
            EmulatorTaskLambda task = new EmulatorTaskLambda((PatchManager) extraArg,
                (String) dataArg,
                continuation,
                2);
            task.contextArg = context;

            return task;
        }
        case 3: {
            EmulatorTaskLambda task = new EmulatorTaskLambda((PatchManager) extraArg,
                (File) dataArg,
                continuation,
                3);
            task.contextArg = context;

            return task;
        }
        case 4: {
            // Resolves to the Context overload, which swaps the last two values back, so the File
            // stays in dataArg and the Uri in extraArg.
            return new EmulatorTaskLambda((Context) contextArg,
                (File) dataArg,
                (Uri) extraArg,
                continuation,
                4);
        }
        case 5: {
            return new EmulatorTaskLambda((String) dataArg,
                (Context) contextArg,
                (DriverSource) extraArg,
                continuation);
        }
        case 6: {
            // Uses the Object overload, keeping the store in contextArg, the change in extraArg
            // and the callback in dataArg.
            return new EmulatorTaskLambda((NativeSettings) contextArg,
                (SettingChange) extraArg,
                (SettingCallback) dataArg,
                continuation,
                6);
        }
        case 7:
            return new EmulatorTaskLambda((Context) contextArg,
                (String) dataArg,
                (PresetSource) extraArg,
                continuation,
                7);
        case 8: {
            EmulatorTaskLambda task = new EmulatorTaskLambda((Context) extraArg,
                (SkinInfo) dataArg,
                continuation,
                8);
            task.contextArg = context;

            return task;
        }
        default:
            // The Object cast on the context selects the plain overload, so the fields keep their
            // positions. The stage becomes 9, which reaches the default branch.
            return new EmulatorTaskLambda((Object) (Context) contextArg,
                (Object) (TextureDownload) extraArg,
                (Object) (String) dataArg,
                continuation,
                9);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so the original throwable is thrown as it
        // is. The method never returns normally; its return type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
