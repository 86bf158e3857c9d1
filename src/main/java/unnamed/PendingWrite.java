/*
 * A deferred file write, run when invoked. Kind 20 writes the text to the file as UTF-8,
 * replacing what was there.
 */
package unnamed;

import java.io.File;

import kotlin.Unit;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.Charsets;

public final class PendingWrite implements Function0<Unit> {
    public final int kind;
    public final File file;
    public final String text;

    public PendingWrite(int kind, File file, String text) {
        this.kind = kind;
        this.file = file;
        this.text = text;
    }

    @Override
    public Unit invoke() {
        FilesKt.writeText(file, text, Charsets.UTF_8);
        return Unit.INSTANCE;
    }
}
