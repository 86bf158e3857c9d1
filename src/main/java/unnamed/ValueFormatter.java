/*
 * Maps one input to one output, with the rule fixed by the integer given to the constructor.
 * transform switches on that code, casts the input to the type that case expects, and returns a
 * label, a derived object, or Unit after a side effect. Label rules turn files into absolute
 * paths, rows into text, and integer settings into percent, seconds or "Off" strings. Other codes
 * read config paths, build context specs, reset shared cursors or write touch settings. An input
 * of the wrong type for the code throws ClassCastException, so each instance must only see one
 * kind of value.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import androidx.compose.runtime.CompositionLocalAccessorScope;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.io.FileSystemException;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.MatchResult;
import kotlin.text.StringsKt;
import kotlinx.coroutines.DisposableHandle;

public final class ValueFormatter implements Transformer {
    /**
     * Set once at construction and never changed, so every transform call on this instance takes
     * the same case. Any code without its own case goes to the Boolean branch at the end.
     */
    public final int $transformerClass;

    @Override
    public final Object transform(Object value) {
        switch (this.$transformerClass) {
            case 1: {
                FileSystemException holder = (FileSystemException) value;
                // The getClass() calls here and below serve only as null checks: a null input
                // throws NullPointerException at once.
                holder.getClass();

                String string = holder.getFile().getAbsolutePath();
                string.getClass();

                return string;
            }

            case 0: {
                FileSystemException holder = (FileSystemException) value;
                holder.getClass();

                String string = holder.getFile().getAbsolutePath();
                string.getClass();

                return string;
            }

            case 2: {
                IndexedValue entry = (IndexedValue) value;
                entry.getClass();

                // Tab-separated, name first: name "disk" and id 7 give "disk\t7".
                return entry.getValue() + "\t" + entry.getIndex();
            }

            case 3: {
                IntRange range = (IntRange) value;
                // Writes '[', the start and a comma, then hands the builder, the end value and the
                // closing ']' to FileNameSuffixes.appendTo and returns its result.
                return appendTo(
                        new StringBuilder().append('[').append(range.getStart()).append(", "),
                        range.getEndInclusive(),
                        ']'
                );
            }

            case 4: {
                String name = (String) value;
                name.getClass();

                String handled = resolveLink(name);
                // A name for which resolveLink gives null is returned unchanged; otherwise the
                // resolved target is normalized.
                return handled != null ? normalizePath(handled) : name;
            }

            case 5: {
                // A holder with no disposable is accepted and still yields Unit.
                DisposableHandle disposable = (DisposableHandle) ((Ref.ObjectRef) value).element;
                if (disposable != null) {
                    disposable.dispose();
                }

                return Unit.INSTANCE;
            }

            case 6: {
                return Unit.INSTANCE;
            }

            case 7: {
                File file = (File) value;
                file.getClass();

                return file.isFile();
            }

            case 8: {
                MatchResult input = (MatchResult) value;
                input.getClass();

                List row = input.getGroupValues();
                return (String) row.get(1);
            }

            case 9: {
                String name = (String) value;
                name.getClass();

                List patterns = Exclusions.patterns;
                // An empty pattern list means nothing is excluded. Otherwise the first pattern
                // that StringMatching.matches accepts, called with the false flag, makes the
                // result true.
                if (patterns != null && patterns.isEmpty()) {
                    return false;
                }

                Iterator iterator = patterns.iterator();
                while (iterator.hasNext()) {
                    if (Exclusions.matches(name, (String) iterator.next(), false)) {
                        return true;
                    }
                }

                return false;
            }

            case 10: {
                String path = (String) value;
                path.getClass();

                // Builds a label from the path. "games/fx/bloom.cfg" loses ".cfg", splits into
                // [games, fx, bloom], drops the first part and joins to "fx / bloom". For
                // "bloom.cfg" nothing remains after the drop, so the blank label falls back to
                // "bloom".
                String withoutExt = StringsKt.removeSuffix(path, (CharSequence) ".cfg");
                List parts = StringsKt.split(withoutExt, new char[]{'/'}, false, 0);
                String joined = CollectionsKt.joinToString(CollectionsKt.drop(parts, 1), " / ", "", "", -1, "...", null);

                // The untouched path is stored beside the label so code 11 can return it.
                return new ConfigEntry(StringsKt.isBlank(joined) ? StringsKt.removeSuffix(path, (CharSequence) ".cfg") : joined, path);
            }

            case 11: {
                ConfigEntry entry = (ConfigEntry) value;
                entry.getClass();

                return entry.path;
            }

            case 13: {
                CompositionLocalAccessorScope scope = (CompositionLocalAccessorScope) value;
                ProvidableCompositionLocal localContextKey = AndroidCompositionLocals_androidKt.getLocalContext();
                scope.getClass();

                // Context, zoom source and provided pair all come from the scope's locals. Without
                // a provided pair no spec is built and null is returned.
                Context context = (Context) scope.getCurrentValue(localContextKey);
                Density floatSource = scope.getCurrentValue(CompositionLocalsKt.getLocalDensity());
                Pair provided = scope.getCurrentValue(ContextSpec.LocalProvided);

                return provided == null ? null : new ContextSpec(context, floatSource, provided.getFirst(), provided.getSecond());
            }

            case 18: {
                // Scales the input by 5 before the suffix is added, so an input of 3 gives 15 with
                // "%" appended.
                return SizeF.withSuffix(5 * ((Integer) value).intValue(), "%");
            }

            case 23: {
                Snapshot lhs = (Snapshot) value;
                lhs.getClass();

                // Sets every IntCursor slot in the shared registry to -1, and only after that
                // raises resetPending.
                for (MutableIntState[] row : CursorRegistry.cursors) {
                    for (MutableIntState slot : row) {
                        int index = -1;
                        slot.setIntValue(index);
                    }
                }

                CursorRegistry.resetPending = true;

                return new ActionResult(5);
            }

            case 12:
            case 14:
            case 24: {
                return SizeF.withSuffix((Integer) value, "%");
            }

            case 16:
            case 15:
            case 17:
            case 20: {
                int rate = (Integer) value;
                // Zero reads as "Off"; any other rate, such as 40, gets the "%" suffix.
                return rate != 0
                        ? SizeF.withSuffix(rate, "%")
                        : "Off";
            }

            case 19: {
                int value2 = (Integer) value;
                // The input is in tenths: 15 becomes 1.5f and is shown as "+1.5", while zero shows
                // "Off (linear)".
                return value2 == 0
                        ? "Off (linear)"
                        : String.format("+%.1f", Arrays.copyOf(new Object[]{Float.valueOf((float) value2 / 10.0f)}, 1));
            }

            case 21: {
                int percent = (Integer) value;
                return percent == 100
                        ? "100% (linear)"
                        : SizeF.withSuffix(percent, "%");
            }

            case 22: {
                int mode = (Integer) value;

                TouchFeedback touchSettings = TouchFeedback.INSTANCE;

                int[] modes = TouchFeedback.modeTable;
                // mode must be a valid index into modeTable, or the array access throws.
                int selectedMode = modes[mode];
                TouchFeedback.LevelSource levelSource = TouchFeedback.levelSource;

                int level = levelSource.nextLevel();
                int resolvedLevel;

                // A table entry of 1 defers to levelSource. Its level is used if it lies in 1..10
                // and is replaced by 5 otherwise, so 12 becomes 5. Any other entry is applied
                // directly as the level.
                if (selectedMode == 1) {
                    resolvedLevel = (1 <= level && level < 11) ? level : 5;
                } else {
                    resolvedLevel = selectedMode;
                }

                TouchFeedback.applyLevel(resolvedLevel);

                return Unit.INSTANCE;
            }

            case 25: {
                int percent = (Integer) value;

                TouchFeedback touchSettings = TouchFeedback.INSTANCE;

                // Kept within 5..95, so 120 stores 95 and 0 stores 5. The live value is set before
                // anything is persisted.
                int clamped = RangesKt.coerceIn(percent, 5, 95);

                TouchFeedback.pressurePercent.setIntValue(clamped);
                // Any failure while saving to preferences is swallowed. The in-memory value stays
                // set and the call still returns Unit.
                try {
                    EmulatorApplication.Companion.getClass();
                    AppHelper.getPreferences()
                            .edit()
                            .putInt("touch.pressurePercent", clamped)
                            .apply();
                } catch (Throwable ignored) {
                }

                return Unit.INSTANCE;
            }

            case 26: {
                int seconds = (Integer) value;
                return SizeF.withSuffix(seconds, "s");
            }

            case 27: {
                int requestedLevel = (Integer) value;

                TouchFeedback touchSettings = TouchFeedback.INSTANCE;

                // The level is passed on unchecked, unlike code 22, which limits levels that come
                // from levelSource.
                TouchFeedback.applyLevel(requestedLevel);

                return Unit.INSTANCE;
            }

            case 28: {
                int next = (Integer) value;

                TouchFeedback touchSettings = TouchFeedback.INSTANCE;

                // Clamped to 0 or 1 before it is stored, then refresh runs with the stored flag.
                TouchFeedback.modeFlag.setIntValue(RangesKt.coerceIn(next, 0, 1));

                TouchFeedback.refresh();

                return Unit.INSTANCE;
            }

            default: {
                // Every code without its own case lands here and expects a non-null Boolean, which
                // is stored as the enabled value before refresh.
                Boolean enabled = (Boolean) value;
                enabled.getClass();

                TouchFeedback touchSettings = TouchFeedback.INSTANCE;

                TouchFeedback.enabled.setValue(enabled);

                TouchFeedback.refresh();

                return Unit.INSTANCE;
            }
        }
    }

    public ValueFormatter(int arg) {
        this.$transformerClass = arg;
    }

    // Ends a range's text: the end value and the closing mark.
    private static String appendTo(StringBuilder builder, int end, char close) {
        return builder.append(end).append(close).toString();
    }

    // The target of a symbolic link, or null when the name is not one.
    private static String resolveLink(String name) {
        try {
            java.nio.file.Path path = java.nio.file.Paths.get(name);
            if (!java.nio.file.Files.isSymbolicLink(path)) {
                return null;
            }
            java.nio.file.Path target = java.nio.file.Files.readSymbolicLink(path);
            return (target.isAbsolute() ? target : path.resolveSibling(target)).toString();
        } catch (Exception e) {
            return null;
        }
    }

    // The path with "." and ".." segments folded away.
    private static String normalizePath(String path) {
        return java.nio.file.Paths.get(path).normalize().toString();
    }
}
