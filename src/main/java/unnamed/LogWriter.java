/*
 * Turns characters written to it into debug log lines under the tag "FragmentManager": characters
 * collect in a buffer, each newline logs the buffer and clears it, and flush or close log any
 * partial line that remains.
 */
package unnamed;

import android.util.Log;

import java.io.Writer;

public final class LogWriter extends Writer {
   public final String tag = "FragmentManager";
   public final StringBuilder buffer = new StringBuilder(128);

   public final void flushBuffer() {
      if (this.buffer.length() > 0) {
         Log.d(this.tag, this.buffer.toString());
         this.buffer.delete(0, this.buffer.length());
      }

   }

   @Override
   public final void close() {
      this.flushBuffer();
   }

   @Override
   public final void flush() {
      this.flushBuffer();
   }

   @Override
   public final void write(char[] cbuf, int off, int len) {
      int i = 0;

      while (true) {
         if (i >= len) {
            return;
         }

         char c = cbuf[off + i];
         // The newline itself is never logged, and two newlines in a row log nothing for the empty
         // line, because flushBuffer skips an empty buffer.
         if (c == '\n') {
            this.flushBuffer();
         } else {
            this.buffer.append(c);
         }

         ++i;
      }
   }
}
