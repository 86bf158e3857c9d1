/*
 * Packs the arguments of one of three composable calls into a ComposableLambda so the call can be
 * re-run later with a composer. Each constructor fixes caseId to 0, 1 or 2 and stores its
 * arguments in shared Object slots such as receiver, thirdArg and continuation, whose types depend
 * on the case. invoke switches on caseId, casts each slot back to the type its constructor stored,
 * and forwards to SessionPanel.render, SessionPanel.sessionContent or DialogHost.show. It always
 * returns Unit.INSTANCE.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.IntSize;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SuspendFunctionWrapper implements Function2 {

  public final int caseId;
  public final Modifier scope;
  public final Object receiver;
  public final StateSource flow;
  public final boolean enabled;
  public final Object thirdArg;
  public final Object secondArg;
  public final Object handlerArg;
  public final Object argument;
  public final Function continuation;
  public final int bits;
  public final int size;

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    int caseId = this.caseId;
    Unit unit = Unit.INSTANCE;
    int bits = this.bits;
    Function continuation = this.continuation;
    Object argument = this.argument;
    Object handlerArg = this.handlerArg;
    Object secondArg = this.secondArg;
    Object thirdArg = this.thirdArg;
    Object receiver = this.receiver;
    // The slot casts must match the constructor that set caseId. Since caseId is final and set
    // only by the constructors, the default branch is reached only for case 2.
    switch (caseId) {
      case 0: {
        IntSize intSize = (IntSize) receiver;
        PanelLayout layout = (PanelLayout) thirdArg;
        PanelColors colors = (PanelColors) secondArg;
        SessionHolder session = (SessionHolder) handlerArg;
        PadInputCollector collector = (PadInputCollector) argument;
        Transformer transformer = (Transformer) continuation;
        Composer composer = (Composer) composerArg;
        // The stored bits get their lowest bit set before going through RecomposeScopeImplKt.updateChangedFlags.
        // size is passed through unchanged here, while case 1 also runs it through updateChangedFlags.
        SessionPanel.render(RecomposeScopeImplKt.updateChangedFlags(bits | 1), this.size, collector, layout, colors, session, transformer, composer, intSize, this.scope, this.flow, this.enabled);
        return unit;
      }
      case 1: {
        IntSize intSize = (IntSize) receiver;
        SessionHolder session = (SessionHolder) handlerArg;
        PadInputCollector collector = (PadInputCollector) argument;
        PanelColors colors = (PanelColors) secondArg;
        PanelLayout layout = (PanelLayout) thirdArg;
        Transformer transformer = (Transformer) continuation;
        Composer composer = (Composer) composerArg;
        SessionPanel.sessionContent(RecomposeScopeImplKt.updateChangedFlags(bits | 1), RecomposeScopeImplKt.updateChangedFlags(this.size), collector, layout, colors, session, transformer, composer, intSize, this.scope, this.flow, this.enabled);
        return unit;
      }
      default: {
        Function0 supplier = (Function0) receiver;
        TimedFactory factory = (TimedFactory) thirdArg;
        Shape shape = (Shape) secondArg;
        ContainerColors colors = (ContainerColors) handlerArg;
        PaddingValues padding = (PaddingValues) argument;
        ContentSlot slot = (ContentSlot) continuation;
        Composer composer = (Composer) composerArg;
        int flags = RecomposeScopeImplKt.updateChangedFlags(bits | 1);
        DialogHost.show(supplier, this.scope, this.enabled, factory, shape, colors, padding, this.flow, slot, composer, flags, this.size);
        return unit;
      }
    }
  }

  /**
   * Case 0: intSize goes to receiver, layout to thirdArg, colors to secondArg, session to
   * handlerArg, collector to argument and transformer to continuation.
   */
  public SuspendFunctionWrapper(
          Modifier scope, IntSize intSize, StateSource flow, PanelLayout layout, PanelColors colors, SessionHolder session, boolean enabled, PadInputCollector collector, Transformer transformer, int bits, int size) {
    this.caseId = 0;
    this.scope = scope;
    this.receiver = intSize;
    this.flow = flow;
    this.thirdArg = layout;
    this.secondArg = colors;
    this.handlerArg = session;
    this.enabled = enabled;
    this.argument = collector;
    this.continuation = transformer;
    this.bits = bits;
    this.size = size;
  }

  /**
   * Case 1 puts each argument type in the same slot as case 0, and only the parameter order
   * differs, so both cases cast identically.
   */
  public SuspendFunctionWrapper(
          Modifier scope, IntSize intSize, StateSource flow, SessionHolder session, boolean enabled,
          PadInputCollector collector, PanelColors colors, PanelLayout layout, Transformer transformer, int bits, int size) {
    this.caseId = 1;
    this.scope = scope;
    this.receiver = intSize;
    this.flow = flow;
    this.handlerArg = session;
    this.enabled = enabled;
    this.argument = collector;
    this.secondArg = colors;
    this.thirdArg = layout;
    this.continuation = transformer;
    this.bits = bits;
    this.size = size;
  }

  /**
   * Case 2: supplier goes to receiver, factory to thirdArg, shape to secondArg, colors to
   * handlerArg, padding to argument and slot to continuation.
   */
  public SuspendFunctionWrapper(
          Function0 supplier, Modifier scope, boolean enabled, TimedFactory factory, Shape shape,
          ContainerColors colors, PaddingValues padding, StateSource flow, ContentSlot slot, int bits, int size) {
    this.caseId = 2;
    this.receiver = supplier;
    this.scope = scope;
    this.enabled = enabled;
    this.thirdArg = factory;
    this.secondArg = shape;
    this.handlerArg = colors;
    this.argument = padding;
    this.flow = flow;
    this.continuation = slot;
    this.bits = bits;
    this.size = size;
  }
}
