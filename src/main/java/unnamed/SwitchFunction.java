/*
 * Implements many unrelated single-argument jobs in one Transformer, chosen by caseIndex. The
 * constructor fixes the index, and transform casts its argument to the type that case expects
 * before returning that case's result. The jobs include settings writes, a night-mode test,
 * text-cursor ranges built from a ValueRange's packed position, and restoring an OrientationSize
 * from a list. Others duplicate styled items, set up HTTP connections, lowercase locale and tag
 * keys, publish download progress, validate input and render a type projection. The object holds
 * no state beyond caseIndex, so one instance can be reused; an argument of the wrong type for the
 * case throws ClassCastException.
 */
package unnamed;

import android.content.res.Resources;

import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.util.List;
import java.util.Locale;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.text.StringHelpers_androidKt;
import androidx.compose.foundation.text.TextFieldScrollerPosition;
import androidx.compose.foundation.text.selection.BaseTextPreparedSelection;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextLinkStyles;
import androidx.compose.ui.text.TextMeasurer;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand;
import androidx.emoji2.text.EmojiCompat;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.TypeReference;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;
import kotlin.reflect.KVariance;
import kotlin.text.StringsKt;

import kr.co.iefriends.pcsx2.NativeApp;

public final class SwitchFunction implements Transformer {
    /**
     * Chooses the branch in transform; any value outside 0 to 28 falls through to the default
     * type-projection rendering.
     */
    public final int caseIndex;

    public SwitchFunction(int i) { this.caseIndex = i; }

    /**
     * The argument is ignored; this constructor always yields index 29, which reaches the default
     * branch.
     */
    public SwitchFunction(TypeReference typeParam) { this.caseIndex = 29; }

