/*
 * Runs one of many unrelated conversions in transform, chosen by the kind fixed at construction:
 * bytes become hex text, percentages become text or a volume level, a canvas scope gets a
 * ring-and-lines figure, and saved lists become restored objects. Other kinds filter
 * text-processing activities, build a keyframe rotation, or set a semantics role. The input is
 * cast to the type the chosen kind expects, so a wrong type fails with ClassCastException. Kinds
 * run for their side effects return the shared unit value.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.KeyframesSpec;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SelectorFunction implements Transformer {
   /**
    * Any value above 28 falls to the default branch, which boxes an Integer input.
    */
   public final int kind;

   public SelectorFunction(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object transform(Object o) {
      Unit unit = Unit.INSTANCE;
      switch (this.kind) {
         case 0:
            // Masking with 0xff maps the signed byte to 0..255, so a byte of -1 prints as "ff"
            // rather than a negative number, always as two lowercase digits.
            return String.format("%02x", Arrays.copyOf(new Object[]{Integer.valueOf(((Byte) o).byteValue() & 0xff)}, 1));
         case 1: {
            DrawScope scope = (DrawScope) o;
            // getSize packs the width as float bits in the high 32 bits and the height in the low
            // 32 bits; the origin sits at 79% of the width and 43% of the height.
            float originX = Float.intBitsToFloat((int) (DrawCalls.getSize(scope) >> 32)) * 0.79F;
            float originY = Float.intBitsToFloat((int) (DrawCalls.getSize(scope) & 0xffffffffL)) * 0.43F;
            // x in the high 32 bits, y in the low 32 bits
            long origin = (long) Float.floatToRawIntBits(originX) << 32 | Float.floatToRawIntBits(originY) & 0xffffffffL;
            for (int i = 0; i < 5; i++) {
               long color = ColorAlpha.withAlpha(0.1F, Palette.primary);
               // Ring radii scale with the height: i = 0 gives 0.32 times the height and i = 4
               // gives 0.32 + 4 × 0.085 = 0.66 times it.
               float radius = (i * 0.085F + 0.32F) * Float.intBitsToFloat((int) (DrawCalls.getSize(scope) & 0xffffffffL));
               float strokeWidth = DrawCalls.toPx(scope, 2.0F);
               DrawCalls.drawCircle(scope, color, radius, origin, DrawCalls.stroke(strokeWidth));
            }

            long downColor = ColorAlpha.withAlpha(0.3F, Palette.secondary);
            // The first line leaves the origin with no x change and a y offset of minus 0.42 times
            // the height.
            float downY = -Float.intBitsToFloat((int) (DrawCalls.getSize(scope) & 0xffffffffL)) * 0.42F;
            DrawCalls.drawLine(scope, downColor, origin,
                  DrawCalls.plus(origin, (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(downY) & 0xffffffffL),
                  DrawCalls.toPx(scope, 2.0F));
            long sideColor = ColorAlpha.withAlpha(0.4F, Palette.primary);
            // Both parts of the second line's offset are scaled from the height, not the width.
            float sideX = Float.intBitsToFloat((int) (DrawCalls.getSize(scope) & 0xffffffffL)) * 0.3F;
            float sideY = Float.intBitsToFloat((int) (DrawCalls.getSize(scope) & 0xffffffffL)) * 0.16F;
            DrawCalls.drawLine(scope, sideColor, origin,
                  DrawCalls.plus(origin, (long) Float.floatToRawIntBits(sideX) << 32 | Float.floatToRawIntBits(sideY) & 0xffffffffL),
                  DrawCalls.toPx(scope, 2.0F));
            return unit;
         }
         case 2:
            return String.format("%02x", Arrays.copyOf(new Object[]{Integer.valueOf(((Byte) o).byteValue() & 0xff)}, 1));
         case 3:
            return String.format("%02x", Arrays.copyOf(new Object[]{Integer.valueOf(((Byte) o).byteValue() & 0xff)}, 1));
         case 4:
            return String.format("%02x", Arrays.copyOf(new Object[]{Integer.valueOf(((Byte) o).byteValue() & 0xff)}, 1));
         case 5: {
            File file = (File) o;
            return file.isFile();
         }
         case 6: {
            Context context = (Context) o;
            // Queries every activity that accepts a plain-text PROCESS_TEXT intent; the filtered
            // result keeps their order.
            List<ResolveInfo> activities = context.getPackageManager()
                  .queryIntentActivities(new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"), 0);
            List<ResolveInfo> result = new ArrayList<>(activities.size());
            int count = activities.size();
            for (int i = 0; i < count; i++) {
               ResolveInfo info = activities.get(i);
               // activities of other apps must be exported and their permission granted
               if (!context.getPackageName().equals(info.activityInfo.packageName)) {
                  ActivityInfo activityInfo = info.activityInfo;
                  if (!activityInfo.exported) {
                     continue;
                  }
                  String permission = activityInfo.permission;
                  // 0 is PERMISSION_GRANTED, so only an entry with a declared, ungranted
                  // permission is dropped; entries from this app's own package skip both checks.
                  if (permission != null && context.checkSelfPermission(permission) != 0) {
                     continue;
                  }
               }
               result.add(info);
            }
            return result;
         }
         case 7: {
            KeyframesSpec.KeyframesSpecConfig builder = (KeyframesSpec.KeyframesSpecConfig) o;
            // Over a 6000 ms cycle the angle moves a quarter turn and then holds: 90 at 300 ms
            // until 1500 ms, 180 at 1800 ms until 3000 ms, and so on up to 360 at 6000 ms.
            builder.setDurationMillis(6000);
            Float quarter = 90.0F;
            builder.using(builder.at(quarter, 300), EasingKt.getFastOutSlowInEasing());
            builder.at(quarter, 1500);
            Float half = 180.0F;
            builder.at(half, 1800);
            builder.at(half, 3000);
            Float threeQuarters = 270.0F;
            builder.at(threeQuarters, 3300);
            builder.at(threeQuarters, 4500);
            Float full = 360.0F;
            builder.at(full, 4800);
            builder.at(full, 6000);
            return unit;
         }
         case 8: {
            SemanticsPropertyReceiver sink = (SemanticsPropertyReceiver) o;
            sink.set(SemanticsProperties.INSTANCE.getRole(), DrawCalls.role("getButton-o7Vup1c"));
            return unit;
         }
         case 9:
            return unit;
         case 10:
            // The shared list is cleared when this kind runs, before the SwitchedCallback is
            // returned, not when that callback runs.
            PendingEntries.items.clear();
            return new SwitchedCallback(9);
         case 11:
            return unit;
         case 12:
            // Kinds 12 to 22 all hand the Integer input and a "%" suffix to TextUtil.suffixed.
            return SizeF.withSuffix((Integer) o, "%");
         case 13:
            return SizeF.withSuffix((Integer) o, "%");
         case 14:
            return SizeF.withSuffix((Integer) o, "%");
         case 15:
            return SizeF.withSuffix((Integer) o, "%");
         case 16:
            return SizeF.withSuffix((Integer) o, "%");
         case 17:
            return SizeF.withSuffix((Integer) o, "%");
         case 18:
            return SizeF.withSuffix((Integer) o, "%");
         case 19:
            return SizeF.withSuffix((Integer) o, "%");
         case 20:
            return SizeF.withSuffix((Integer) o, "%");
         case 21:
            return SizeF.withSuffix((Integer) o, "%");
         case 22:
            return SizeF.withSuffix((Integer) o, "%");
         case 23:
            // The Integer is read as a percentage: 75 becomes 0.75F.
            Volume.setLevel(((Integer) o).intValue() / 100.0F);
            return unit;
         case 24: {
            Object[] args = new Object[2];
            float ratio = ((Integer) o).intValue() / 100.0F;
            args[0] = ratio;
            // A percentage of 178 gives 1.78 and 16.02, formatted as "1.78  (16.0:9)"; without a
            // Locale, the default locale's decimal separator is used.
            args[1] = ratio * 9.0F;
            return String.format("%.2f  (%.1f:9)", Arrays.copyOf(args, 2));
         }
         case 25: {
            Map map = (Map) o;
            return new MapWrapper(map);
         }
         case 26:
            return o;
         case 27: {
            List list = (List) o;
            Transformer restore = SaverRegistry.sideSaver.restore;
            Boolean none = Boolean.FALSE;
            // Needs at least four entries; Boolean.FALSE or null leaves that slot null, and
            // anything else is rebuilt by the side saver's restore transformer.
            Object first = list.get(0);
            RestoredItem firstItem = Intrinsics.areEqual(first, none) || first == null ? null : (RestoredItem) restore.transform(first);
            Object second = list.get(1);
            RestoredItem secondItem = Intrinsics.areEqual(second, none) || second == null ? null : (RestoredItem) restore.transform(second);
            Object third = list.get(2);
            RestoredItem thirdItem = Intrinsics.areEqual(third, none) || third == null ? null : (RestoredItem) restore.transform(third);
            Object fourth = list.get(3);
            RestoredItem fourthItem = Intrinsics.areEqual(fourth, none) || fourth == null ? null : (RestoredItem) restore.transform(fourth);
            return new RestoredQuad(firstItem, secondItem, thirdItem, fourthItem);
         }
         case 28: {
            List list = (List) o;
            // Index 1 holds the saved selection, with false or null meaning none, and index 0
            // holds the name.
            Object saved = list.get(1);
            List selection = Intrinsics.areEqual(saved, Boolean.FALSE) || saved == null
                  ? null
                  : (List) SaverRegistry.listSaver.restore.transform(saved);
            Object savedName = list.get(0);
            String name = null;
            if (savedName != null) {
               name = (String) savedName;
            }
            // A missing name throws NullPointerException, while a missing selection is passed on
            // as null.
            Objects.requireNonNull(name);
            return new NamedSelector(selection, name);
         }
         default:
            return new SelectorBox((Integer) o);
      }
   }
}
