/*
 * Holds shared spring specs and builds enter and exit transitions: size changes anchored to the
 * edge that matches a horizontal alignment, and fades.
 */
package unnamed;

import androidx.compose.animation.ChangeSize;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.EnterTransitionImpl;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.ExitTransitionImpl;
import androidx.compose.animation.Fade;
import androidx.compose.animation.TransitionData;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.SpringSpec;
import androidx.compose.animation.core.VisibilityThresholdsKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Alignment.Horizontal;
import java.util.Map;

public abstract class AnimationSpecs {
    public static final SpringSpec floatSpring;
    public static final SpringSpec offsetSpring;
    public static final SpringSpec intOffsetSpring;

    static {
        // floatSpring uses the same arguments that floatSpec and floatSpecSy use when they build a
        // new spring.
        floatSpring = AnimationSpecKt.spring(1.0F, 400.0F, null);
        AnimationSpecKt.spring(1.0F, 400.0F, null);
        Map thresholds = VisibilityThresholdsKt.getVisibilityThresholdMap();
        // The offset and int-offset springs differ from floatSpring only in their threshold object
        // and final argument.
        offsetSpring = AnimationSpecKt.spring(1.0F, 400.0F, ValueClassCalls.intOffset(4294967297L));
        intOffsetSpring = AnimationSpecKt.spring(1.0F, 400.0F, ValueClassCalls.intSize(4294967297L));
    }

    public static EnterTransition alignmentEnter(SpringSpec spring, Horizontal alignment) {
        Alignment target;
        // Start maps to centerStart, end maps to centerEnd, and any other alignment, such as
        // center, maps to center; alignmentExit repeats this mapping.
        if (alignment.equals(Alignment.Companion.getStart())) {
            target = Alignment.Companion.getCenterStart();
        } else if (alignment.equals(Alignment.Companion.getEnd())) {
            target = Alignment.Companion.getCenterEnd();
        } else {
            target = Alignment.Companion.getCenter();
        }
        SizeFunction initialSize = new SizeFunction(1, 15);
        // Only the size-change part of TransitionParts is filled; the other parts stay null.
        return new EnterTransitionImpl(new TransitionData(null, new ChangeSize(target, initialSize, spring), null, 123));
    }

    public static ExitTransition alignmentExit(SpringSpec spring, Horizontal alignment) {
        Alignment target;
        if (alignment.equals(Alignment.Companion.getStart())) {
            target = Alignment.Companion.getCenterStart();
        } else if (alignment.equals(Alignment.Companion.getEnd())) {
            target = Alignment.Companion.getCenterEnd();
        } else {
            target = Alignment.Companion.getCenter();
        }
        SizeFunction targetSize = new SizeFunction(1, 16);
        return new ExitTransitionImpl(new TransitionData(null, new ChangeSize(target, targetSize, spring), null, 123));
    }

    public static EnterTransition floatSpec(SpringSpec spring, int mask) {
        SpringSpec chosen;
        // When bit 0 of mask is set, the spring argument is ignored and a new spring is built with
        // the default arguments; mask 0 uses the given spring.
        if ((mask & 1) != 0) {
            chosen = AnimationSpecKt.spring(1.0F, 400.0F, null);
        } else {
            chosen = spring;
        }
        return new EnterTransitionImpl(new TransitionData(new Fade(chosen), null, null, 126));
    }

    public static ExitTransition floatSpecSy(SpringSpec spring, int mask) {
        SpringSpec chosen;
        if ((mask & 1) != 0) {
            chosen = AnimationSpecKt.spring(1.0F, 400.0F, null);
        } else {
            chosen = spring;
        }
        return new ExitTransitionImpl(new TransitionData(new Fade(chosen), null, null, 126));
    }
}
