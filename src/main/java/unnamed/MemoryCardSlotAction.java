/*
 * BACK UP SLOT n: when nothing is busy and the game is stopped, marks the page busy and copies the
 * slot's card into the backup folder on the IO dispatcher (PersonaSettingsUiKt.backupMemoryCard
 * checks the copy by its SHA-256). Then it reports the backup's name or the reason it failed,
 * bumps the refresh counter so the backup list is read again, and clears the busy flag.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class MemoryCardSlotAction implements Function0<Unit> {
    public final int slot;
    public final String fileName;
    public final boolean busy;
    public final Transformer setBusy;
    public final CoroutineScope scope;
    public final Transformer setMessage;
    public final Context context;
    public final MutableState refreshCounter;

    public MemoryCardSlotAction(int slot, String fileName, boolean busy, Transformer setBusy, CoroutineScope scope, Transformer setMessage, Context context, MutableState refreshCounter) {
        this.slot = slot;
        this.fileName = fileName;
        this.busy = busy;
        this.setBusy = setBusy;
        this.scope = scope;
        this.setMessage = setMessage;
        this.context = context;
        this.refreshCounter = refreshCounter;
    }

    @Override
    public Unit invoke() {
        if (busy || !PersonaSettingsUiKt.isGameStopped()) {
            return Unit.INSTANCE;
        }
        setBusy.transform(Boolean.TRUE);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new Backup(null));
        return Unit.INSTANCE;
    }

    /** The copy itself, on the IO dispatcher, and its report back on the page's dispatcher. */
    private final class Backup extends BackgroundWork {
        Backup(Continuation completion) {
            super(completion);
        }

        @Override
        protected Object work() {
            return PersonaSettingsUiKt.backupMemoryCard(slot, context, fileName);
        }

        @Override
        protected void finish(Object outcome) {
            String message = outcome instanceof File
                    ? "Slot " + slot + " backed up: " + ((File) outcome).getName()
                    : "Backup failed: " + failureMessage(outcome, "unknown error");
            setMessage.transform(message);
            refreshCounter.setValue(((Number) refreshCounter.getValue()).intValue() + 1);
            setBusy.transform(Boolean.FALSE);
        }

        @Override
        protected BackgroundWork copy(Continuation completion) {
            return new Backup(completion);
        }
    }
}
