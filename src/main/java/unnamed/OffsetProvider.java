/*
 * Maps a text edge to an offset for a LayoutInfo, in one of two modes chosen by kind. Kind 0
 * returns the start offset, passed through the start or end side's mapper when one exists. Any
 * other kind returns a packed shift measured between two bidi layouts. An unknown edge ordinal is
 * reported and yields null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OffsetProvider extends Lambda<Object> implements Transformer {
  public final LayoutInfo owner;
  public final long startOffset;
  public final int kind;

  public OffsetProvider(LayoutInfo layoutInfo, long startOffset, int kind) {
    super(1);
    this.kind = kind;
    this.owner = layoutInfo;
    this.startOffset = startOffset;
  }

  @Override
  public final Object transform(Object input) {
    int kind = this.kind;
    Object result = null;
    LayoutInfo layoutInfo = this.owner;
    // Example for kind 0: ordinal 0 with a start-side mapper yields mapper(startOffset), ordinal 1
    // leaves startOffset unchanged, and ordinal 2 uses the end side's mapper. With no source or no
    // mapper, the offset passes through as is.
    switch (kind) {
      case 0: {
        int ordinal = ((Edge) input).ordinal();
        long offset = this.startOffset;
        if (ordinal != 0) {
          if (ordinal != 1) {
            if (ordinal != 2) {
              Logger.reportError();
              return result;
            }
            OffsetSource endSource = layoutInfo.endSide.provider.source;
            if (endSource != null) {
              Transformer mapper = endSource.mapper;
              if (mapper != null) {
                offset = ((OffsetValue) mapper.transform(new OffsetValue(offset))).packed;
              }
            }
          }
        } else {
          OffsetSource startSource = layoutInfo.startLayout.provider.source;
          if (startSource != null) {
            Transformer mapper = startSource.mapper;
            if (mapper != null) {
              offset = ((OffsetValue) mapper.transform(new OffsetValue(offset))).packed;
            }
          }
        }
        result = new OffsetValue(offset);
        return result;
      }
      default: {
        Edge edge = (Edge) input;
        long combined;
        // Only differing bidi layouts produce a non-zero shift
        if (layoutInfo.layoutBidi != null && layoutInfo.getBidi() != null && !Intrinsics.areEqual(layoutInfo.layoutBidi, layoutInfo.getBidi())) {
          // Only edge ordinal 2 is measured; ordinals 0 and 1 give a zero shift.
          int ordinal = edge.ordinal();
          if (ordinal != 0 && ordinal != 1) {
            if (ordinal != 2) {
              Logger.reportError();
              return result;
            }
            OffsetSource endSource = layoutInfo.endSide.provider.source;
            if (endSource != null && endSource.mapper != null) {
              long offset = this.startOffset;
              // The span from startOffset to its end-side mapped value is measured left-to-right
              // with both the current and the layout bidi. The two measurements are then combined
              // into one packed value.
              long end = ((OffsetValue) endSource.mapper.transform(new OffsetValue(offset))).packed;
              Bidi bidi = layoutInfo.getBidi();
              long measured = bidi.measure(offset, end, TextDirection.Ltr);
              Bidi layoutBidi = layoutInfo.layoutBidi;
              combined = PackedOffset.combine(measured, layoutBidi.measure(offset, end, TextDirection.Ltr));
            } else {
              combined = 0L;
            }
          } else {
            combined = 0L;
          }
        } else {
          combined = 0L;
        }
        result = new PackedOffset(combined);
        return result;
      }
    }
  }
}
