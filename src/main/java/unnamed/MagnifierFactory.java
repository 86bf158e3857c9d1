/*
 * Supplies Android Magnifier handles through two shared instances: legacy (kind 0) reports itself
 * unavailable and modern (kind 1) reports itself available. Both create a Magnifier on the given
 * view and wrap it in a legacy or a modern handle; floatSource is not used.
 */
package unnamed;

import androidx.compose.ui.unit.Density;

import android.view.View;
import android.widget.Magnifier;

public final class MagnifierFactory implements ViewFactory {
  public static final MagnifierFactory legacy;
  public static final MagnifierFactory modern;
  public final int kind;

  public MagnifierFactory(int kind) {
    this.kind = kind;
  }

  static {
    legacy = new MagnifierFactory(0);
    modern = new MagnifierFactory(1);
  }

  @Override
  public final boolean isAvailable() {
    switch (this.kind) {
      case 0:
        return false;
      default:
        return true;
    }
  }

  @Override
  public final MagnifierHandle createView(View view, Density floatSource) {
    switch (this.kind) {
      case 0:
        return new LegacyMagnifierHandle(new Magnifier(view));
      default:
        return new ModernMagnifierHandle(new Magnifier(view));
    }
  }
}
