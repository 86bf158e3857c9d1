/*
 * Runs one of nine import jobs on a content URI as a coroutine body. The variant picks the job,
 * and context and uri are shared by all of them. invoke makes a fresh copy through create, bound
 * to the caller's continuation, and runs its invokeSuspend with the unit value. No branch ever
 * suspends, so each call returns the job's finished result. Jobs report failure as null, as an
 * ImportStatus, or through a Logger error, and anything thrown leaves unchanged through
 * sneakyThrow.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;
import kotlin.text.CharsKt;
import kotlin.text.MatchResult;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

public final class ImportCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Picks the branch in invokeSuspend: 0 copies a size-capped intro file, 1 loads a pack, 2
     * parses patch text, 3 resolves a disc image, 4 installs a driver pack, 5 and 6 import shader
     * packs, and 7 and the default import skins.
     */
    public final int variant;
    public final Context context;
    public final Uri uri;

    /**
     * create copies all three values into each new instance, so a copy always runs the same job on
     * the same URI.
     */
    public ImportCoroutine(Context context, Uri uri, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.context = context;
        this.uri = uri;
    }

    /**
     * Every branch does the same thing: it makes a fresh instance bound to the given continuation
     * and runs it at once with the unit value. The scope is passed to create, but create never
     * reads it.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation cont = (Continuation) obj2;
        switch (i) {
            case 0:
                return ((ImportCoroutine) create(coroutineScope, cont)).invokeSuspend(unit);
            case 1:
                return ((ImportCoroutine) create(coroutineScope, cont)).invokeSuspend(unit);
            case 2:
                return ((ImportCoroutine) create(coroutineScope, cont)).invokeSuspend(unit);
            case 3:
                return ((ImportCoroutine) create(coroutineScope, cont)).invokeSuspend(unit);
            case 4:
                return ((ImportCoroutine) create(coroutineScope, cont)).invokeSuspend(unit);
            case 5:
                return ((ImportCoroutine) create(coroutineScope, cont)).invokeSuspend(unit);
            case 6:
                return ((ImportCoroutine) create(coroutineScope, cont)).invokeSuspend(unit);
            case 7:
                return ((ImportCoroutine) create(coroutineScope, cont)).invokeSuspend(unit);
            default:
                return ((ImportCoroutine) create(coroutineScope, cont)).invokeSuspend(unit);
        }
    }

    /**
     * Keeps context, uri and variant for the new continuation. Any variant above 7 becomes 8,
     * which still lands on the default branch of invokeSuspend, so the copy behaves the same.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int i = this.variant;
        switch (i) {
            case 0:
                Context context = this.context;
                Uri uri = this.uri;
                return new ImportCoroutine(context, uri, continuation, 0);
            case 1:
                Context context2 = this.context;
                Uri uri2 = this.uri;
                return new ImportCoroutine(context2, uri2, continuation, 1);
            case 2:
                Context context3 = this.context;
                Uri uri3 = this.uri;
                return new ImportCoroutine(context3, uri3, continuation, 2);
            case 3:
                Context context4 = this.context;
                Uri uri4 = this.uri;
                return new ImportCoroutine(context4, uri4, continuation, 3);
            case 4:
                Context context5 = this.context;
                Uri uri5 = this.uri;
                return new ImportCoroutine(context5, uri5, continuation, 4);
            case 5:
                Context context6 = this.context;
                Uri uri6 = this.uri;
                return new ImportCoroutine(context6, uri6, continuation, 5);
            case 6:
                Context context7 = this.context;
                Uri uri7 = this.uri;
                return new ImportCoroutine(context7, uri7, continuation, 6);
            case 7:
                Context context8 = this.context;
                Uri uri8 = this.uri;
                return new ImportCoroutine(context8, uri8, continuation, 7);
            default:
                Context context9 = this.context;
                Uri uri9 = this.uri;
                return new ImportCoroutine(context9, uri9, continuation, 8);

        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // The whole body is in one try, so checked exceptions from stream, cursor and file calls
        // leave through sneakyThrow with their original type.
        try {
            switch (this.variant) {
                case 0: {
                    ImportStatus importStatus2 = ImportStatus.UNREADABLE;
                    ImportStatus importStatus3 = ImportStatus.TOO_LARGE;
                    // Each branch first rethrows if the resumed result carries a failure. invoke
                    // always passes the unit value, so on that path there is nothing to rethrow.
                    ResultKt.throwOnFailure($result);
                    Context context = this.context;
                    Uri uri = this.uri;
                    String name = ContentEntry.open(context, uri).getName();
                    String displayName = name == null ? "Custom intro" : name;
                    Object size;
                    // A failing size lookup is caught and kept as a FailureResult, which the next
                    // check turns into -1.
                    try {
                        size = ContentEntry.open(context, uri).getSize();
                    } catch (Throwable p) {
                        size = ResultKt.createFailure(p);
                    }
                    // an unknown size counts as -1 and is allowed through
                    if (((Number) (size instanceof Result.Failure ? Long.valueOf(-1L) : size)).longValue() <= 209715200L) {
                        // The limit is 209715200 bytes (200 MiB). A larger reported size skips to
                        // the TOO_LARGE return at the end of this branch without copying. The copy
                        // goes to intro.part in the parent of the target path, so the old target
                        // stays in place until the copy is complete.
                        File dir = IntroStore.dir(context);
                        File file = new File(dir.getParentFile(), "intro.part");
                        Object opened;
                        try {
                            InputStream openInputStream = context.getContentResolver().openInputStream(uri);
                            if (openInputStream == null) {
                                opened = false;
                            } else {
                                boolean exceeded = false;
                                try {
                                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                                    try {
                                        // Copies in 64 KiB chunks and counts the bytes read,
                                        // checking the total before each write. Example: with an
                                        // unknown size, a 250 MiB stream stops on the chunk that
                                        // pushes the total past 209715200. That deletes intro.part
                                        // and returns TOO_LARGE after both streams are closed.
                                        byte[] bArr = new byte[65536];
                                        long j = 0L;
                                        while (true) {
                                            int read = openInputStream.read(bArr);
                                            if (read < 0) {
                                                break;
                                            }
                                            j += read;
                                            if (j > 209715200L) {
                                                file.delete();
                                                exceeded = true;
                                                break;
                                            }
                                            fileOutputStream.write(bArr, 0, read);
                                        }
                                    } catch (Throwable th) {
                                        CloseableKt.closeFinally(fileOutputStream, th);
                                        throw th;
                                    }
                                    fileOutputStream.close();
                                } catch (Throwable th) {
                                    CloseableKt.closeFinally(openInputStream, th);
                                    throw th;
                                }
                                openInputStream.close();
                                if (exceeded) {
                                    return importStatus3;
                                }
                                opened = true;
                            }
                        } catch (Throwable th) {
                            // Any exception while opening, copying or closing is kept as a
                            // FailureResult, which the next check treats as not opened.
                            opened = ResultKt.createFailure(th);
                        }
                        // Success needs both an opened stream and a non-empty copy. A null stream,
                        // a thrown error or a zero-byte file all fall through to deleting
                        // intro.part and returning UNREADABLE.
                        if ((Boolean) (opened instanceof Result.Failure ? Boolean.FALSE : opened) && file.length() != 0L) {
                            // The old target is deleted before the rename. If the rename still
                            // fails, the partial copy is discarded and UNREADABLE is returned.
                            dir.delete();
                            if (!file.renameTo(dir)) {
                                file.delete();
                                return importStatus2;
                            }
                            // The name is published to nameState and stored in preferences only
                            // after the rename succeeds, so both describe the installed file. A
                            // missing display name becomes Custom intro.
                            IntroStore.nameState.setValue(displayName);
                            SharedPreferences.Editor edit = AppHelper.prefs().edit();
                            edit.putString("ui.bootIntro.customName", displayName);
                            edit.apply();
                            return ImportStatus.OK;
                        }
                        file.delete();
                        return importStatus2;
                    }
                    return importStatus3;
                }
                case 1: {
                    ResultKt.throwOnFailure($result);
                    // Returns whatever ContextProvider.load gives for the URI, null included, with
                    // no further checks.
                    return ContextProvider.load(this.context, this.uri);
                }
                case 2: {
                    ResultKt.throwOnFailure($result);
                    Context context = this.context;
                    Uri uri = this.uri;
                    // The file name comes from the display name column of the first row. A null
                    // cursor, an empty cursor or a null name all end at the cannot-identify error.
                    Cursor query = context.getContentResolver()
                            .query(uri, new String[]{"_display_name"}, null, null, null);
                    if (query != null) {
                        String str;
                        try {
                            if (query.moveToFirst()) {
                                str = query.getString(0);
                            } else {
                                str = null;
                            }
                        } catch (Throwable th) {
                            CloseableKt.closeFinally(query, th);
                            throw th;
                        }
                        // The cursor is closed on both the normal and the throwing path before the
                        // name is used.
                        query.close();
                        if (str != null) {
                            // The name must match ModManagerUtils.externalPnachNamePattern.
                            // Otherwise the branch logs which file is expected and returns null
                            // without opening the stream.
                            if (ModManagerUtils.externalPnachNamePattern.matches(str)) {
                                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                                InputStream openInputStream2 = context.getContentResolver().openInputStream(uri);
                                if (openInputStream2 != null) {
                                    try {
                                        // Reads the whole file into memory in 8 KiB chunks,
                                        // checking the running size before each append. Exactly
                                        // 262144 bytes is accepted. One more byte throws
                                        // IllegalStateException, which closes the stream and
                                        // leaves invokeSuspend as an exception rather than a null
                                        // return.
                                        byte[] bArr2 = new byte[8192];
                                        while (true) {
                                            int read2 = openInputStream2.read(bArr2);
                                            if (read2 < 0) {
                                                break;
                                            }
                                            if (read2 != 0) {
                                                if (byteArrayOutputStream.size() + read2 > 262144) {
                                                    throw new IllegalStateException("PNACH exceeds the 256 KiB import limit.");
                                                }
                                                byteArrayOutputStream.write(bArr2, 0, read2);
                                            }
                                        }
                                    } catch (Throwable th2) {
                                        CloseableKt.closeFinally(openInputStream2, th2);
                                        throw th2;
                                    }
                                    openInputStream2.close();
                                    byte[] byteArray = byteArrayOutputStream.toByteArray();
                                    // Decodes as UTF-8 and drops one leading byte order mark.
                                    // Malformed bytes decode to U+FFFD, so that character or a NUL
                                    // rejects the file as not text.
                                    String text = StringsKt.removePrefix(new String(byteArray, Charsets.UTF_8), "\ufeff");
                                    if (!StringsKt.contains(text, '\ufffd', false) && !StringsKt.contains(text, '\0', false)) {
                                        ArrayList<String> arrayList = new ArrayList<>();
                                        int i = 0;
                                        // Each line loses everything from the first // onward and
                                        // is trimmed. Blank lines and lines starting with # or ;
                                        // are skipped. i counts bracketed headers: the first is
                                        // allowed, and a second one ends the import with an error.
                                        for (String line : StringsKt.lines(text)) {
                                            String value = StringsKt.trim(StringsKt.substringBefore(line, "//", line)).toString();
                                            if (value.length() == 0 || StringsKt.startsWith(value, "#", false)
                                                    || StringsKt.startsWith(value, ";", false)) {
                                                continue;
                                            }
                                            if (StringsKt.startsWith(value, "[", false) && StringsKt.endsWith(value, "]", false)) {
                                                if (++i <= 1) {
                                                    continue;
                                                }
                                                Logger.error("Import one patch group at a time.");
                                                return null;
                                            }
                                            // Lines starting with the gametitle, author,
                                            // description or comment keys are skipped. Every other
                                            // line must parse with patchLinePattern, or the import
                                            // fails as unsupported.
                                            if (!StringsKt.startsWith(value, "gametitle=", true)
                                                    && !StringsKt.startsWith(value, "author=", true)
                                                    && !StringsKt.startsWith(value, "description=", true)
                                                    && !StringsKt.startsWith(value, "comment=", true)) {
                                                MatchResult matchResult = ModManagerUtils.patchLinePattern.matchEntire(value);
                                                if (matchResult != null) {
                                                    // Group 1 is copied as it stands, group 2 is the hex
                                                    // address, group 3 is the width word and group 4 is
                                                    // the hex value. Long.parseLong throws
                                                    // NumberFormatException for hex text that does not
                                                    // fit in a long, and that exception leaves
                                                    // invokeSuspend.
                                                    List groups = (List) matchResult.getGroupValues();
                                                    String str2 = (String) groups.get(2);
                                                    CharsKt.checkRadix(16);
                                                    long parseLong = Long.parseLong(str2, 16);
                                                    String str4 = (String) groups.get(4);
                                                    CharsKt.checkRadix(16);
                                                    long parseLong2 = Long.parseLong(str4, 16);
                                                    String lowerCase = ((String) groups.get(3)).toLowerCase(Locale.ROOT);
                                                    // byte maps to 1 byte, short to 2, and any other
                                                    // width word to 4.
                                                    int width;
                                                    if (lowerCase.equals("byte")) {
                                                        width = 1;
                                                    } else if (lowerCase.equals("short")) {
                                                        width = 2;
                                                    } else {
                                                        width = 4;
                                                    }
                                                    // The address must be non-negative, aligned to the
                                                    // width, and end at or below 33554432. Example: a
                                                    // short at 0x1FFFFFE gives 33554430 + 2 = 33554432
                                                    // and is even, so it passes. A word at the same
                                                    // address gives 33554434 and is rejected.
                                                    if (parseLong >= 0L) {
                                                        long j2 = width;
                                                        if (parseLong + j2 <= 33554432L && parseLong % j2 == 0L) {
                                                            // The value must fit the width, so at most 255,
                                                            // 65535 or 4294967295. A byte write of 0x100 (256)
                                                            // fails here.
                                                            if (parseLong2 <= (width != 1
                                                                    ? width != 2 ? 4294967295L : 65535L : 255L)) {
                                                                Object format = groups.get(1);
                                                                // Rebuilds the line in one normalized form, with EE
                                                                // inserted after group 1, address and value in upper
                                                                // case and the width in lower case. The count is
                                                                // checked after the add, so 4096 lines are accepted
                                                                // and the 4097th fails the import.
                                                                String upperCase = ((String) groups.get(2)).toUpperCase(Locale.ROOT);
                                                                String lowerCase2 = ((String) groups.get(3)).toLowerCase(Locale.ROOT);
                                                                String upperCase2 = ((String) groups.get(4)).toUpperCase(Locale.ROOT);
                                                                arrayList.add("patch=" + format + ",EE," + upperCase + "," + lowerCase2
                                                                        + "," + upperCase2);
                                                                if (arrayList.size() <= 4096) {
                                                                    continue;
                                                                }
                                                                Logger.error("Too many patch instructions.");
                                                                return null;
                                                            }
                                                            Logger.error("Patch value exceeds its declared width.");
                                                            return null;
                                                        }
                                                    }
                                                    Logger.error("Patch address outside supported EE RAM.");
                                                    return null;
                                                }
                                                Logger.error("Unsupported command. This version accepts direct EE byte, short and word writes only.");
                                                return null;
                                            }
                                        }
                                        // Input with only skipped lines leaves the list empty and
                                        // logs an error. Otherwise the result is a fixed header
                                        // line, the lines joined by newlines and a final newline,
                                        // returned as UTF-8 bytes.
                                        if (!arrayList.isEmpty()) {
                                            byte[] bytes = LayoutHelpers.joinThree("[Persona External PNACH]\n",
                                                    CollectionsKt.joinToString(arrayList, "\n", "", "", -1, "...", null), "\n")
                                                    .getBytes(Charsets.UTF_8);
                                            return bytes;
                                        }
                                        Logger.error("No supported patch instructions found.");
                                        return null;
                                    }
                                    Logger.error("PNACH must be valid UTF-8 text.");
                                    return null;
                                }
                                Logger.error("Cannot open selected PNACH.");
                                return null;
                            }
                            Logger.error("Select a USA PNACH whose filename includes the exact CRC 94A82AAA.");
                            return null;
                        }
                    }
                    Logger.error("Cannot identify selected PNACH filename.");
                    return null;
                }
                case 3: {
                    ResultKt.throwOnFailure($result);
                    Context context = this.context;
                    Uri uri = this.uri;
                    // The disc image is returned only if the read grant on the URI can be
                    // persisted. A null resolve result or a SecurityException both give null.
                    DiscImage discImage = GameLauncherUi.resolveDiscImage(context, uri);
                    if (discImage != null) {
                        try {
                            context.getContentResolver().takePersistableUriPermission(uri, 1);
                            return discImage;
                        } catch (SecurityException unused) {
                            // the read grant could not be persisted
                        }
                    }
                    return null;
                }
                case 4: {
                    ResultKt.throwOnFailure($result);
                    Context context = this.context;
                    // Loads the pack the same way as variant 1. It then installs only when the
                    // check on the pack's id and path passes. install is given just the context,
                    // and its result is returned.
                    ImportedPack j3 = ContextProvider.load(context, this.uri);
                    if (j3 != null) {
                        if (ContextProvider.isMaliSx2(j3.id, j3.path)) {
                            return ContextProvider.install(context);
                        }
                        Logger.error("Imported pack was not identified as MaliSX2.");
                    } else {
                        Logger.error("Driver ZIP import failed.");
                    }
                    return null;
                }
                case 5: {
                    ResultKt.throwOnFailure($result);
                    Context context = this.context;
                    Uri uri = this.uri;
                    // A null root means the URI could not be opened as a document, and the job
                    // returns null. Otherwise a sanitized name picks the destination under
                    // ShaderPacks.dir, falling back to shader pack when there is no name. The copy
                    // runs as a StatefulTask inside ShaderRepo.runLocked on that directory, and
                    // ShaderRepo.cleanup runs after the task returns.
                    ContentEntry root = DocumentOpener.open(context, uri);
                    String result;
                    if (root == null) {
                        result = null;
                    } else {
                        String name2 = root.getName();
                        String sanitize = ShaderPacks.sanitize(context, name2 == null ? "shader pack" : name2);
                        File dir2 = ShaderPacks.dir(context);
                        File file2 = new File(dir2, sanitize);
                        result = (String) ShaderRepo.runLocked(dir2, new StatefulTask(context, root, file2, sanitize, 13));
                        ShaderRepo.cleanup(dir2);
                    }
                    return result;
                }
                case 6: {
                    ResultKt.throwOnFailure($result);
                    Context context = this.context;
                    Uri uri = this.uri;
                    String name3 = ContentEntry.open(context, uri).getName();
                    String sanitize2 = ShaderPacks.sanitize(context, name3 == null ? "shader pack" : name3);
                    File dir3 = ShaderPacks.dir(context);
                    File destination = new File(dir3, sanitize2);
                    // The zip is copied whole into the cache directory under a name built from the
                    // sanitized pack name, then extracted by a ZipTask under ShaderRepo.runLocked.
                    File file3 = new File(context.getCacheDir(), LayoutHelpers.joinThree("shaderpack-import-", sanitize2, ".zip"));
                    Throwable failure;
                    String result;
                    // The labeled block separates the two exits. Success deletes the cached zip,
                    // runs cleanup and returns the task's result. Any throwable from copying or
                    // extraction breaks out to the rollback after the block.
                    copy: {
                        try {
                            InputStream openInputStream3 = context.getContentResolver().openInputStream(uri);
                            // A null stream deletes the cache file and returns null directly,
                            // without cleanup.
                            if (openInputStream3 == null) {
                                file3.delete();
                                return null;
                            }
                            try {
                                FileOutputStream fileOutputStream2 = new FileOutputStream(file3);
                                try {
                                    ByteStreamsKt.copyTo(openInputStream3, fileOutputStream2, 8192);
                                } catch (Throwable th3) {
                                    CloseableKt.closeFinally(fileOutputStream2, th3);
                                    throw th3;
                                }
                                fileOutputStream2.close();
                            } catch (Throwable th3) {
                                CloseableKt.closeFinally(openInputStream3, th3);
                                throw th3;
                            }
                            openInputStream3.close();
                            result = (String) ShaderRepo.runLocked(dir3, new ZipTask(destination, file3, sanitize2, 26));
                        } catch (Throwable th3) {
                            failure = th3;
                            break copy;
                        }
                        file3.delete();
                        ShaderRepo.cleanup(dir3);
                        return result;
                    }
                    // Rollback logs the failure, then under ShaderRepo.LOCK removes the marker and
                    // deletes the partly written destination. The marker is removed again in a
                    // finally, so it is gone even if the recursive delete throws. The cached zip
                    // is deleted in the outer finally before cleanup runs and null is returned.
                    try {
                        Log.w("ShaderRepo", "zip import failed", failure);
                        synchronized (ShaderRepo.LOCK) {
                            ShaderRepo.markerFor(dir3).delete();
                            try {
                                FilesKt.deleteRecursively(destination);
                            } finally {
                                ShaderRepo.markerFor(dir3).delete();
                            }
                        }
                    } finally {
                        file3.delete();
                    }
                    ShaderRepo.cleanup(dir3);
                    return null;
                }
                case 7: {
                    ResultKt.throwOnFailure($result);
                    Context context = this.context;
                    Uri uri = this.uri;
                    ContentEntry root3 = DocumentOpener.open(context, uri);
                    if (root3 != null) {
                        // Only child files whose name SkinRepo.parseSkinName accepts become
                        // slots, and a null name is tested as the empty string. If there are no
                        // slots, no folder is created and null is returned.
                        ContentEntry[] children = root3.getChildren();
                        ArrayList<ContentEntry> slots = new ArrayList<>();
                        for (ContentEntry child : children) {
                            if (!child.isDirectory()) {
                                String name4 = child.getName();
                                if (name4 == null) {
                                    name4 = "";
                                }
                                if (SkinRepo.parseSkinName(name4) != null) {
                                    slots.add(child);
                                }
                            }
                        }
                        if (!slots.isEmpty()) {
                            String name5 = root3.getName();
                            // Files are written into a fresh folder named after the unique name
                            // plus .tmp under SkinRepo.root. Any leftover folder with that name is
                            // removed first.
                            String uniqueDir = SkinRepo.uniqueDir(context, name5 == null ? "skin" : name5);
                            File tmp = new File(SkinRepo.root(context), uniqueDir.concat(".tmp"));
                            FilesKt.deleteRecursively(tmp);
                            tmp.mkdirs();
                            // i3 counts successful copies and is handed to SkinRepo.finish. The
                            // cap of 40 applies to successes, so with 45 slots of which 3 fail,
                            // copying stops after the 40th success.
                            int i3 = 0;
                            for (ContentEntry slot : slots) {
                                if (i3 >= 40) {
                                    break;
                                }
                                // Slots reporting more than 8388608 bytes (8 MiB) are skipped and
                                // not counted.
                                if (slot.getSize() <= 8388608L) {
                                    String name6 = slot.getName();
                                    if (name6 == null) {
                                        name6 = "";
                                    }
                                    String parseSkinName = SkinRepo.parseSkinName(name6);
                                    if (parseSkinName == null) {
                                        continue;
                                    }
                                    // The target file name is MapUtils.getOrDefault applied to the
                                    // parsed name and SkinRepo.keyMap.
                                    File out = new File(tmp, MapsKt.getValue(SkinRepo.keyMap, parseSkinName));
                                    Object opened;
                                    try {
                                        // A null stream or any exception counts as a failed copy.
                                        // The possibly partial output file is then deleted and the
                                        // slot is not counted.
                                        InputStream openInputStream4 = context.getContentResolver().openInputStream(slot.getUri());
                                        Long copiedBytes;
                                        if (openInputStream4 == null) {
                                            copiedBytes = null;
                                        } else {
                                            try {
                                                FileOutputStream fileOutputStream3 = new FileOutputStream(out);
                                                long bytes;
                                                try {
                                                    bytes = ByteStreamsKt.copyTo(openInputStream4, fileOutputStream3, 8192);
                                                } catch (Throwable th4) {
                                                    CloseableKt.closeFinally(fileOutputStream3, th4);
                                                    throw th4;
                                                }
                                                fileOutputStream3.close();
                                                copiedBytes = bytes;
                                            } catch (Throwable th4) {
                                                CloseableKt.closeFinally(openInputStream4, th4);
                                                throw th4;
                                            }
                                            openInputStream4.close();
                                        }
                                        opened = copiedBytes != null;
                                    } catch (Throwable th4) {
                                        opened = ResultKt.createFailure(th4);
                                    }
                                    if (opened instanceof Result.Failure) {
                                        opened = Boolean.FALSE;
                                    }
                                    if ((Boolean) opened) {
                                        i3++;
                                        continue;
                                    }
                                    out.delete();
                                }
                            }
                            // SkinRepo.finish gets the temp folder, the chosen name and the
                            // success count, and its result is returned even when the count is 0.
                            return SkinRepo.finish(context, tmp, uniqueDir, i3);
                        }
                    }
                    return null;
                }
                default: {
                    ResultKt.throwOnFailure($result);
                    Context context = this.context;
                    Uri uri = this.uri;
                    // Runs for variant 8 and for any variant not listed above. The name is the
                    // display name with a trailing .zip and then .ZIP removed, or skin when there
                    // is no name. A StreamOpener for the URI supplies the data.
                    String name7 = ContentEntry.open(context, uri).getName();
                    return SkinRepo.importFromFolder(context,
                            name7 != null ? StringsKt.removeSuffix(StringsKt.removeSuffix(name7, ".zip"), ".ZIP") : "skin",
                            new StreamOpener(context, uri, 0));
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // rethrows checked exceptions from the stream calls unchanged
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged.
        // The declared RuntimeException return only lets callers write throw sneakyThrow(...) and
        // is never reached.
        throw (T) thrown;
    }
}
