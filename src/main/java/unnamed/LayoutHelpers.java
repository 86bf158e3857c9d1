/*
 * Static helpers for composable text and layout calls, string building, member references, and
 * small integer and enum-name conversions. The text helpers enter a composer group for a key, call
 * TextResolver.prepare and then TextResolver.resolve, and some of them record a flag on the
 * composer afterwards. Most of the other methods are independent one-step conversions.
 * copyDefaultIds reads the shared DEFAULT_IDS table.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.Modifier;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KProperty1;

public abstract class LayoutHelpers {

    /**
     * Intrinsics.checkNotNull runs on the name before anything is built. The returned exception is
     * always constructed without the name.
     */
    public static NoWhenBranchMatchedException newNamedEntry(String name) {
        Intrinsics.checkNotNull(name);
        return new NoWhenBranchMatchedException();
    }

    /**
     * Packs owner, name, signature and flags into one PropertyReference1Impl. The factory then turns it
     * into the handle, so the factory decides the concrete property type.
     */
    public static KProperty1 createDescriptorWith(Class owner, String name, String signature, int flags, ReflectionFactory factory) {
        PropertyReference1Impl reference = new PropertyReference1Impl(owner, name, signature, flags);
        return factory.property1(reference);
    }

    /**
     * The entry is attached to the composer and host before the SizedState is built. The state
     * itself holds only the size and the enabled flag.
     */
    public static SizedState createSizedState(Composer composer, Modifier host, LayoutEntry entry, float size, boolean enabled) {
        LayoutSupport.attach(entry, composer, host);
        return new SizedState(size, enabled);
    }

    /**
     * Maps 1 to 4 to kind names. Any other value returns the four-letter string "null" rather than
     * a null reference, so this method never returns null.
     */
    public static String kindName(int kind) {
        if (kind != 1) {
            if (kind != 2) {
                if (kind != 3) {
                    if (kind != 4) {
                        return "null";
                    } else {
                        return "SYNTHESIZED";
                    }
                } else {
                    return "DELEGATION";
                }
            } else {
                return "FAKE_OVERRIDE";
            }
        } else {
            return "DECLARATION";
        }
    }

    /**
     * Returns the first count entries of DEFAULT_IDS as a new array; for example, count 3 gives
     * {1, 2, 3} and count 0 gives an empty array. A count above 14 makes System.arraycopy throw
     * IndexOutOfBoundsException, and a negative count fails at the allocation with
     * NegativeArraySizeException.
     */
    public static int[] copyDefaultIds(int count) {
        int[] defaults = DEFAULT_IDS;
        int[] ids = new int[count];
        System.arraycopy(defaults, 0, ids, 0, count);
        return ids;
    }

    /**
     * Zero is rejected by throwing a NullPointerException, and any other value is decremented; for
     * example, 5 gives 4.
     */
    public static int decrementNonZero(int value) {
        if (value != 0) {
            return value - 1;
        }
        throw null;
    }

    /**
     * Long.hashCode folds the high and low 32 bits together with XOR, and the sum and product wrap
     * on int overflow. Example: seed 1, multiplier 31 and value 5 give 31 * (1 + 5) = 186.
     */
    public static int hashCombine(int seed, int multiplier, long value) {
        return multiplier * (seed + Long.hashCode(value));
    }

    /**
     * The editor comes from the static AppHelper.preferences(). Changes made through it take
     * effect only after the caller applies or commits it.
     */
    public static SharedPreferences.Editor getSharedPrefsEditor(AppHelper helper) {
        SharedPreferences.Editor editor = AppHelper.preferences().edit();
        return editor;
    }

    public static Object getNativeReadyValue(AppHelper helper) {
        return EmulatorApplication.nativeReady.getValue();
    }

    /**
     * Enters the composer group for key first, then calls prepare before resolve, the same order
     * every resolver helper here uses.
     */
    public static String resolveTagText(int key, Composer composer, String text) {
        composer.startReplaceGroup(key);
        Translations.load();
        return Translations.get(text);
    }

    /**
     * Uses the same group-then-resolve order as resolveTagText. The flag is recorded on the
     * composer only after the text is resolved.
     */
    public static String resolveTagTextFlagged(Composer composer, int key, String text, boolean flag) {
        composer.startReplaceGroup(key);
        Translations.load();
        String resolved = Translations.get(text);
        endGroup(composer, flag);
        return resolved;
    }

    public static String concatWithObject(String prefix, NamedValue value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    /**
     * Enters no composer group; it only prepares, resolves the text and then records the flag.
     */
    public static String resolveAndSetFlag(String text, Composer composer, boolean flag) {
        Translations.load();
        String resolved = Translations.get(text);
        endGroup(composer, flag);
        return resolved;
    }

    public static String joinTwo(String first, String second) {
        return new StringBuilder(first).append(second).toString();
    }

    public static String joinThree(String first, String second, String third) {
        return first + second + third;
    }

    public static String joinFive(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString();
    }

    /**
     * Appends in place and returns the builder's whole contents, including anything it held
     * before. Example: a builder holding "w=" with 1.5 and 'f' gives "w=1.5f".
     */
    public static String appendFloatAndChar(StringBuilder builder, float value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendTwoStrings(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /**
     * Returns the builder rather than a string so callers can keep appending. The part is appended
     * through its string form.
     */
    public static StringBuilder buildWithPart(String prefix, Object part, String suffix) {
        return new StringBuilder(prefix).append(part).append(suffix);
    }

    public static StringBuilder buildFiveStrings(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    /**
     * Opens a node group for key before applying the entry at index, so the entry is applied
     * inside that group.
     */
    public static void applyLayoutIndex(int key, Composer composer, int index, LayoutEntry entry) {
        composer.startReusableGroup(key, null);
        entry.applyAt(composer, index);
    }

    /**
     * The state is reset before the new time is stored.
     */
    public static void resetAndSetTime(TimedInputState info, long time) {
        info.state().reset();
        info.setTime(time);
    }

    public static void setThreeFlags(Composer composer, boolean first, boolean second, boolean third) {
        endGroup(composer, first);
        endGroup(composer, second);
        endGroup(composer, third);
    }

    /**
     * Reads the position and then writes it shifted by delta. A negative delta moves it back, and
     * int overflow wraps.
     */
    public static void addToValue(MutableIntState cursor, int delta) {
        cursor.setIntValue(cursor.getIntValue() + delta);
    }

    /**
     * Booleans are appended as "true" or "false"; for example, true, ",", false, ";" gives
     * "true,false;".
     */
    public static void appendMixed(StringBuilder builder, boolean first, String firstSuffix, boolean second, String secondSuffix) {
        builder.append(first);
        builder.append(firstSuffix);
        builder.append(second);
        builder.append(secondSuffix);
    }

    /**
     * Calls TextResolver.prepare both before and after resolving, so the resolver is prepared
     * again once the text has been read.
     */
    public static String resolveTagTextChecked(int key, Composer composer, String text) {
        composer.startReplaceGroup(key);
        Translations.load();
        String resolved = Translations.get(text);
        Translations.load();
        return resolved;
    }

    public static String joinThreeBuilder(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third).toString();
    }

    /**
     * Starts the group with Composer.startReplaceGroup, written out here;
     * otherwise it follows the same steps as resolveTagText.
     */
    public static String resolveTagTextWithInt(int key, Composer composer, String text) {
        composer.startReplaceGroup(key);
        Translations.load();
        return Translations.get(text);
    }
    
    /**
     * Maps 1 to 9 to anchor names. The values 10 to 14 and every other value, including 0, throw a
     * NullPointerException.
     */
    public static String anchorName(int anchor) {
        switch (anchor) {
            case 3:
                return "TOP";
            case 4:
                return "RIGHT";
            case 5:
                return "BOTTOM";
            case 6:
                return "BASELINE";
            case 7:
                return "CENTER";
            case 8:
                return "CENTER_X";
            case 9:
                return "CENTER_Y";
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            default:
                throw null;
            case 2:
                return "LEFT";
            case 1:
                return "NONE";
        }
    }

    /**
     * copyDefaultIds copies from this table, so the count passed to it can be at most 14.
     */
    public static final int[] DEFAULT_IDS = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14};

    /**
     * Closes the group the caller opened last: a node when isNode is set, a replace group
     * otherwise.
     */
    private static void endGroup(Composer composer, boolean isNode) {
        if (isNode) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
    }
}
