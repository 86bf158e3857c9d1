/*
 * Captures the arguments of one TextKt.Text call so the call can run again as a
 * ComposableLambda. The constructor stores every value, and each invoke passes them back unchanged
 * along with the composer handle.
 */
package unnamed;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.Map;

public final class ProgressAdapter implements Function2 {
   public final int bufferCount;
   public final long chunkSize;
   public final Modifier config;
   public final long endOffset;
   public final Map headers;
   public final AnnotatedString listener;
   public final long loader;
   public final boolean loopEnabled;
   public final int maxBuffer;
   public final int minBuffer;
   public final Function1 scheduler;
   public final TextStyle startOffset;
   public final long totalLength;

   public ProgressAdapter(AnnotatedString listener, Modifier config, long loader, long endOffset, long totalLength, long chunkSize, int bufferCount, boolean loopEnabled, int minBuffer, int maxBuffer, Map headers, Function1 scheduler, TextStyle startOffset, int changed) {
      this.listener = listener;
      this.config = config;
      this.loader = loader;
      this.endOffset = endOffset;
      this.totalLength = totalLength;
      this.chunkSize = chunkSize;
      this.bufferCount = bufferCount;
      this.loopEnabled = loopEnabled;
      this.minBuffer = minBuffer;
      this.maxBuffer = maxBuffer;
      this.headers = headers;
      this.scheduler = scheduler;
      this.startOffset = startOffset;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer handle = (Composer) composer;
      // The incoming changed argument is not read; the flags are always derived from 1.
      int flags = RecomposeScopeImplKt.updateChangedFlags(1);
      // The argument order follows render's parameter list, not the order of the field
      // declarations, so any change to render's signature must be mirrored here and in the
      // constructor.
      TextKt.Text(this.listener, this.config, this.loader, this.endOffset, this.totalLength, this.chunkSize, this.bufferCount, this.loopEnabled, this.minBuffer, this.maxBuffer, this.headers, this.scheduler, this.startOffset, handle, flags);
      // Always returns the unit value; render's work happens through the composer handle.
      return Unit.INSTANCE;
   }
}
