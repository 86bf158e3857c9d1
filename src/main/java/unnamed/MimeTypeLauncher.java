/*
 * Opens the picker launcher with a MIME-type filter chosen by a fixed index, so one class can serve as
 * many distinct no-argument callbacks, each built with its own index. invoke does nothing after
 * handing the filter array, or null for some indexes, to the picker, and always returns
 * Unit.INSTANCE.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MimeTypeLauncher implements Function0 {
   /**
    * Set once at construction; values 0 to 28 select a case, and any other value, including a
    * negative one, falls through to the default branch.
    */
   public final int index;
   public final ActivityResultLauncher launcher;

   public MimeTypeLauncher(ActivityResultLauncher launcher, int index) {
      this.index = index;
      this.launcher = launcher;
   }

   @Override
   public final Object invoke() {
      Unit unit;
      ActivityResultLauncher picker;
      switch (this.index) {
         case 0:
            unit = Unit.INSTANCE;
            picker = this.launcher;
            // Cases 0, 1, 2 and 4 all pass the same single audio wildcard.
            picker.launch(new String[]{"audio/*"});
            return unit;
         case 1:
            unit = Unit.INSTANCE;
            picker = this.launcher;
            picker.launch(new String[]{"audio/*"});
            return unit;
         case 2:
            unit = Unit.INSTANCE;
            picker = this.launcher;
            picker.launch(new String[]{"audio/*"});
            return unit;
         case 3:
            unit = Unit.INSTANCE;
            // Cases 3, 11, 14, 22, 23, 24, 26 and 28 pass a null array instead of a filter list;
            // the cast fixes the argument type to String[].
            this.launcher.launch((String[]) null);
            return unit;
         case 4:
            unit = Unit.INSTANCE;
            picker = this.launcher;
            picker.launch(new String[]{"audio/*"});
            return unit;
         case 5:
            unit = Unit.INSTANCE;
            picker = this.launcher;
            // Cases 5 and 8 pass the image wildcard.
            picker.launch(new String[]{"image/*"});
            return unit;
         case 6:
            unit = Unit.INSTANCE;
            picker = this.launcher;
            // Cases 6 and 7 list specific archive types first and end with the catch-all wildcard.
            picker.launch(new String[]{"application/zip", "application/octet-stream", "*/*"});
            return unit;
         case 7:
            unit = Unit.INSTANCE;
            picker = this.launcher;
            picker.launch(new String[]{"application/zip", "application/octet-stream", "*/*"});
            return unit;
         case 8:
            unit = Unit.INSTANCE;
            picker = this.launcher;
            picker.launch(new String[]{"image/*"});
            return unit;
         case 9:
            unit = Unit.INSTANCE;
            picker = this.launcher;
            // Case 9 accepts JSON and then any type.
            picker.launch(new String[]{"application/json", "*/*"});
            return unit;
         case 10:
            unit = Unit.INSTANCE;
            picker = this.launcher;
            // Case 10 accepts raw binary and then any type.
            picker.launch(new String[]{"application/octet-stream", "*/*"});
            return unit;
         case 11:
            unit = Unit.INSTANCE;
            this.launcher.launch((String[]) null);
            return unit;
         case 12:
            unit = Unit.INSTANCE;
            picker = this.launcher;
            // Cases 12 and 13 accept plain text, then raw binary, then any type.
            picker.launch(new String[]{"text/plain", "application/octet-stream", "*/*"});
            return unit;
         case 13:
            unit = Unit.INSTANCE;
            picker = this.launcher;
            picker.launch(new String[]{"text/plain", "application/octet-stream", "*/*"});
            return unit;
         case 14:
            unit = Unit.INSTANCE;
            this.launcher.launch((String[]) null);
            return unit;
         case 15:
            unit = Unit.INSTANCE;
            picker = this.launcher;
            // Cases 15 to 19 all accept any type.
            picker.launch(new String[]{"*/*"});
            return unit;
         case 16:
            unit = Unit.INSTANCE;
            picker = this.launcher;
            picker.launch(new String[]{"*/*"});
            return unit;
         case 17:
            unit = Unit.INSTANCE;
            picker = this.launcher;
            picker.launch(new String[]{"*/*"});
            return unit;
         case 18:
            unit = Unit.INSTANCE;
            picker = this.launcher;
            picker.launch(new String[]{"*/*"});
            return unit;
         case 19:
            unit = Unit.INSTANCE;
            picker = this.launcher;
            picker.launch(new String[]{"*/*"});
            return unit;
         case 20:
            unit = Unit.INSTANCE;
            picker = this.launcher;
            // Cases 20 and 21 accept a zip archive or an image, then any type.
            picker.launch(new String[]{"application/zip", "image/*", "*/*"});
            return unit;
         case 21:
            unit = Unit.INSTANCE;
            picker = this.launcher;
            picker.launch(new String[]{"application/zip", "image/*", "*/*"});
            return unit;
         case 22:
            unit = Unit.INSTANCE;
            this.launcher.launch((String[]) null);
            return unit;
         case 23:
            unit = Unit.INSTANCE;
            this.launcher.launch((String[]) null);
            return unit;
         case 24:
            unit = Unit.INSTANCE;
            this.launcher.launch((String[]) null);
            return unit;
         case 25:
            unit = Unit.INSTANCE;
            picker = this.launcher;
            // Case 25 adds the alternate zip type and ends with the wildcard; case 27 and the
            // default use the same list without the wildcard.
            picker.launch(new String[]{"application/zip", "application/x-zip-compressed", "application/octet-stream", "*/*"});
            return unit;
         case 26:
            unit = Unit.INSTANCE;
            this.launcher.launch((String[]) null);
            return unit;
         case 27:
            unit = Unit.INSTANCE;
            picker = this.launcher;
            picker.launch(new String[]{"application/zip", "application/x-zip-compressed", "application/octet-stream"});
            return unit;
         case 28:
            unit = Unit.INSTANCE;
            this.launcher.launch((String[]) null);
            return unit;
         default:
            unit = Unit.INSTANCE;
            picker = this.launcher;
            // Identical to case 27, so out-of-range indexes behave exactly as index 27.
            picker.launch(new String[]{"application/zip", "application/x-zip-compressed", "application/octet-stream"});
            return unit;
      }
   }
}
