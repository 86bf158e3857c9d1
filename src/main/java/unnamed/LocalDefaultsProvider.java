/*
 * Groups many small no-argument actions into one Action whose invoke picks a branch by caseIndex,
 * which is fixed at construction. A branch either runs a side effect and returns Unit, returns a
 * fixed default value, builds a value, or throws when a required provider is absent. Values 0 to
 * 28 select the numbered cases, and any other value runs the native CPU feature check.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.selritix.Main;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.saveable.SaveableStateRegistryKt;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.ui.ComposeUiFlags;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.IntSizeKt;
import androidx.savedstate.compose.LocalSavedStateRegistryOwnerKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import kr.co.iefriends.pcsx2.NativeApp;

public final class LocalDefaultsProvider implements Function0 {
    public final int caseIndex;

    /**
     * 29 matches no numbered case, so an instance built from Main runs the CPU feature check.
     */
    public LocalDefaultsProvider(Main main) {
        this(29);
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                TaskController.clearSession();
                return Unit.INSTANCE;
            case 1:
                // Unlike cases 0, 2 and 3, case 1 advances the session counter and clears the
                // starting flag instead of clearing the session.
                TaskController.sessionCounter++;
                TaskController.isStarting.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                TaskController.clearSession();
                return Unit.INSTANCE;
            case 3:
                TaskController.clearSession();
                return Unit.INSTANCE;
            case 4:
                // Every colour argument is left at its default (all mask bits set): the baseline
                // light scheme.
                return ColorSchemeKt.lightColorScheme();
            case 5: {
                ProvidableCompositionLocal key = ColorSchemeKt.getLocalColorScheme();
                return Boolean.TRUE;
            }
            case 6:
                return Unit.INSTANCE;
            case 7: {
                ProvidableCompositionLocal key = CompositionLocalsKt.getLocalAutofill();
                return null;
            }
            case 8:
                // The error is logged before throwing so that the unexpected call is recorded even
                // if the exception is caught.
                Log.e("LocalDefaults", "Unexpected call to default provider");
                throw new NoWhenBranchMatchedException();
            case 9: {
                // Each pair holds a base action first and the variant that must follow it in the
                // result.
                List pairs = CollectionsKt.listOf(new Pair[]{new Pair(GameAction.PRESSURE_MOD, GameAction.PRESSURE_MOD_TOGGLE),
                        new Pair(GameAction.CLOSE_GAME, GameAction.CLOSE_GAME_NOW), new Pair(GameAction.QUIT_APP, GameAction.QUIT_APP_NOW)});
                ArrayList remaining = new ArrayList<>();
                Iterator iterator = GameAction.entries.iterator();
                outer:
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    GameAction action = (GameAction) next;
                    if (!pairs.isEmpty()) {
                        Iterator pairIterator = pairs.iterator();
                        while (pairIterator.hasNext()) {
                            if (((Pair) pairIterator.next()).getSecond() == action) {
                                continue outer;
                            }
                        }
                    }
                    remaining.add(next);
                }
                // Each paired action is placed right after its base action.
                ArrayList ordered = new ArrayList<>(remaining);
                // Pairs are applied in list order: remaining [CLOSE_GAME, PRESSURE_MOD, QUIT_APP]
                // becomes [CLOSE_GAME, CLOSE_GAME_NOW, PRESSURE_MOD, PRESSURE_MOD_TOGGLE,
                // QUIT_APP, QUIT_APP_NOW]. A base missing from the list makes indexOf return -1,
                // which puts its variant first.
                for (Pair pair : (List<Pair>) pairs) {
                    GameAction base = (GameAction) pair.getFirst();
                    GameAction variant = (GameAction) pair.getSecond();
                    ordered.add(ordered.indexOf(base) + 1, variant);
                }
                return ordered;
            }
            case 10: {
                return Boolean.TRUE;
            }
            case 11:
                Snapshot.Companion.notifyObjectsInitialized();
                return Unit.INSTANCE;
            // Cases 12, 23 and 27 are defaults for locals that must be provided, so reaching them
            // throws.
            case 12:
                throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
            case 13:
                return SnapshotStateKt.mutableStateListOf();
            case 14:
                return null;
            case 15: {
                ProvidableCompositionLocal local = CompositionLocalsKt.getLocalTextToolbar();
                return Composer.Companion.getEmpty();
            }
            case 16: {
                ProvidableCompositionLocal key = SaveableStateRegistryKt.getLocalSaveableStateRegistry();
                return null;
            }
            case 17: {
                ProvidableCompositionLocal flag = CompositionLocalsKt.getLocalCursorBlinkEnabled();
                return Boolean.TRUE;
            }
            case 18:
                return Float.valueOf(48.0f);
            case 19:
                return Long.valueOf(IntSizeKt.IntSize(0, 0));
            case 20: {
                ComposeUiFlags flags = ComposeUiFlags.INSTANCE;
                return Unit.INSTANCE;
            }
            case 21:
                // A new Handler on the main looper is created on each call, so callbacks posted to
                // it run on the main thread.
                Looper mainLooper = Looper.getMainLooper();
                return new Handler(mainLooper);
            case 22: {
                ProvidableCompositionLocal local = SaveableStateRegistryKt.getLocalSaveableStateRegistry();
                return null;
            }
            case 23:
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 24: {
                ProvidableCompositionLocal local = CompositionLocalsKt.getLocalFocusManager();
                return null;
            }
            case 25: {
                ProvidableCompositionLocal local = CompositionLocalsKt.getLocalClipboard();
                return null;
            }
            case 26: {
                ProvidableCompositionLocal key = LocalSavedStateRegistryOwnerKt.getLocalSavedStateRegistryOwner();
                return GameProfileRepository.DEFAULT;
            }
            case 27:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 28:
                // Case 28 empties the memory card recovery list, sets memoryCardRecoveryBypass and
                // clears the app caches.
                EmulatorApplication.Companion.getClass();
                EmulatorApplication.memoryCardRecovery.setValue(CollectionsKt.emptyList());
                EmulatorApplication.memoryCardRecoveryBypass = true;
                AppHelper.clearCaches();
                return Unit.INSTANCE;
            default: {
                // Name of a missing CPU feature, or null when there is no native binary or the check fails.
                Object feature = null;
                // The native call is skipped entirely when hasNoNativeBinary is set.
                if (!NativeApp.hasNoNativeBinary) {
                    Object result;
                    // Any Throwable from the native call is wrapped in ErrorResult and then mapped
                    // to null, so a failing check yields null instead of propagating.
                    try {
                        result = NativeApp.missingCpuFeature();
                    } catch (Throwable th) {
                        result = ResultKt.createFailure(th);
                    }
                    if (!(result instanceof Result.Failure)) {
                        feature = result;
                    }
                    feature = (String) feature;
                }
                return feature;
            }
        }
    }

    public LocalDefaultsProvider(int i) {
        this.caseIndex = i;
    }
}