    @Override
    public final Object transform(final Object obj) {
        switch (caseIndex) {

        // Only casts and returns Unit; the cast still rejects an argument that is not an
        // ActionInput.
        case 0: {
            Object input = obj;
            return Unit.INSTANCE;
        }

        // Writes TRUE for the MAIN setting on the receiver.
        case 1: {
            SemanticsPropertyReceiver writer = (SemanticsPropertyReceiver) obj;
            SemanticsProperties keys = SemanticsProperties.INSTANCE;
            SemanticsPropertyKey fn = keys.getIsTraversalGroup();
            writer.set(fn, Boolean.TRUE);
            return Unit.INSTANCE;
        }

        case 2: {
            Object wrapped = obj;
            return Unit.INSTANCE;
        }

        // Night mode check: (uiMode & UI_MODE_NIGHT_MASK) == UI_MODE_NIGHT_YES.
        case 3: {
            Resources resources = (Resources) obj;
            // getClass serves as a null check, so a null Resources throws NullPointerException
            // before the configuration is read; later cases use it the same way.
            resources.getClass();
            return (resources.getConfiguration().uiMode & 0x30) == 32;
        }

        // Range from the previous character boundary up to the cursor, or null if there is none.
        case 4: {
            BaseTextPreparedSelection range = (BaseTextPreparedSelection) obj;
            final String text2 = range.getText();
            long packed = range.getSelection();
            final int flag = 0;
            // Only the low 32 bits of packed are used as the cursor offset; for example packed
            // 0x0000000500000009 gives e = 9.
            final int e = (int) (packed & 4294967295L);
            int cs = -1;
            // At offset 0 there is nothing before the cursor, so cs stays -1 and the result is
            // null.
            if (e > 0) {
                // Without a break-iterator manager, the code steps back one Unicode code point, so
                // a surrogate pair counts as one character.
                EmojiCompat manager = StringHelpers_androidKt.getEmojiCompatIfLoaded();
                if (manager == null) {
                    // e > 0 is always true here.
                    cs = e > 0 ? Character.offsetByCodePoints(text2, e, -1) : -1;
                } else {
                    // Asks for the boundary preceding e - 1; a negative answer falls back to the
                    // one-code-point step.
                    cs = manager.getEmojiStart(text2, e - 1);
                    if (cs < 0) {
                        cs = e > 0 ? Character.offsetByCodePoints(text2, e, -1) : -1;
                    }
                }
            }
            DeleteSurroundingTextCommand intRangeTransform;
            if (cs == -1) {
                intRangeTransform = null;
            } else {
                int cursorStart = (int) (range.getSelection() & 4294967295L);
                // The first value is how far back from the cursor the range reaches, and the
                // second is 0 after it; with cursor 9 and boundary 7 the result is IntRange(2, 0).
                intRangeTransform = new DeleteSurroundingTextCommand(cursorStart - cs, 0);
            }
            return intRangeTransform;
        }

        // Range from the cursor up to the next position found in the text, or null if there is none.
        case 5: {
            BaseTextPreparedSelection range = (BaseTextPreparedSelection) obj;
            final String text2 = range.getText();
            long packed = range.getSelection();
            final int flag = 0;
            final int endPos = (int) (packed & 4294967295L);
            // findNext returns -1 when there is no later position, which makes the result null.
            int nextPos = StringHelpers_androidKt.findFollowingBreak(text2, endPos);
            DeleteSurroundingTextCommand intRangeTransform;
            if (nextPos == -1) {
                intRangeTransform = null;
            } else {
                int cursorEnd = (int) (range.getSelection() & 4294967295L);
                // Only the forward distance is set; with cursor 4 and next position 7 the result
                // is IntRange(0, 3).
                intRangeTransform = new DeleteSurroundingTextCommand(0, nextPos - cursorEnd);
            }
            return intRangeTransform;
        }

        case 6: {
            BaseTextPreparedSelection range = (BaseTextPreparedSelection) obj;
            // leftNumber is treated as an absolute offset, so the range reaches back from the
            // cursor to it; cursor 10 and offset 6 give IntRange(4, 0), and a null number gives
            // null.
            Number lc = range.getPreviousWordOffset();
            DeleteSurroundingTextCommand intRangeTransform = null;
            if (lc != null) {
                int lcInt = lc.intValue();
                long packed2 = range.getSelection();
                int flag = 0;
                int start2 = (int) (packed2 & 4294967295L);
                intRangeTransform = new DeleteSurroundingTextCommand(start2 - lcInt, 0);
            }
            return intRangeTransform;
        }

        case 7: {
            BaseTextPreparedSelection range = (BaseTextPreparedSelection) obj;
            // Forward counterpart of the previous case: rightNumber 15 with cursor 10 gives
            // IntRange(0, 5), and a null number returns null straight away.
            Number lc = range.getNextWordOffset();
            if (lc == null) return null;
            int flag = 0;
            return new DeleteSurroundingTextCommand(0, lc.intValue() - (int) (range.getSelection() & 4294967295L));
        }

        case 8: {
            BaseTextPreparedSelection range = (BaseTextPreparedSelection) obj;
            // Same subtraction as the leftNumber case but fed by leftCount: start 10 and count 3
            // give IntRange(7, 0).
            Number lc = range.getLineStartIndex();
            DeleteSurroundingTextCommand intRangeTransform = null;
            if (lc != null) {
                int n = lc.intValue();
                long packed = range.getSelection();
                int flag = 0;
                int start = (int) (packed & 4294967295L);
                intRangeTransform = new DeleteSurroundingTextCommand(start - n, 0);
            }
            return intRangeTransform;
        }

        case 9: {
            BaseTextPreparedSelection range = (BaseTextPreparedSelection) obj;
            // Forward form with rightCount: a count of 12 and cursor 10 give IntRange(0, 2).
            Number rc = range.getLineEndIndex();
            DeleteSurroundingTextCommand intRangeTransform = null;
            if (rc != null) {
                int n = rc.intValue();
                long packed = range.getSelection();
                int flag = 0;
                int end = (int) (packed & 4294967295L);
                intRangeTransform = new DeleteSurroundingTextCommand(0, n - end);
            }
            return intRangeTransform;
        }

        // Restores an OrientationSize from [size, isVertical].
        case 10: {
            List list = (List) obj;
            // Element 1 must be a Boolean and element 0 a Float; a null element throws at
            // getClass, and a wrong type throws ClassCastException.
            Object obj2 = list.get(1);
            obj2.getClass();
            Orientation orientation = ((Boolean) obj2).booleanValue() ? Orientation.Vertical : Orientation.Horizontal;
            Object obj3 = list.get(0);
            obj3.getClass();
            float f = (Float) obj3;
            return new TextFieldScrollerPosition(orientation, f);
        }

        case 11: {
            // Returns Unit with no effect beyond the cast.
            TextMeasurer measurer = (TextMeasurer) obj;
            return Unit.INSTANCE;
        }

        // An item whose value carries any style metadata is followed by a styled copy of its range.
        case 12: {
            AnnotatedString.Range item = (AnnotatedString.Range) obj;
            Object val = item.getItem();
            if (val instanceof LinkAnnotation) {
                TextLinkStyles md = ((LinkAnnotation) val).getStyles();
                // An item is duplicated only when at least one of the four style fields is set;
                // otherwise the one-element list returns it unchanged.
                if (md != null && (md.getStyle() != null || md.getFocusedStyle() != null || md.getHoveredStyle() != null || md.getPressedStyle() != null)) {
                    TextLinkStyles md2 = ((LinkAnnotation) item.getItem()).getStyles();
                    // The copy takes the first style when present; otherwise it gets a Style built
                    // from default arguments.
                    SpanStyle sp = (md2 != null && md2.getStyle() != null) ? md2.getStyle()
                            : TextStyle.Companion.getDefault().toSpanStyle();
                    // The copy keeps the same start and end, and the list puts the original first.
                    AnnotatedString.Range copied = new AnnotatedString.Range(sp, item.getStart(), item.getEnd());
                    return CollectionsKt.listOf(new Object[]{item, copied});
                }
            }
            return CollectionsKt.listOf(item);
        }

        case 13: {
            ((SemanticsPropertyReceiver) obj).set(SemanticsProperties.INSTANCE.getDisabled(), Unit.INSTANCE);
            return Unit.INSTANCE;
        }

        // GET request with the app's User-Agent, accepting JSON.
        case 14: {
            HttpURLConnection http = (HttpURLConnection) obj;
            http.getClass();
            // A ProtocolException is passed on unwrapped through rethrow rather than wrapped in
            // another exception.
            try { http.setRequestMethod("GET"); } catch (ProtocolException e) { throw rethrow(e); }
            Object versResult = null;
            // Any Throwable from the native call becomes an ErrorResult, so the request still gets
            // a User-Agent.
            try { versResult = NativeApp.getBuildVersion(); } catch (Throwable t) { versResult = ResultKt.createFailure(t); }
            String v = (String)(versResult instanceof Result.Failure ? null : versResult);
            // A null version and an empty version both become dev, so the header is always the
            // fixed prefix followed by a non-empty version.
            if (v == null) v = "dev";
            http.setRequestProperty("User-Agent", "SELRITIX/" + (v.length() == 0 ? "dev" : v));
            http.setRequestProperty("Accept", "application/json");
            return Unit.INSTANCE;
        }

        case 15: {
            // A null holder throws at getClass; otherwise its value is returned as is.
            Ref.ObjectRef holder = (Ref.ObjectRef) obj;
            holder.getClass();
            return holder.element;
        }

        // Copy of the profile with updated settings.
        case 16: {
            GameProfile profile = (GameProfile) obj;
            profile.getClass();
            // A copy of this profile with texture replacements loaded; every other setting is kept.
            GameProfile copy = profile.with("loadTextureReplacements", true);
            return copy;
        }

        // Lowercased name.
        case 17: {
            LocaleInfo info = (LocaleInfo) obj;
            info.getClass();
            String low = info.name.toLowerCase(Locale.ROOT);
            low.getClass();
            return low;
        }

        // Lowercased first alias, or "" if there is none.
        case 18: {
            LocaleInfo info = (LocaleInfo) obj;
            info.getClass();
            List aliases = info.aliases;
            String first = (String) CollectionsKt.firstOrNull(aliases);
            // An empty alias list gives null from firstOrNull, which is turned into an empty
            // string so toLowerCase never receives null.
            if (first == null) first = "";
            String low = first.toLowerCase(Locale.ROOT);
            low.getClass();
            return low;
        }

        case 19: {
            Tag tag = (Tag) obj;
            tag.getClass();
            // True only for a tag whose name is the empty string.
            return tag.name.isEmpty();
        }

        case 20: {
            Tag tag = (Tag) obj;
            tag.getClass();
            // Same lowercasing as the locale cases, applied to the tag name.
            String low = tag.name.toLowerCase(Locale.ROOT);
            low.getClass();
            return low;
        }

        // Lowercased code.
        case 21: {
            LocaleInfo info = (LocaleInfo) obj;
            info.getClass();
            String low = info.code.toLowerCase(Locale.ROOT);
            low.getClass();
            return low;
        }

        // Identical to the first-alias case above.
        case 22: {
            LocaleInfo info = (LocaleInfo) obj;
            info.getClass();
            List aliases = info.aliases;
            String first = (String) CollectionsKt.firstOrNull(aliases);
            if (first == null) first = "";
            String low = first.toLowerCase(Locale.ROOT);
            low.getClass();
            return low;
        }

        // Identical to the lowercased-name case.
        case 23: {
            LocaleInfo info = (LocaleInfo) obj;
            info.getClass();
            String low = info.name.toLowerCase(Locale.ROOT);
            low.getClass();
            return low;
        }

        // Identical to the lowercased-code case.
        case 24: {
            LocaleInfo info = (LocaleInfo) obj;
            info.getClass();
            String low = info.code.toLowerCase(Locale.ROOT);
            low.getClass();
            return low;
        }

        // Publishes the fetch state to the texture status holders.
        case 25: {
            FetchState state = (FetchState) obj;
            if (state instanceof Downloading) {
                // Progress is downloaded divided by total, or 0 when total is not positive, which
                // avoids division by zero; 512 of 2048 bytes gives 0.25.
                TextureStatus.progress.setFloatValue(((Downloading) state).total > 0L ? (float) ((Downloading) state).downloaded / ((Downloading) state).total : 0.0f);
                String tpl = Translations.getString("textures.online.downloading");
                // The template's %1s and %2s markers are replaced as plain text, first with the
                // downloaded size and then with the total, both formatted as byte sizes.
                String subbed = StringsKt.replace(tpl, "%1s", ByteFormatter.formatBytes(((Downloading) state).downloaded), false);
                subbed = StringsKt.replace(subbed, "%2s", ByteFormatter.formatBytes(((Downloading) state).total), false);
                TextureStatus.text.setValue(subbed);
            } else if (Intrinsics.areEqual(state, Verifying.INSTANCE)) {
                // Verifying changes only the text; the progress value from the previous state
                // stays as it was.
                TextureStatus.text.setValue(Translations.getString("textures.online.verifying"));
            } else if (state instanceof Extracting) {
                // Extracting uses done and total as plain counts; 3 of 12 gives 0.25 and a text
                // showing 3 and 12.
                TextureStatus.progress.setFloatValue(((Extracting) state).total > 0 ? (float) ((Extracting) state).done / ((Extracting) state).total : 0.0f);
                String tpl = Translations.getString("textures.online.extracting");
                String subbed = StringsKt.replace(tpl, "%1s", String.valueOf(((Extracting) state).done), false);
                subbed = StringsKt.replace(subbed, "%2s", String.valueOf(((Extracting) state).total), false);
                TextureStatus.text.setValue(subbed);
            } else if (Intrinsics.areEqual(state, Installing.INSTANCE)) {
                // Installing also raises the installing flag before setting the text.
                TextureStatus.installing.setValue(Boolean.TRUE);
                TextureStatus.text.setValue(Translations.getString("textures.online.installing"));
            } else {
                // Any other state reports an unexpected branch and returns null instead of Unit.
                Logger.unexpectedBranch();
                return null;
            }
            return Unit.INSTANCE;
        }

        // GET request with the app's User-Agent and no content encoding.
        case 26: {
            HttpURLConnection http = (HttpURLConnection) obj;
            http.getClass();
            try { http.setRequestMethod("GET"); } catch (ProtocolException e) { throw rethrow(e); }
            Object versResult = null;
            try { versResult = NativeApp.getBuildVersion(); } catch (Throwable t) { versResult = ResultKt.createFailure(t); }
            String v = (String)(versResult instanceof Result.Failure ? null : versResult);
            if (v == null) v = "dev";
            http.setRequestProperty("User-Agent", "SELRITIX/" + (v.length() == 0 ? "dev" : v));
            // Differs from the JSON request setup only in this header: identity asks the server
            // not to compress the body, in place of asking for JSON.
            http.setRequestProperty("Accept-Encoding", "identity");
            return Unit.INSTANCE;
        }

        case 27: {
            HttpURLConnection http = (HttpURLConnection) obj;
            return Unit.INSTANCE;
        }

        // Trimmed input if it validates, otherwise null.
        case 28: {
            String str = (String) obj;
            // Trims, then applies replaceChars with a space before validation; the processed
            // string, not the raw input, is what gets returned.
            String s = StringsKt.trim((CharSequence) str).toString();
            s = StringsKt.replace(s, '\n', ' ', false);
            return Validator.instance.isValid(s) ? s : null;
        }

        // "*" without variance, otherwise the type with its "in "/"out " prefix.
        default: {
            // A null projection throws at getClass.
            KTypeProjection projection = (KTypeProjection) obj;
            projection.getClass();
            KVariance variance = projection.getVariance();
            String typeParamStr = null;
            // A null variance means the star projection.
            if (variance == null) {
                typeParamStr = "*";
            } else {
                KType kTypeParam = projection.getType();
                TypeReference typeParam = kTypeParam instanceof TypeReference ? (TypeReference) kTypeParam : null;
                // A TypeParamImpl renders itself with render(true); any other type falls back to
                // String.valueOf, which gives the text null for a null type.
                String s = typeParam != null ? typeParam.toString() : String.valueOf(kTypeParam);
                // Ordinal 0 leaves the type bare, 1 prefixes in and 2 prefixes out, so ordinal 2
                // with type T gives out T; any other ordinal logs an unexpected branch and returns
                // null.
                switch (variance.ordinal()) {
                    case 0:
                        typeParamStr = s;
                        break;
                    case 1:
                        typeParamStr = "in ".concat(s);
                        break;
                    case 2:
                        typeParamStr = "out ".concat(s);
                        break;
                    default:
                        Logger.unexpectedBranch();
                        break;
                }
            }
            return typeParamStr;
        }
        }
    }

    // Rethrows a checked exception unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception object propagates
        // without the compiler requiring it to be declared; the RuntimeException return type only
        // lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
