/*
 * Value type of four strings. The constructor null-checks title, description and body but not
 * source. Equality compares all four fields, and hashing combines them through a chained helper.
 * The string form prints the title under the label name.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DocumentEntry {
   public final String title;
   public final String description;
   public final String body;
   public final String source;

   public DocumentEntry(String title, String description, String body, String source) {
      title.getClass();
      description.getClass();
      body.getClass();
      this.title = title;
      this.description = description;
      this.body = body;
      this.source = source;
   }

   public final boolean equals(Object obj) {
      boolean result;
      if (this != obj) {
         matched: {
            if (obj instanceof DocumentEntry) {
               DocumentEntry other = (DocumentEntry)obj;
               // source may be null, so it is compared the same null-safe way as the other fields.
               if (Intrinsics.areEqual(this.title, other.title) && Intrinsics.areEqual(this.description, other.description) && Intrinsics.areEqual(this.body, other.body) && Intrinsics.areEqual(this.source, other.source)) {
                  break matched;
               }
            }

            result = false;
            return result;
         }
      }

      result = true;
      return result;
   }

   public final int hashCode() {
      // The hash starts from title.hashCode()*31, is passed through SizeF.hashStep with
      // description and then with body (each time with 31), and source's hash is added last.
      return (this.source == null ? 0 : this.source.hashCode()) + SizeF.hashStep(this.body, SizeF.hashStep(this.description, this.title.hashCode() * 31, 31), 31);
   }

   public final String toString() {
      // The helper supplies the first five pieces, so only body and source are appended here.
      StringBuilder builder = LayoutHelpers.buildFiveStrings("Entry(name=", this.title, ", description=", this.description, ", body=");
      builder.append(this.body);
      builder.append(", source=");
      builder.append(this.source);
      builder.append(")");
      return builder.toString();
   }
}
